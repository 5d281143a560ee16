/*
 * Describes one question placed in an exam paper: its exam and bank ids, full and scored marks,
 * order, type, difficulty and category ids, content and analysis text, aggregate figures, and its
 * list of sub-questions. It is a serializable bean of plain accessors, and none of its numbers are
 * checked against each other or computed here. Each ExamQuestionSmall also has an exam_question_id
 * field, but nothing here checks that it matches this question's id.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionInfo implements Serializable {
    int exam_question_id;
    int question_id;
    /**
     * Full and actual scores are both ints, so fractional marks cannot be held, while avg_score is
     * a double.
     */
    int exam_question_score;
    int exam_question_actual_score;
    /**
     * Stored as given; nothing in this class sorts questions by it.
     */
    int exam_question_order;
    String created_at;
    String updated_at;
    int exam_question_type_id;
    /**
     * question_no is text kept separately from the numeric question_id, and neither is derived
     * from the other.
     */
    String question_no;
    int subject_id;
    String question_content;
    String question_analysis;
    int question_difficulty_id;
    int question_type_id;
    int question_category_id;
    double avg_score;
    /**
     * group_count and response_count are independent ints, and nothing here ties them to
     * avg_score, so any average must already be computed by whoever fills the object.
     */
    int group_count;
    int response_count;
    int question_status;
    /**
     * Null until set; unlike the option list in ExamQuestionSmall it has no empty default, so
     * callers that iterate it must check for null first.
     */
    List<ExamQuestionSmall> exam_question_small;

    public int getExam_question_id() {
        return exam_question_id;
    }

    public void setExam_question_id(int exam_question_id) {
        this.exam_question_id = exam_question_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getExam_question_score() {
        return exam_question_score;
    }

    public void setExam_question_score(int exam_question_score) {
        this.exam_question_score = exam_question_score;
    }

    public int getExam_question_actual_score() {
        return exam_question_actual_score;
    }

    public void setExam_question_actual_score(int exam_question_actual_score) {
        this.exam_question_actual_score = exam_question_actual_score;
    }

    public int getExam_question_order() {
        return exam_question_order;
    }

    public void setExam_question_order(int exam_question_order) {
        this.exam_question_order = exam_question_order;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getExam_question_type_id() {
        return exam_question_type_id;
    }

    public void setExam_question_type_id(int exam_question_type_id) {
        this.exam_question_type_id = exam_question_type_id;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public String getQuestion_analysis() {
        return question_analysis;
    }

    public void setQuestion_analysis(String question_analysis) {
        this.question_analysis = question_analysis;
    }

    public int getQuestion_difficulty_id() {
        return question_difficulty_id;
    }

    public void setQuestion_difficulty_id(int question_difficulty_id) {
        this.question_difficulty_id = question_difficulty_id;
    }

    public int getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(int question_type_id) {
        this.question_type_id = question_type_id;
    }

    public int getQuestion_category_id() {
        return question_category_id;
    }

    public void setQuestion_category_id(int question_category_id) {
        this.question_category_id = question_category_id;
    }

    public double getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(double avg_score) {
        this.avg_score = avg_score;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getResponse_count() {
        return response_count;
    }

    public void setResponse_count(int response_count) {
        this.response_count = response_count;
    }

    public int getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(int question_status) {
        this.question_status = question_status;
    }

    /**
     * Returns the held list itself, so changes made through the result are seen by this object.
     */
    public List<ExamQuestionSmall> getExam_question_small() {
        return exam_question_small;
    }

    public void setExam_question_small(List<ExamQuestionSmall> exam_question_small) {
        this.exam_question_small = exam_question_small;
    }
}
