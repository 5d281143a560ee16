/*
 * Serializable result pairing the current student's int id with the list of ChildInfo entries; the
 * ids inside ChildInfo are strings, so matching the current one needs a conversion.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的孩子（学生信息）
 */
public class MyChildResult implements Serializable {
    int current_student_id;
    List<ChildInfo> students;

    public int getCurrent_student_id() {
        return current_student_id;
    }

    public void setCurrent_student_id(int current_student_id) {
        this.current_student_id = current_student_id;
    }

    public List<ChildInfo> getStudents() {
        return students;
    }

    public void setStudents(List<ChildInfo> students) {
        this.students = students;
    }
}
