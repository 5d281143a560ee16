package com.jalrono.parent.bean;

import java.io.Serializable;

/**
 * The portrait URL a PortraitView shows, and a name that is not shown.
 */
public class Author implements Serializable {
    String name;
    String portrait;

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
