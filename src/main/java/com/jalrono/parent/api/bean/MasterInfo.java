/*
 * A mastery level's id and name, set only by the constructor.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * A mastery level, 1 不懂 to 4 完全懂 (AppConfigUtil.getMasterList).
 */
public class MasterInfo implements Serializable {
    private int master_id;
    private String master_name;

    /**
     * Accepts any id and name, null included, without checking them.
     */
    public MasterInfo(int master_id, String master_name) {
        this.master_id = master_id;
        this.master_name = master_name;
    }
}
