/*
 * Serializable link between a stage feedback form and one teacher: its own int id, the feedback id
 * and the teacher's SaaS user id as strings, and the nested TeacherInfo; StageFeebackInfo keeps a
 * list of these.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 反馈老师信息
 */
public class FeedbackTeacher implements Serializable {
    int stage_feedback_teacher_id;
    String stage_feedback_id;
    /**
     * String here but an int in StageFeebackInfo.saas_user_id, so comparing the two needs a
     * conversion.
     */
    String saas_user_id; //老师 saas 信息 id
    TeacherInfo teacher;// 老师信息

    public int getStage_feedback_teacher_id() {
        return stage_feedback_teacher_id;
    }

    public void setStage_feedback_teacher_id(int stage_feedback_teacher_id) {
        this.stage_feedback_teacher_id = stage_feedback_teacher_id;
    }

    public String getStage_feedback_id() {
        return stage_feedback_id;
    }

    public void setStage_feedback_id(String stage_feedback_id) {
        this.stage_feedback_id = stage_feedback_id;
    }

    public String getSaas_user_id() {
        return saas_user_id;
    }

    public void setSaas_user_id(String saas_user_id) {
        this.saas_user_id = saas_user_id;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }
}
