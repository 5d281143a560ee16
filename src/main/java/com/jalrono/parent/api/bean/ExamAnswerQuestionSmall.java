/*
 * A serializable pair of a sub-question id and the list of answer strings given for it.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamAnswerQuestionSmall  implements Serializable{
    int exam_question_small_id;
    /**
     * Starts as an empty list, so callers can add answers without a null check; passing null to
     * the setter removes that guarantee.
     */
    List<String> exam_question_small_answer=new ArrayList<>();

    public int getExam_question_small_id() {
        return exam_question_small_id;
    }

    public void setExam_question_small_id(int exam_question_small_id) {
        this.exam_question_small_id = exam_question_small_id;
    }

    public List<String> getExam_question_small_answer() {
        return exam_question_small_answer;
    }

    public void setExam_question_small_answer(List<String> exam_question_small_answer) {
        this.exam_question_small_answer = exam_question_small_answer;
    }
}
