package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 校区. campus_id is an int here, unlike the string Campus.campus_id, so it compares with
 * CampusResultInfo.current_campus_id.
 */
public class CampusInfo implements Serializable {
    int campus_id;
    String campus_name;

    public int getCampus_id() {
        return campus_id;
    }

    public String getCampus_name() {
        return campus_name;
    }
}
