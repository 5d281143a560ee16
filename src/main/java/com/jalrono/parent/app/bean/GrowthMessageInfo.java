package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 成长轨迹. One event of /growth-trajectory/list; created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class GrowthMessageInfo implements Serializable {
    String created_at;
    String message_content;

    public String getCreated_at() {
        return created_at;
    }

    public String getMessage_content() {
        return message_content;
    }
}
