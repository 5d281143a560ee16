package com.jalrono.parent.util;

import android.content.Context;

import java.io.File;

/**
 * 兼容不同系统版本的方法
 */
public class MethodsCompat {

    /**
     * Null when external storage is not available.
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
