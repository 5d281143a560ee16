/*
 * Holds one student's booking in one scheduled lesson as a serializable bean. It carries the ids
 * that link the lesson item, plan, class, subject and product, along with lesson and plan status
 * codes, hour counts, timing strings, and nested plan, knowledge and teacher objects. Almost every
 * member is a getter/setter pair over a package-private field, so code in the same package can
 * also read and write the fields directly. The only derived value is getShow_time, which cuts the
 * date and time strings at fixed character positions, so those strings must be filled before it is
 * called.
 */
package com.jalrono.parent.api.bean;

import com.jalrono.parent.app.bean.CourseTeacher;
import com.jalrono.parent.app.bean.TeacherInfo;

import java.io.Serializable;
import java.util.List;

public class CourseStudent implements Serializable {
    /**
     * Identifier fields are primitive ints, so an absent value reads as 0 and cannot be told apart
     * from a real zero id.
     */
    int course_student_id;
    int course_plan_item_id;//课次id
    int student_id;
    int course_student_status;
    int is_deduct_time;//是否扣除学时，0，不扣除，1，扣除
    String created_at;
    String updated_at;
    int course_plan_id;//排课id
    int course_time;//学时
    /**
     * getShow_time drops the first five characters, so this must be at least five characters long;
     * a "yyyy-MM-dd" value leaves "MM-dd".
     */
    String course_date;//课次日期
    /**
     * getShow_time reads characters 11 through 15 of this and of course_end_at, so both must be at
     * least 16 characters long; in "yyyy-MM-dd HH:mm:ss" that span is "HH:mm".
     */
    String course_start_at;//上课开始时间
    String course_end_at;//上课结束时间
    int course_status;//课次状态，0，待排，1，待上，2上课中，3已上，4取消，5已锁定
    int course_plan_item_order;//课节id
    int class_id;
    int total_time;
    int progress;
    int course_plan_status;
    int course_plan_type;
    String course_plan_name;
    int product_id;
    int class_subject_id;
    int subject_id;
    String subject_name;
    int phase_id;
    String subject_full_name;
    String saas_full_name;
    /**
     * The nested plan object is kept apart from course_plan_id, course_plan_name,
     * course_plan_status and course_plan_type; setting one does not update the others.
     */
    CoursePlanInfo course_plan;
    List<KnowledgeInfo> knowledge;
    /**
     * This text label is held separately from course_status and is never derived from it, so the
     * two can disagree if only one is set.
     */
    String course_status_name;
    /**
     * Two teacher members coexist, a single CourseTeacher and a list of TeacherInfo; they are set
     * separately and never reconciled.
     */
    CourseTeacher course_teacher;
    List<TeacherInfo> teacher;

    /**
     * Builds a label shaped "MM-dd HH:mm-HH:mm" by cutting fixed positions out of the three timing
     * strings, which assumes "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" shaped values. A null field
     * throws NullPointerException and a too-short field throws StringIndexOutOfBoundsException;
     * neither is caught.
     */
    public String getShow_time() {
        // substring(5) keeps everything after the year and its dash, so any extra tail on the date
        // string ends up in the label.
        String str = course_date.substring(5);
        // substring(11, 16) takes the five characters that follow a ten-character date and its
        // separator, so "yyyy-MM-dd HH:mm:ss" start and end values append " HH:mm-HH:mm".
        str += " " + course_start_at.substring(11, 16) + "-" + course_end_at.substring(11, 16);
        return str;
    }

    public List<TeacherInfo> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherInfo> teacher) {
        this.teacher = teacher;
    }

    public CourseTeacher getCourse_teacher() {
        return course_teacher;
    }

    public void setCourse_teacher(CourseTeacher course_teacher) {
        this.course_teacher = course_teacher;
    }

    public String getCourse_status_name() {
        return course_status_name;
    }

    public void setCourse_status_name(String course_status_name) {
        this.course_status_name = course_status_name;
    }

    public CoursePlanInfo getCourse_plan() {
        return course_plan;
    }

    public void setCourse_plan(CoursePlanInfo course_plan) {
        this.course_plan = course_plan;
    }

    public List<KnowledgeInfo> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<KnowledgeInfo> knowledge) {
        this.knowledge = knowledge;
    }

    public String getSaas_full_name() {
        return saas_full_name;
    }

    public void setSaas_full_name(String saas_full_name) {
        this.saas_full_name = saas_full_name;
    }

    public int getCourse_student_id() {
        return course_student_id;
    }

    public void setCourse_student_id(int course_student_id) {
        this.course_student_id = course_student_id;
    }

    public int getCourse_plan_item_id() {
        return course_plan_item_id;
    }

    public void setCourse_plan_item_id(int course_plan_item_id) {
        this.course_plan_item_id = course_plan_item_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getCourse_student_status() {
        return course_student_status;
    }

    public void setCourse_student_status(int course_student_status) {
        this.course_student_status = course_student_status;
    }

    public int getIs_deduct_time() {
        return is_deduct_time;
    }

    public void setIs_deduct_time(int is_deduct_time) {
        this.is_deduct_time = is_deduct_time;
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

    public int getCourse_plan_id() {
        return course_plan_id;
    }

    public void setCourse_plan_id(int course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public int getCourse_time() {
        return course_time;
    }

    public void setCourse_time(int course_time) {
        this.course_time = course_time;
    }

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getCourse_start_at() {
        return course_start_at;
    }

    public void setCourse_start_at(String course_start_at) {
        this.course_start_at = course_start_at;
    }

    public String getCourse_end_at() {
        return course_end_at;
    }

    public void setCourse_end_at(String course_end_at) {
        this.course_end_at = course_end_at;
    }

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }

    public int getCourse_plan_item_order() {
        return course_plan_item_order;
    }

    public void setCourse_plan_item_order(int course_plan_item_order) {
        this.course_plan_item_order = course_plan_item_order;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCourse_plan_status() {
        return course_plan_status;
    }

    public void setCourse_plan_status(int course_plan_status) {
        this.course_plan_status = course_plan_status;
    }

    public int getCourse_plan_type() {
        return course_plan_type;
    }

    public void setCourse_plan_type(int course_plan_type) {
        this.course_plan_type = course_plan_type;
    }

    public String getCourse_plan_name() {
        return course_plan_name;
    }

    public void setCourse_plan_name(String course_plan_name) {
        this.course_plan_name = course_plan_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getClass_subject_id() {
        return class_subject_id;
    }

    public void setClass_subject_id(int class_subject_id) {
        this.class_subject_id = class_subject_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getPhase_id() {
        return phase_id;
    }

    public void setPhase_id(int phase_id) {
        this.phase_id = phase_id;
    }

    public String getSubject_full_name() {
        return subject_full_name;
    }

    public void setSubject_full_name(String subject_full_name) {
        this.subject_full_name = subject_full_name;
    }
}
