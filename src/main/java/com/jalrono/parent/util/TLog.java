/*
 * Thin wrappers over android.util.Log. log and error write at info and error level under LOG_TAG,
 * while d and i write at debug and info level under the caller's own tag.
 */
package com.jalrono.parent.util;

import android.util.Log;

/**
 * 日志工具。null 消息记为 "null"，不会抛异常。
 */
public class TLog {
    public static final String LOG_TAG = "JALRONO";

    public static void log(String log) {
        Log.i(LOG_TAG, String.valueOf(log));
    }

    public static void error(String log) {
        Log.e(LOG_TAG, String.valueOf(log));
    }

    public static void d(String tag, String log) {
        Log.d(tag, String.valueOf(log));
    }

    public static void i(String tag, String log) {
        Log.i(tag, String.valueOf(log));
    }
}
