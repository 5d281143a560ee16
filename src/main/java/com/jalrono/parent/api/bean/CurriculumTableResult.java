/*
 * Turns a plain list of course-student records into the paged result shape, so code that consumes
 * a ResultBean of PageBean can use it.
 */
package com.jalrono.parent.api.bean;

import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import java.io.Serializable;
import java.util.List;

public class CurriculumTableResult implements Serializable {
    List<CourseStudent> course_students;

    public List<CourseStudent> getCourse_students() {
        return course_students;
    }

    public void setCourse_students(List<CourseStudent> course_students) {
        this.course_students = course_students;
    }

    /**
     * Creates a new ResultBean and PageBean on every call and sets only the rows and the data; a
     * null course_students is handed to setRows unchanged.
     */
    public ResultBean<PageBean<CourseStudent>> getPageBean() {
        ResultBean<PageBean<CourseStudent>> resultBean = new ResultBean<>();
        PageBean<CourseStudent> pageBean = new PageBean<>();
        pageBean.setRows(getCourse_students());
        resultBean.setData(pageBean);
        return resultBean;
    }
}
