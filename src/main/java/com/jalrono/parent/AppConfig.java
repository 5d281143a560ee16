/*
 * Holds app-wide constants (API and resource base URLs, preference key names, external-storage
 * save paths) and a process-wide instance that stores string settings in a Properties file. Reads
 * and writes go straight to that file on every call: get loads it, and set and remove reload it,
 * change it and write it back whole through setProps. The single instance keeps the Context passed
 * on its first creation.
 */
package com.jalrono.parent;

import android.content.Context;
import android.os.Environment;

import com.jalrono.parent.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
    public static final String STATIC_URL = "https://saas-parent-api.app.example/v1";
    public static final String RESOURCR_URL = "https://saas-statics.app.example/";
    private final static String APP_CONFIG = "config";
    public final static String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";
    public final static String KEY_SHOW_MSG_DETAIL = "KEY_SHOW_MSG_DETAIL";
    public final static String KEY_MSG_SHOCK = "KEY_MSG_SHOCK";
    public final static String KEY_MSG_VOICE = "KEY_MSG_VOICE";
    public final static String KEY_NO_SHOW_SYS_MSG = "KEY_NO_SHOW_SYS_MSG";
    public final static String KEY_CHECK_UPDATE = "KEY_CHECK_UPDATE";
    public final static String KEY_NOTIFICATION_DISABLE_WHEN_EXIT = "KEY_NOTIFICATION_DISABLE_WHEN_EXIT";
    public final static String KEY_User_List = "key_user_list";
    public final static String KEY_FIRST_LAUNCH = "key_first_launch";
    /**
     * Both save paths are built once, when the class loads, under the external storage root, and
     * end with a separator so a file name can be appended directly.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "rxt"
            + File.separator
            + "img"
            + File.separator;
    public static final String DEFAULT_SAVE_FILE_PATH = Environment
            .getExternalStorageDirectory() + File.separator + "rxt"
            + File.separator + "download" + File.separator;

    public static final boolean DEBUG = false;

    private static AppConfig appConfig;

    private Context mContext;

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    public String get(String key) {
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Any exception, including a config file that does not exist yet on first use, is printed and
     * swallowed, so callers get an empty Properties rather than null.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            // Context.getDir returns, creating it if needed, a private directory; the file inside
            // it carries the same name.
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + APP_CONFIG);

            props.load(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fis);
        }
        return props;
    }

    /**
     * Rewrites the whole file from p, so keys left out of p are lost; write errors are printed and
     * not reported to the caller.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            fos = new FileOutputStream(conf);

            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fos);
        }
    }

    /**
     * Each call loads, changes and rewrites the entire file, so several settings mean several full
     * reads and writes.
     */
    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }
}
