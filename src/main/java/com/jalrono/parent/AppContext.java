package com.jalrono.parent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrono.parent.api.ApiHttpClient;
import com.jalrono.parent.app.account.AccountHelper;

/**
 * 全局应用程序类：保存少量键值数据，显示提示
 */
public class AppContext extends Application {

    private static final String PREF_NAME = "app_context";

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AccountHelper.init(this);
        // The token is only attached by login and by LaunchActivity's refresh, which runs after 10
        // hours. A restart inside that window puts the saved token back here.
        if (AccountHelper.isLogin()) {
            ApiHttpClient.addToken(AccountHelper.getToken());
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    private static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static long get(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * "SDK_INT >= VersionCode": whether the running system has the methods of that version.
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the "message" of a failure body such as {"message":"账号或密码错误","status_code":401}.
     * A null body (no answer from the server), text that is not a JSON object or one without a
     * message shows a general network error instead.
     */
    public static void showCommonError(String responseBody) {
        String message = null;
        if (responseBody != null) {
            try {
                JsonElement element = new JsonParser().parse(responseBody);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    if (object.has("message") && object.get("message").isJsonPrimitive())
                        message = object.get("message").getAsString();
                }
            } catch (Exception e) {
                message = null;
            }
        }
        if (TextUtils.isEmpty(message))
            message = "网络异常，请稍后重试";
        showToast(message);
    }
}
