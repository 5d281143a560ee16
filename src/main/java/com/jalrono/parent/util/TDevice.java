package com.jalrono.parent.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalrono.parent.AppContext;

/**
 * 设备工具
 */
public class TDevice {

    /**
     * Whether there is a connected network (needs ACCESS_NETWORK_STATE).
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * dp to pixels at the screen density, not rounded; callers cast to int.
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
