/*
 * Serializable teacher comment attached to a course plan item: the item's int id and the comment
 * text, with pass-through getters and setters; CourseTeacher holds one of these.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 老师点评内容
 */
public class CourseTeacherComment implements Serializable {
    int course_plan_item_id;//课程计划 id
    String course_plan_item_content;

    public int getCourse_plan_item_id() {
        return course_plan_item_id;
    }

    public void setCourse_plan_item_id(int course_plan_item_id) {
        this.course_plan_item_id = course_plan_item_id;
    }

    public String getCourse_plan_item_content() {
        return course_plan_item_content;
    }

    public void setCourse_plan_item_content(String course_plan_item_content) {
        this.course_plan_item_content = course_plan_item_content;
    }
}
