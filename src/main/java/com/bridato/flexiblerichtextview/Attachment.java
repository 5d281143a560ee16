/*
 * Abstract attachment model: subclasses supply text, an image flag and an id, while getUrl returns
 * an empty string unless overridden.
 */
package com.bridato.flexiblerichtextview;

public abstract class Attachment {
    public abstract String getText();
    public abstract boolean isImage();
    public String getUrl() {
        return "";
    }

    public abstract String getAttachmentId();
}
