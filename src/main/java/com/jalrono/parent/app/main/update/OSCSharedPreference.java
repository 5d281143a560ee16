package com.jalrono.parent.app.main.update;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 更新提示的偏好设置。AppContext.onCreate 调用 init，之后才能用 getInstance。
 */
public class OSCSharedPreference {

    private static final String SHARED_NAME = "osc_update_sp";
    private static final String KEY_SHOW_UPDATE = "isShowUpdate";

    private static OSCSharedPreference mInstance;
    private SharedPreferences mSharedPreferences;

    private OSCSharedPreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (mInstance == null)
            mInstance = new OSCSharedPreference(context.getApplicationContext());
    }

    public static OSCSharedPreference getInstance() {
        return mInstance;
    }

    /**
     * Whether a newer version found by CheckUpdateManager is offered without being asked for.
     * Nothing turns it off, so it reads true.
     */
    public boolean isShowUpdate() {
        return mSharedPreferences.getBoolean(KEY_SHOW_UPDATE, true);
    }
}
