/*
 * Serializable course notice for one student: subject and plan names, date and start and end times
 * as strings, plan item, class, student and campus identifiers. Besides plain accessors,
 * getCourse_time builds a short display string from the three time fields.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

public class CourseNotifyInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape and
     * any field change breaks reading older serialized copies.
     */
    String subject_name;
    String course_plan_name;
    String course_date;
    String course_start_at;
    String course_end_at;
    int course_plan_item_id;

    int class_id;
    int student_id;
    String student_user_full_name;

    String campus_name;
    int campus_id;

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

    public String getCourse_time() {
        // Drops the first five characters of the date and takes characters 11 to 15 of each
        // timestamp: "YYYY-MM-DD" with "YYYY-MM-DD HH:mm:ss" start and end gives "MM-DD
        // HH:mm-HH:mm". A null field throws NullPointerException, and a date shorter than 5
        // characters or a timestamp shorter than 16 throws StringIndexOutOfBoundsException.
        return course_date.substring(5) + " " + course_start_at.substring(11, 16) + "-" + course_end_at.substring(11, 16);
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
