/*
 * Serializable summary of one child (student) shown to a parent: two user ids, name, avatar,
 * campus id and name, and grade id and name, all kept as strings with pass-through accessors. It
 * is the element type of the students list in MyChildResult.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 我的孩子（学生信息）
 */
public class ChildInfo implements Serializable {

    String user_id;
    String user_full_name;
    String user_head;
    /**
     * Stored as a string, while CampusResultInfo.current_campus_id is an int, so comparing them
     * needs a conversion.
     */
    String campus_id;
    /**
     * Kept separately from user_id; the class neither derives one from the other nor checks that
     * they match.
     */
    String student_user_id;
    String campus_name;
    String grade_name;
    String grade_id;

    public String getStudent_user_id() {
        return student_user_id;
    }

    public void setStudent_user_id(String student_user_id) {
        this.student_user_id = student_user_id;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }


}
