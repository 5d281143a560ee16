package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One banner of BannerResult. image is an absolute URL.
 */
public class BannerInfo implements Serializable {
    String image;

    public String getImage() {
        return image;
    }
}
