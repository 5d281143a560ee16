/*
 * Serializable stage feedback form for one student in one class: a date range, text fields for
 * student representation, absorption situation and exercise feedback, total course time, and
 * create, update and delete timestamps as strings. It nests the creating teacher, the student, the
 * class, and lists of FeedbackTeacher and FeedbackKnowledgeInfo links, each of which repeats the
 * form id as a string while this class keeps it as an int. Most accessors pass values through;
 * getClasses alone substitutes a default when its field is null.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 反馈表信息
 */
public class StageFeebackInfo implements Serializable {
    int stage_feedback_id;
    /**
     * Dates are raw strings; no parsing or ordering check is done, so a start after the end is
     * accepted.
     */
    String stage_feedback_start_date;
    String stage_feedback_end_date;
    int class_id;
    int student_id;
    int saas_user_id;
    String student_representation;
    String absorption_situation;
    String exercise_feedback;
    /**
     * Held as text; no unit or format is enforced here.
     */
    String course_all_time;
    String created_at;
    /**
     * Just another string field; this class does not filter or hide forms that carry a value here.
     */
    String deleted_at;
    String updated_at;

    TeacherInfo create_user;
    StudentInfo student_user;
    ClassInfo classes;
    /**
     * Both lists are null until set and are returned as the same reference, so edits by a caller
     * change this form's lists.
     */
    List<FeedbackTeacher> stage_feedback_teacher;
    List<FeedbackKnowledgeInfo> stage_feedback_knowledge;


    public String getStage_feedback_start_date() {
        return stage_feedback_start_date;
    }

    public void setStage_feedback_start_date(String stage_feedback_start_date) {
        this.stage_feedback_start_date = stage_feedback_start_date;
    }

    public String getStage_feedback_end_date() {
        return stage_feedback_end_date;
    }

    public void setStage_feedback_end_date(String stage_feedback_end_date) {
        this.stage_feedback_end_date = stage_feedback_end_date;
    }

    public String getStudent_representation() {
        return student_representation;
    }

    public void setStudent_representation(String student_representation) {
        this.student_representation = student_representation;
    }

    public String getAbsorption_situation() {
        return absorption_situation;
    }

    public void setAbsorption_situation(String absorption_situation) {
        this.absorption_situation = absorption_situation;
    }

    public String getExercise_feedback() {
        return exercise_feedback;
    }

    public void setExercise_feedback(String exercise_feedback) {
        this.exercise_feedback = exercise_feedback;
    }

    public String getCourse_all_time() {
        return course_all_time;
    }

    public void setCourse_all_time(String course_all_time) {
        this.course_all_time = course_all_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<FeedbackKnowledgeInfo> getStage_feedback_knowledge() {
        return stage_feedback_knowledge;
    }

    public void setStage_feedback_knowledge(List<FeedbackKnowledgeInfo> stage_feedback_knowledge) {
        this.stage_feedback_knowledge = stage_feedback_knowledge;
    }

    public List<FeedbackTeacher> getStage_feedback_teacher() {
        return stage_feedback_teacher;
    }

    public void setStage_feedback_teacher(List<FeedbackTeacher> stage_feedback_teacher) {
        this.stage_feedback_teacher = stage_feedback_teacher;
    }

    public int getStage_feedback_id() {
        return stage_feedback_id;
    }

    public void setStage_feedback_id(int stage_feedback_id) {
        this.stage_feedback_id = stage_feedback_id;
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

    public int getSaas_user_id() {
        return saas_user_id;
    }

    public void setSaas_user_id(int saas_user_id) {
        this.saas_user_id = saas_user_id;
    }

    /**
     * Returns a fresh empty ClassInfo when classes is null, so callers can chain getters without a
     * null check. That default has class_id 0, empty name and count, and null product and manager;
     * it is not stored, so each call makes a new one and changes to it are lost.
     */
    public ClassInfo getClasses() {
        return classes == null ? new ClassInfo() : classes;
    }

    public void setClasses(ClassInfo classes) {
        this.classes = classes;
    }

    /**
     * Unlike getClasses, this and getCreate_user return null when unset.
     */
    public StudentInfo getStudent_user() {
        return student_user;
    }

    public void setStudent_user(StudentInfo student_user) {
        this.student_user = student_user;
    }

    public TeacherInfo getCreate_user() {
        return create_user;
    }

    public void setCreate_user(TeacherInfo create_user) {
        this.create_user = create_user;
    }
}
