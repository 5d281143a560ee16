/*
 * Serializable record for one campus: its id, the owning company's id and its name, all held as
 * strings behind plain getters and setters.
 */
package com.jalrono.parent.app.account.bean;

import java.io.Serializable;

/**
 * 校区
 */
public class Campus implements Serializable {
    /**
     * Ids are strings here, while CampusResultInfo holds the current campus id as an int.
     */
    String campus_id;
    String company_id;
    String campus_name;

    public String getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }
}
