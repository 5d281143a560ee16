package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One answer option of a question. option_content holds HTML.
 */
public class OptionInfo implements Serializable {
    String option_name;
    String option_content;
    /**
     * Client-side state of the practice page, false until the option is tapped.
     */
    boolean selected;

    public String getOption_name() {
        return option_name;
    }

    public String getOption_content() {
        return option_content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
