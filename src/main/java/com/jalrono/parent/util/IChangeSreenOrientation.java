/*
 * Hook through which an implementing screen applies a requested orientation value.
 */
package com.jalrono.parent.util;

/**
 * 用于实现该接口的activity控制屏幕旋转
 *
 */
public interface IChangeSreenOrientation {
    void changeOrientation(int orientation);
}
