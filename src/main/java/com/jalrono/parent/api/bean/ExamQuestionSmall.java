/*
 * Describes one sub-question within an exam question. It holds ids linking it to the exam
 * question, the bank question and the bank sub-question, plus the student's answer, full and
 * scored marks, a right/wrong code, content, knowledge points, answer options and an Answer
 * object. All members are plain accessors, and nothing here marks an answer right or computes a
 * score.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamQuestionSmall implements Serializable {
    int exam_question_small_id;
    int exam_question_id;
    int question_id;
    int question_small_id;
    /**
     * A single String here, whereas ExamAnswerQuestionSmall holds the answer under the same name
     * as a List of strings, so multi-part answers must be joined or split when moving between the
     * two.
     */
    String exam_question_small_answer;
    int exam_question_small_score;
    /**
     * Full and actual scores are ints, so half marks cannot be stored.
     */
    int exam_question_small_actual_score;
    /**
     * An int code rather than a boolean, and this class gives its values no meaning.
     */
    int exam_question_small_is_right;
    String created_at;
    String updated_at;
    String question_small_content;
    /**
     * Null until set, so it needs a null check before iteration.
     */
    List<ExamQuestionSmallKnowledge> exam_question_small_knowledge;
    /**
     * Starts empty, so it is never null unless the setter is given null.
     */
    List<OptionInfo> question_small_answer_option=new ArrayList<>();
    /**
     * Held alongside the string answer; the two are set separately and nothing keeps them
     * consistent.
     */
    Answer answer;

    public int getExam_question_small_id() {
        return exam_question_small_id;
    }

    public void setExam_question_small_id(int exam_question_small_id) {
        this.exam_question_small_id = exam_question_small_id;
    }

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

    public int getQuestion_small_id() {
        return question_small_id;
    }

    public void setQuestion_small_id(int question_small_id) {
        this.question_small_id = question_small_id;
    }

    public String getExam_question_small_answer() {
        return exam_question_small_answer;
    }

    public void setExam_question_small_answer(String exam_question_small_answer) {
        this.exam_question_small_answer = exam_question_small_answer;
    }

    public int getExam_question_small_score() {
        return exam_question_small_score;
    }

    public void setExam_question_small_score(int exam_question_small_score) {
        this.exam_question_small_score = exam_question_small_score;
    }

    public int getExam_question_small_actual_score() {
        return exam_question_small_actual_score;
    }

    public void setExam_question_small_actual_score(int exam_question_small_actual_score) {
        this.exam_question_small_actual_score = exam_question_small_actual_score;
    }

    public int getExam_question_small_is_right() {
        return exam_question_small_is_right;
    }

    public void setExam_question_small_is_right(int exam_question_small_is_right) {
        this.exam_question_small_is_right = exam_question_small_is_right;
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

    public String getQuestion_small_content() {
        return question_small_content;
    }

    public void setQuestion_small_content(String question_small_content) {
        this.question_small_content = question_small_content;
    }

    public List<ExamQuestionSmallKnowledge> getExam_question_small_knowledge() {
        return exam_question_small_knowledge;
    }

    public void setExam_question_small_knowledge(List<ExamQuestionSmallKnowledge> exam_question_small_knowledge) {
        this.exam_question_small_knowledge = exam_question_small_knowledge;
    }

    public List<OptionInfo> getQuestion_small_answer_option() {
        return question_small_answer_option;
    }

    public void setQuestion_small_answer_option(List<OptionInfo> question_small_answer_option) {
        this.question_small_answer_option = question_small_answer_option;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }
}
