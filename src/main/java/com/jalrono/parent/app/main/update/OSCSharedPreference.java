package com.jalrono.parent.app.main.update;

/**
 * 更新提示的偏好设置
 */
public class OSCSharedPreference {

    private static final OSCSharedPreference INSTANCE = new OSCSharedPreference();

    public static OSCSharedPreference getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a newer version found by CheckUpdateManager is offered without being asked for.
     * Nothing turns it off.
     */
    public boolean isShowUpdate() {
        return true;
    }
}
