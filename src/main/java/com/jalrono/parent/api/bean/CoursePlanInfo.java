/*
 * Serializable course plan entry carrying the same student, class, campus and time fields as a
 * course notice, plus plan id, plan type code and its display name, and subject id. It only stores
 * values through plain getters and setters; it has no formatted-time helper, so callers read the
 * raw date and time strings.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

public class CoursePlanInfo implements Serializable {
    /**
     * Package-private fields with snake_case names, so a name-based JSON mapper can fill them
     * directly; int fields default to 0 and strings to null when absent.
     */
    int course_plan_id;
    /**
     * The numeric type and its display name are separate fields that are set independently, so
     * nothing keeps them consistent.
     */
    int course_plan_type;
    String course_plan_type_name;
    int subject_id;
    String subject_name;
    String course_plan_name;
    /**
     * Date and times are kept as received strings; nothing here parses or checks their format.
     */
    String course_date;
    String course_start_at;
    String course_end_at;
    /**
     * Identifies the single scheduled item within the plan given by course_plan_id.
     */
    int course_plan_item_id;

    /**
     * With no serialVersionUID declared, Java serialization derives one from the class shape, so
     * adding or removing fields breaks reading older serialized copies.
     */
    int class_id;
    int student_id;
    String student_user_full_name;

    String campus_name;
    int campus_id;

    public int getCourse_plan_id() {
        return course_plan_id;
    }

    public void setCourse_plan_id(int course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public int getCourse_plan_type() {
        return course_plan_type;
    }

    public void setCourse_plan_type(int course_plan_type) {
        this.course_plan_type = course_plan_type;
    }

    public String getCourse_plan_type_name() {
        return course_plan_type_name;
    }

    public void setCourse_plan_type_name(String course_plan_type_name) {
        this.course_plan_type_name = course_plan_type_name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getCourse_plan_name() {
        return course_plan_name;
    }

    public void setCourse_plan_name(String course_plan_name) {
        this.course_plan_name = course_plan_name;
    }

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getCourse_start_at() {
        return course_start_at;
    }

    public void setCourse_start_at(String course_start_at) {
        this.course_start_at = course_start_at;
    }

    public String getCourse_end_at() {
        return course_end_at;
    }

    public void setCourse_end_at(String course_end_at) {
        this.course_end_at = course_end_at;
    }

    public int getCourse_plan_item_id() {
        return course_plan_item_id;
    }

    public void setCourse_plan_item_id(int course_plan_item_id) {
        this.course_plan_item_id = course_plan_item_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_user_full_name() {
        return student_user_full_name;
    }

    public void setStudent_user_full_name(String student_user_full_name) {
        this.student_user_full_name = student_user_full_name;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }
}
