/*
 * Serializable holder for one student's record: plain String fields with matching getters and
 * setters, plus a nested grade object and a nested campus object. Only the two nested getters
 * differ from plain field access. When their field is null, they return a fresh empty object
 * instead of null, so callers can chain into them without a null check. That fresh object is not
 * stored, so changes made to it are lost.
 */
package com.jalrono.parent.app.bean;

import com.jalrono.parent.api.bean.GradeInfo;

import java.io.Serializable;

public class StudentInfo implements Serializable {

    /**
     * May be null inside the object, but getGrade never hands out null.
     */
    GradeInfo grade;
    String student_user_id;
    /**
     * May be null inside the object, but getCampus never hands out null.
     */
    CampusInfo campus;
    String user_id;
    String company_id;
    /**
     * Set independently of campus. Nothing here keeps campus_id and the nested campus object in
     * step.
     */
    String campus_id;
    /**
     * student_status and student_status_name are separate fields, and neither setter updates the
     * other.
     */
    String student_status;
    /**
     * Independent of the grade object. Setting one does not change the other.
     */
    String grade_id;
    String student_school;
    /**
     * Kept as a raw string. No parsing or format check happens in this class.
     */
    String first_sign_date;
    String province_id;
    String user_no;
    String district_id;
    String student_address;
    String student_user_id_card;
    String student_user_full_name;
    String student_user_sex;
    /**
     * Set independently of student_school. No lookup links the id to the name.
     */
    String student_school_id;
    /**
     * Kept as a String rather than a boolean. This class does not interpret its value.
     */
    String is_current_login;
    String student_status_name;
    String city_id;

    /**
     * While grade is null, each call builds a new GradeInfo, so two calls return different objects
     * and writes to them never reach this instance. Call setGrade to keep one.
     */
    public GradeInfo getGrade() {
        return grade == null ? new GradeInfo() : grade;
    }

    /**
     * Accepts null, after which getGrade goes back to returning empty objects.
     */
    public void setGrade(GradeInfo grade) {
        this.grade = grade;
    }

    public String getStudent_user_id() {
        return student_user_id;
    }

    public void setStudent_user_id(String student_user_id) {
        this.student_user_id = student_user_id;
    }

    /**
     * Same rule as getGrade: a null field yields a new, unstored CampusInfo on every call.
     */
    public CampusInfo getCampus() {
        return campus == null ? new CampusInfo() : campus;
    }

    /**
     * Accepts null, which getCampus then hides behind a new empty CampusInfo.
     */
    public void setCampus(CampusInfo campusInfo)
    {
        this.campus=campusInfo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public String getStudent_status() {
        return student_status;
    }

    public void setStudent_status(String student_status) {
        this.student_status = student_status;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getStudent_school() {
        return student_school;
    }

    public void setStudent_school(String student_school) {
        this.student_school = student_school;
    }

    public String getFirst_sign_date() {
        return first_sign_date;
    }

    public void setFirst_sign_date(String first_sign_date) {
        this.first_sign_date = first_sign_date;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getStudent_address() {
        return student_address;
    }

    public void setStudent_address(String student_address) {
        this.student_address = student_address;
    }


    public String getStudent_user_id_card() {
        return student_user_id_card;
    }

    public void setStudent_user_id_card(String student_user_id_card) {
        this.student_user_id_card = student_user_id_card;
    }

    public String getStudent_user_full_name() {
        return student_user_full_name;
    }

    public void setStudent_user_full_name(String student_user_full_name) {
        this.student_user_full_name = student_user_full_name;
    }

    public String getStudent_user_sex() {
        return student_user_sex;
    }

    public void setStudent_user_sex(String student_user_sex) {
        this.student_user_sex = student_user_sex;
    }


    public String getStudent_school_id() {
        return student_school_id;
    }

    public void setStudent_school_id(String student_school_id) {
        this.student_school_id = student_school_id;
    }

    public String getIs_current_login() {
        return is_current_login;
    }

    public void setIs_current_login(String is_current_login) {
        this.is_current_login = is_current_login;
    }

    public String getStudent_status_name() {
        return student_status_name;
    }

    public void setStudent_status_name(String student_status_name) {
        this.student_status_name = student_status_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
