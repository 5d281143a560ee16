/*
 * Serializable product entry for a class: int class and product ids plus a nested
 * ProductDetailsInfo, reached from ClassInfo.product.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    /**
     * Kept separately from ClassInfo.class_id; nothing here keeps the two equal.
     */
    int class_id;
    int product_id;
    ProductDetailsInfo details;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public ProductDetailsInfo getDetails() {
        return details;
    }

    public void setDetails(ProductDetailsInfo details) {
        this.details = details;
    }
}
