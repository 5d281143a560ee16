/*
 * Serializable record of a teacher's status for one course plan item, holding the item id, a
 * numeric status with its display name, and a nested CourseTeacherComment.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 老师点评内容
 */
public class CourseTeacher implements Serializable {
    int course_plan_item_id;
    /**
     * The numeric status and its name are separate fields; setting one does not update the other.
     */
    int course_teacher_status;
    String course_teacher_status_name;
    /**
     * Null until set; its own course_plan_item_id field is independent of the one here and is not
     * kept in step with it.
     */
    CourseTeacherComment course_plan_item_comment;

    public int getCourse_plan_item_id() {
        return course_plan_item_id;
    }

    public void setCourse_plan_item_id(int course_plan_item_id) {
        this.course_plan_item_id = course_plan_item_id;
    }

    public int getCourse_teacher_status() {
        return course_teacher_status;
    }

    public void setCourse_teacher_status(int course_teacher_status) {
        this.course_teacher_status = course_teacher_status;
    }

    public String getCourse_teacher_status_name() {
        return course_teacher_status_name;
    }

    public void setCourse_teacher_status_name(String course_teacher_status_name) {
        this.course_teacher_status_name = course_teacher_status_name;
    }

    public CourseTeacherComment getCourse_plan_item_comment() {
        return course_plan_item_comment;
    }

    public void setCourse_plan_item_comment(CourseTeacherComment course_plan_item_comment) {
        this.course_plan_item_comment = course_plan_item_comment;
    }
}
