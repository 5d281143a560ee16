/*
 * Serializable parent profile holding the parent's user id plus campus and company ids, all as
 * strings, with pass-through accessors; User carries one as parent_info.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 家长基本资料
 */
public class ParentInfo implements Serializable {
    String parent_user_id;//家长 id
    /**
     * Same string form as Campus.campus_id and ChildInfo.campus_id.
     */
    String campus_id;
    String company_id;

    public String getParent_user_id() {
        return parent_user_id;
    }

    public void setParent_user_id(String parent_user_id) {
        this.parent_user_id = parent_user_id;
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
}
