/*
 * Serializable wrapper for one int, the number of unread messages, defaulting to 0.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 消息读取
 */
public class MessageCount implements Serializable {
    int message_count_unread;

    public int getMessage_count_unread() {
        return message_count_unread;
    }

    public void setMessage_count_unread(int message_count_unread) {
        this.message_count_unread = message_count_unread;
    }
}
