/*
 * Pairs a parent subject's id and name with two counters, error_question_book_count and
 * error_question_collect_count, in a serializable bean. Instances are created with only the id and
 * name, and the counts are filled in later through setters.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

public class ErrorBookSubjectInfo implements Serializable {
    private int subject_parent_id;
    private String subject_parent_name;
    private int error_question_book_count;
    private int error_question_collect_count;

    /**
     * This is the only constructor, so Java supplies no no-argument constructor and every instance
     * needs an id and a name up front. Both counts start at 0.
     */
    public ErrorBookSubjectInfo(int subject_parent_id, String subject_parent_name) {
        this.subject_parent_id = subject_parent_id;
        this.subject_parent_name = subject_parent_name;
    }

    public int getSubject_parent_id() {
        return subject_parent_id;
    }

    public void setSubject_parent_id(int subject_parent_id) {
        this.subject_parent_id = subject_parent_id;
    }

    public String getSubject_parent_name() {
        return subject_parent_name;
    }

    public void setSubject_parent_name(String subject_parent_name) {
        this.subject_parent_name = subject_parent_name;
    }

    public int getError_question_book_count() {
        return error_question_book_count;
    }

    public void setError_question_book_count(int error_question_book_count) {
        this.error_question_book_count = error_question_book_count;
    }

    public int getError_question_collect_count() {
        return error_question_collect_count;
    }

    public void setError_question_collect_count(int error_question_collect_count) {
        this.error_question_collect_count = error_question_collect_count;
    }
}
