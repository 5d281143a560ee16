/*
 * Serializable account record for the signed-in user: profile strings, a Token, and nested
 * ParentInfo and StudentInfo objects. Most accessors pass fields straight through, but a few
 * reshape values: the string id is exposed as an int, the mobile accessors use a different name
 * from the field they touch, the visitor flag has a default, and token reads and writes emit
 * Android log lines under the tag TOKEN.
 */
package com.jalrono.parent.app.account.bean;

import android.util.Log;

import com.jalrono.parent.app.bean.ParentInfo;
import com.jalrono.parent.app.bean.StudentInfo;

import java.io.Serializable;

/**
 * 用户信息实体类
 */
public class User implements Serializable {
    /**
     * Held as a string but exposed as an int by getUser_id; setUser_id stores whatever text it is
     * given without checking it.
     */
    String user_id;
    String user_name;
    String user_full_name;
    String user_sex_name;
    String user_email;
    String nickname;
    String bind_mobile;// 手机号
    String user_head;// 头像
    String user_no;
    String user_status;//用户状态
    String user_status_name;//用户状态
    String mobile_validate;
    String mobile_validate_name;
    String user_sex;
    String is_visitor;
    Token token;
    ParentInfo parent_info;
    StudentInfo student_info;

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public ParentInfo getParent_info() {
        return parent_info;
    }

    public void setParent_info(ParentInfo parent_info) {
        this.parent_info = parent_info;
    }

    public String getUser_sex_name() {
        return user_sex_name;
    }

    public void setUser_sex_name(String user_sex_name) {
        this.user_sex_name = user_sex_name;
    }

    /**
     * Converts the stored string id: null or empty gives 0, so 0 stands for no id. Example: "42"
     * returns 42.
     */
    public int getUser_id() {
        if (user_id == null || user_id.isEmpty()) {
            return 0;
        }
        // Integer.valueOf throws NumberFormatException for non-numeric text such as " 42" or
        // "abc", and for values beyond the int range; the resulting Integer is then unboxed to
        // int.
        return Integer.valueOf(user_id);
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile_validate_name() {
        return mobile_validate_name;
    }

    public void setMobile_validate_name(String mobile_validate_name) {
        this.mobile_validate_name = mobile_validate_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Reads and writes bind_mobile under the user_mobile name, so both names refer to the same
     * field.
     */
    public String getUser_mobile() {
        return bind_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.bind_mobile = user_mobile;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }


    /**
     * A null flag reads as "0"; any other value, including an empty string, is returned unchanged.
     */
    public String getIs_visitor() {
        return is_visitor == null ? "0" : is_visitor;
    }

    public void setIs_visitor(String is_visitor) {
        this.is_visitor = is_visitor;
    }


    public StudentInfo getStudent_info() {
        return student_info;
    }

    public void setStudent_info(StudentInfo student_info) {
        this.student_info = student_info;
    }

    /**
     * Logs only when a token is present and returns null otherwise; the stored Token object itself
     * is returned.
     */
    public Token getToken() {
        if (token != null)
            Log.i("TOKEN", "gettoken");
        return token;
    }

    /**
     * Logs on every call, including when null is passed, which clears the stored token.
     */
    public void setToken(Token token) {
        Log.i("TOKEN", "updatetoken");
        this.token = token;
    }

    public String getUser_status_name() {
        return user_status_name;
    }

    public void setUser_status_name(String user_status_name) {
        this.user_status_name = user_status_name;
    }

    public String getMobile_validate() {
        return mobile_validate;
    }

    public void setMobile_validate(String mobile_validate) {
        this.mobile_validate = mobile_validate;
    }


}
