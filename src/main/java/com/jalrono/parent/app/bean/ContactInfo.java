/*
 * Row model for a contact list whose entries are either teacher accounts or category entries, told
 * apart by contact_type. Unlike most of these beans it does not implement Serializable.
 */
package com.jalrono.parent.app.bean;

public class ContactInfo {
    int user_id;
    String bind_mobile;
    String saas_full_name;// 姓名
    int role_id;
    String role_name;
    int contact_type = 1;// 1: 老师账号，2：类别
    /**
     * Starts true, so every row reports showLine as true until setShowLine(false) is called.
     */
    boolean showLine = true;

    public ContactInfo() {

    }

    /**
     * Sets only the name and type; user_id and role_id stay 0, mobile and role name stay null and
     * showLine stays true. Example: new ContactInfo(name, 2) gives a category entry.
     */
    public ContactInfo(String name, int type) {
        saas_full_name = name;
        contact_type = type;
    }


    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getSaas_full_name() {
        return saas_full_name;
    }

    public void setSaas_full_name(String saas_full_name) {
        this.saas_full_name = saas_full_name;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getContact_type() {
        return contact_type;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }
}
