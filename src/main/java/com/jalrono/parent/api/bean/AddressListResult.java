/*
 * Contact list result grouped by role: management and advisory chairmen and members, schoolmasters
 * and teachers, each a list of ContactInfo with a plain getter and setter. It is Serializable, so
 * it can be passed whole between components.
 */
package com.jalrono.parent.api.bean;

import com.jalrono.parent.app.bean.ContactInfo;

import java.io.Serializable;
import java.util.List;

public class AddressListResult implements Serializable{
    /**
     * Field names are snake_case, so a name-based JSON mapper can fill them from matching keys;
     * any group never set stays null rather than an empty list.
     */
    List<ContactInfo> management_chairman ;
    List<ContactInfo> management ;
    List<ContactInfo> advisory_chairman ;
    List<ContactInfo> advisory ;
    List<ContactInfo> schoolmaster ;
    List<ContactInfo> teacher;

    public List<ContactInfo> getSchoolmaster() {
        return schoolmaster;
    }

    public void setSchoolmaster(List<ContactInfo> schoolmaster) {
        this.schoolmaster = schoolmaster;
    }

    public List<ContactInfo> getAdvisory_chairman() {

        return advisory_chairman;
    }

    public void setAdvisory_chairman(List<ContactInfo> advisory_chairman) {
        this.advisory_chairman = advisory_chairman;
    }

    public List<ContactInfo> getAdvisory() {
        return advisory;
    }

    public void setAdvisory(List<ContactInfo> advisory) {
        this.advisory = advisory;
    }

    public List<ContactInfo> getManagement_chairman() {
        return management_chairman;
    }

    public void setManagement_chairman(List<ContactInfo> management_chairman) {
        this.management_chairman = management_chairman;
    }

    public List<ContactInfo> getManagement() {
        return management;
    }

    public void setManagement(List<ContactInfo> management) {
        this.management = management;
    }

    public List<ContactInfo> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<ContactInfo> teacher) {
        this.teacher = teacher;
    }
}
