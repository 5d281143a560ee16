// Stand-in, not the original: see the class comment below for what it replaces.
package net.oschina.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stand-in for net.oschina.common's SharedPreferencesHelper, written for this app's calls
 * (AccountHelper's user and child cache): an object is kept as its Gson JSON under its class
 * name, in one preferences file.
 */
public final class SharedPreferencesHelper {

    private static final String FILE_NAME = "shared_preferences_helper";

    private SharedPreferencesHelper() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes the object's JSON under its class name; true when the write was committed.
     */
    public static boolean save(Context context, Object object) {
        String json = new Gson().toJson(object);
        return getPreferences(context).edit()
                .putString(object.getClass().getName(), json)
                .commit();
    }

    /**
     * Removes what was saved for the class; true when the write was committed.
     */
    public static boolean remove(Context context, Class<?> clx) {
        return getPreferences(context).edit()
                .remove(clx.getName())
                .commit();
    }
}
