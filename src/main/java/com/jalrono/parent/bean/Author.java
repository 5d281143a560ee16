package com.jalrono.parent.bean;

import java.io.Serializable;

/**
 * Name and portrait URL shown by a PortraitView.
 */
public class Author implements Serializable {
    String name;
    String portrait;

    public String getName() {
        return name;
    }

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
