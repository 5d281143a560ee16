/*
 * Summarises one exam assigned to one student. It holds student and exam ids; exam and paper
 * names; grade, phase, subject, campus and exam-type labels; the lesson order; the creation time;
 * a status code; and a page address in h5_url. All members are plain accessors with no derived
 * values or checks. Names arrive as ready-made strings, so nothing here maps ids to labels.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

public class ExamInfo implements Serializable {
    int exam_student_id;
    String exam_name;
    /**
     * created_at is kept as a raw string and is never parsed.
     */
    String created_at;
    /**
     * The explicit 0 matches Java's default for int, so a new or partly filled object reads as the
     * first listed status.
     */
    int exam_student_status = 0;//0，没发布，1，已发布，2，已批改
    int exam_id;
    String exam_paper_name;
    String grade_name;
    String phase_name;
    String subject_name;
    String campus_name;
    /**
     * Held as a String here, while CourseStudent stores a field of the same name as an int, so
     * moving values between the two needs a conversion.
     */
    String course_plan_item_order;
    String exam_type_name;
    int student_id;
    /**
     * Stored and returned exactly as given; unlike ErrorQuestion's image getter, no host prefix is
     * added.
     */
    String h5_url;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getCourse_plan_item_order() {
        return course_plan_item_order;
    }

    public void setCourse_plan_item_order(String course_plan_item_order) {
        this.course_plan_item_order = course_plan_item_order;
    }

    public String getExam_type_name() {
        return exam_type_name;
    }

    public void setExam_type_name(String exam_type_name) {
        this.exam_type_name = exam_type_name;
    }

    public int getExam_student_id() {
        return exam_student_id;
    }

    public void setExam_student_id(int exam_student_id) {
        this.exam_student_id = exam_student_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getExam_student_status() {
        return exam_student_status;
    }

    public void setExam_student_status(int exam_student_status) {
        this.exam_student_status = exam_student_status;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_paper_name() {
        return exam_paper_name;
    }

    public void setExam_paper_name(String exam_paper_name) {
        this.exam_paper_name = exam_paper_name;
    }

    public String getPhase_name() {
        return phase_name;
    }

    public void setPhase_name(String phase_name) {
        this.phase_name = phase_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }
}
