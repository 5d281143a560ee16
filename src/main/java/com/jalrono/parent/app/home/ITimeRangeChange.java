/*
 * Callback that carries a newly chosen start and end time to its listener.
 */
package com.jalrono.parent.app.home;

/**
 * 时间变化回调
 */

public interface ITimeRangeChange {
    void timeChange(String start_time, String end_time);
}
