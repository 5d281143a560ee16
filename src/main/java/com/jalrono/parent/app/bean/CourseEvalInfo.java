/*
 * Holds one course comment as read-only data: the plan name, the lesson number within it, the
 * teacher, the text and when it was written, each exposed only through a getter.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 课程点评. One row of /school-feedback/course-comment.
 */
public class CourseEvalInfo implements Serializable {
    String course_plan_name;
    int course_plan_item_order; // 第几节课
    String saas_full_name; // 教师
    String content;
    /**
     * Kept as the server's string; nothing here parses it.
     */
    String created_at;

    public String getCourse_plan_name() {
        return course_plan_name;
    }

    public int getCourse_plan_item_order() {
        return course_plan_item_order;
    }

    public String getSaas_full_name() {
        return saas_full_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
