/*
 * Serializable image reference holding a display URL and an original-image URL, optionally tied to
 * a wrong-question book entry and an item id. It has no no-argument constructor, so it is built
 * through one of the two constructors.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 图片对象
 */
public class ImgBean implements Serializable {
    String img_url;
    String original_img_url;
    int error_question_book_id;
    int id;

    public int getError_question_book_id() {
        return error_question_book_id;
    }

    public void setError_question_book_id(int error_question_book_id) {
        this.error_question_book_id = error_question_book_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Argument order is book id, then id, then the two URLs.
     */
    public ImgBean(int error_question_book_id, int id, String img_url, String original_img_url) {
        this.id = id;
        this.error_question_book_id = error_question_book_id;
        this.img_url = img_url;
        this.original_img_url = original_img_url;
    }

    /**
     * Sets only the two URLs; error_question_book_id and id stay 0.
     */
    public ImgBean(String img_url, String original_img_url) {
        this.img_url = img_url;
        this.original_img_url = original_img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOriginal_img_url() {
        return original_img_url;
    }

    public void setOriginal_img_url(String original_img_url) {
        this.original_img_url = original_img_url;
    }
}
