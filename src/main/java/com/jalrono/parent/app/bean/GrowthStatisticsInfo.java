/*
 * Serializable set of growth counters for a student: mastered knowledge points, exams, tests
 * assigned and finished, wrong questions, and course plans total and finished. Each is an int that
 * defaults to 0 and is stored without checks.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 成长历程 信息
 */
public class GrowthStatisticsInfo implements Serializable {
    int knowledge_count;// 已掌握知识点
    int exam_count; // 考试总数
    int homework_all_count; // 测试总数
    /**
     * Paired with homework_all_count, but nothing here keeps it at or below that total. In int
     * arithmetic 3 / 4 is 0, so a ratio such as 3 of 4 = 0.75 needs floating-point division, and a
     * total of 0 needs a guard.
     */
    int homework_finish_count; // 已完成测试总数
    int error_question_count; // 错题总数
    int all_course_count; // 课程计划总数
    /**
     * Likewise paired with all_course_count, with no check between the two.
     */
    int finish_course_count;// 已完成课程计划总数


    public int getKnowledge_count() {
        return knowledge_count;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    public int getExam_count() {
        return exam_count;
    }

    public void setExam_count(int exam_count) {
        this.exam_count = exam_count;
    }

    public int getHomework_all_count() {
        return homework_all_count;
    }

    public void setHomework_all_count(int homework_all_count) {
        this.homework_all_count = homework_all_count;
    }

    public int getHomework_finish_count() {
        return homework_finish_count;
    }

    public void setHomework_finish_count(int homework_finish_count) {
        this.homework_finish_count = homework_finish_count;
    }

    public int getError_question_count() {
        return error_question_count;
    }

    public void setError_question_count(int error_question_count) {
        this.error_question_count = error_question_count;
    }

    public int getAll_course_count() {
        return all_course_count;
    }

    public void setAll_course_count(int all_course_count) {
        this.all_course_count = all_course_count;
    }

    public int getFinish_course_count() {
        return finish_course_count;
    }

    public void setFinish_course_count(int finish_course_count) {
        this.finish_course_count = finish_course_count;
    }
}
