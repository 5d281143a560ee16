/*
 * Serializable pair of a user id and a full name with plain getters and setters. Both start null,
 * and no value is checked or converted.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    String saas_user_id;
    String saas_full_name;

    public String getSaas_user_id() {
        return saas_user_id;
    }

    public void setSaas_user_id(String saas_user_id) {
        this.saas_user_id = saas_user_id;
    }

    public String getSaas_full_name() {
        return saas_full_name;
    }

    public void setSaas_full_name(String saas_full_name) {
        this.saas_full_name = saas_full_name;
    }
}
