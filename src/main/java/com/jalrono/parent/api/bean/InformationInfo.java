package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * 资讯. One news row of /index/information. image and link are absolute URLs; link is opened in
 * the news detail page.
 */
public class InformationInfo implements Serializable {
    String title;
    String image;
    String link;
    String created_at;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getCreated_at() {
        return created_at;
    }
}
