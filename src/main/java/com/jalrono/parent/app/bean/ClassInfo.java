/*
 * Serializable class record: an int class id, a homeroom teacher id with a nested TeacherInfo, a
 * ProductInfo, and name and head-count strings. The name and count start as empty strings rather
 * than null, so they read as "" until set, though a setter can still store null.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 班级实体类
 */
public class ClassInfo implements Serializable {
    int class_id;
    String student_manager_id;//班主任id
    ProductInfo product;
    TeacherInfo student_manager;
    String class_name = "";//班级名称
    /**
     * The head count is text, not a number, so arithmetic on it needs parsing first.
     */
    String student_sum = "";//人数

    public String getStudent_sum() {
        return student_sum;
    }

    public void setStudent_sum(String student_sum) {
        this.student_sum = student_sum;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public String getStudent_manager_id() {
        return student_manager_id;
    }

    public void setStudent_manager_id(String student_manager_id) {
        this.student_manager_id = student_manager_id;
    }

    public TeacherInfo getStudent_manager() {
        return student_manager;
    }

    public void setStudent_manager(TeacherInfo student_manager) {
        this.student_manager = student_manager;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }


}
