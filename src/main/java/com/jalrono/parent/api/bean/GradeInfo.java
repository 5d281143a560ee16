package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * 年级. grade_name reads null until set, e.g. on the empty GradeInfo that StudentInfo.getGrade
 * returns when no grade was sent.
 */
public class GradeInfo implements Serializable {
    String grade_name;

    public String getGrade_name() {
        return grade_name;
    }
}
