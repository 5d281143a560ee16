/*
 * Serializable answer for one sub-question: its id, the answer string and an option count, with
 * plain accessors.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

public class Answer implements Serializable {
    int question_small_id;
    public int getQuestion_small_id() {
        return question_small_id;
    }

    public void setQuestion_small_id(int question_small_id) {
        this.question_small_id = question_small_id;
    }

    public String getQuestion_small_answer() {
        return question_small_answer;
    }

    public void setQuestion_small_answer(String question_small_answer) {
        this.question_small_answer = question_small_answer;
    }

    public int getOption_count() {
        return option_count;
    }

    public void setOption_count(int option_count) {
        this.option_count = option_count;
    }

    /**
     * These fields are declared after the accessors but are ordinary package-private fields like
     * question_small_id.
     */
    String question_small_answer;
    int option_count;
}
