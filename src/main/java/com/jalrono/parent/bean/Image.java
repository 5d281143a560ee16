package com.jalrono.parent.bean;

import java.io.Serializable;

/**
 * An image with its thumbnail and full-size URLs and its size, as built by ImageJsonDeserializer.
 */
public class Image implements Serializable {
    String thumb;
    String href;
    int h;
    int w;

    /**
     * An image is usable only when it has a full-size URL.
     */
    public static boolean check(Image image) {
        return image != null && image.href != null && image.href.length() > 0;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setW(int w) {
        this.w = w;
    }
}
