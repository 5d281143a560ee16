package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * Details of a class's product. product_unit 2 means the class size is shown on the feedback
 * detail page.
 */
public class ProductDetailsInfo implements Serializable {
    int product_unit;

    public int getProduct_unit() {
        return product_unit;
    }
}
