package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * One event on the growth timeline, built from a GrowthMessageInfo. time is a "date time"
 * string, of which the timeline shows the date part.
 */
public class TimeLineEvent implements Serializable {
    String time;
    String event;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
