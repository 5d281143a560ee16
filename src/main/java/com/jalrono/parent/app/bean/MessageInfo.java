/*
 * Carries one message's title, content and creation time as plain fields with getters only;
 * MessageAdapter shows each in its own TextView.
 */
package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 消息. One row of /message.
 */
public class MessageInfo implements Serializable {
    String message_title;
    String message_content;
    String created_at;

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
