/*
 * Serializable result pairing the id of the current campus with a list of CampusInfo entries; the
 * list is stored and returned as the same reference, and is null until set.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 校区信息
 */
public class CampusResultInfo implements Serializable {
    int current_campus_id;//当前校区
    List<CampusInfo> campus;

    public int getCurrent_campus_id() {
        return current_campus_id;
    }

    public void setCurrent_campus_id(int current_campus_id) {
        this.current_campus_id = current_campus_id;
    }

    public List<CampusInfo> getCampus() {
        return campus;
    }

    public void setCampus(List<CampusInfo> campus) {
        this.campus = campus;
    }
}
