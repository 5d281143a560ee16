package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One banner of BannerResult. image is an absolute URL, and link is the page a banner points to.
 */
public class BannerInfo implements Serializable {
    String title;
    String image;
    String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
