/*
 * Plain registration payload with public mutable fields and no accessors; sex, school, region and
 * grade ids are ints defaulting to 0, and the remaining fields are strings defaulting to null.
 */
package com.jalrono.parent.app.account.bean;

/**
 * 注册实体类
 */
public class UserRegModel {

    public String user_login_name;
    public String user_mobile;
    public int student_visitor_sex;
    public String student_visitor_school;
    public int student_visitor_school_id;
    public String user_full_name;
    public int province_id;
    public int city_id;
    public int district_id;
    public int grade_id;
    public String device_num;
    public String password;
    public String sms_code;

}
