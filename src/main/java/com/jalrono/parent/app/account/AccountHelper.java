/*
 * Keeps the signed-in parent account and the selected child in one process-wide instance. Each is
 * also written as JSON to AppContext under "user" and "child" and saved through
 * SharedPreferencesHelper. init must run with the Application first. The static getters then fill
 * memory lazily from the stored JSON and fall back to empty objects, so getUser and getChild never
 * hand back null. login persists a server User with retries and then sets up the cookie header and
 * notices, while the logout variants wipe memory and storage together, one of them waiting for the
 * wipe before running a callback.
 */
package com.jalrono.parent.app.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.google.gson.Gson;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.api.ApiHttpClient;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.notice.NoticeManager;
import com.jalrono.parent.util.TLog;

import cz.msebera.android.httpclient.Header;

import net.oschina.common.helper.SharedPreferencesHelper;

/**
 * 用户登录帮助类
 */

public class AccountHelper {
    private static final String TAG = AccountHelper.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instances;
    private Context mContext;
    private Application application;

    private AccountHelper(Application application) {
        this.application = application;
        mContext = application.getBaseContext();
    }

    /**
     * 初始化
     *
     * @param application Application
     */
    public static void init(Application application) {
        // A second call keeps the existing instance and only reloads user and child from their
        // stored JSON, replacing whatever is held in memory.
        if (instances == null) {
            instances = new AccountHelper(application);
        } else {
            String userJson = AppContext.get("user", "");
            instances.user = instances.gson.fromJson(userJson, User.class);
            String childJson = AppContext.get("child", "");
            instances.child = instances.gson.fromJson(childJson, ChildInfo.class);
            TLog.d(TAG, "init reload:" + instances.user);
        }
    }

    /**
     * 获取Token
     */
    public static String getToken() {
        User user = getUser();
        if (user != null && user.getToken() != null) {
            // The header value is the token type and the access token joined by one space; without
            // a user token the empty string is returned.
            return user.getToken().getToken_type() + " " + user.getToken().getAccess_token();
        }
        return "";
    }

    //------------------------------- login helper ------------------------

    Gson gson = new Gson();
    private User user;
    private ChildInfo child;

    /**
     * 是否已经登录
     *
     * @return true为已经登录
     */
    public static boolean isLogin() {
        // getUser yields an empty placeholder rather than null, so no null check is needed; logged
        // in means a positive user id.
        return getUserId() > 0;
    }

    /**
     * 获取当前用户的id，匿名用户会为0
     *
     * @return 返回userid为0时为匿名用户
     */
    public static long getUserId() {
        User user = getUser();
        return user.getUser_id();
    }

    /**
     * 仅更新缓存中的nickname，user_full_name，user_head
     */
    public static boolean updatePartUserCache(User user) {
        boolean res = false;
        if (user == null)
            return res;
        // Only these three fields change. Token and ids of the cached user stay as they were.
        // Requires init to have run; getUser reads the stored user when memory holds none.
        getUser().setNickname(user.getNickname());
        getUser().setUser_full_name(user.getUser_full_name());
        getUser().setUser_head(user.getUser_head());
        // getUser returned this same cached object, so the three setters above already edited
        // instances.user, which is now written back to both stores.
        User edit = instances.user;
        AppContext.set("user", instances.gson.toJson(edit));
        // The return value reflects only the SharedPreferencesHelper save, not the AppContext
        // write.
        res = SharedPreferencesHelper.save(instances.application, edit);
        return res;
    }

    /**
     * 跟新孩子信息的缓存
     */
    public static boolean updateChildCache(ChildInfo info) {
        boolean res = false;
        if (info == null)
            return res;
        // The in-memory child is replaced before persisting, so getChild sees the new value even
        // if the save below reports false.
        instances.child = info;
        AppContext.set("child", instances.gson.toJson(info));
        res = SharedPreferencesHelper.save(instances.application, info);
        return res;
    }

    /**
     * 更新用户登录缓存
     */
    public static boolean updateUserCache(User user) {
        boolean res = false;
        if (user == null)
            return res;
        instances.user = user;
        AppContext.set("user", instances.gson.toJson(user));
        // When the login response names a student, that student becomes the cached default child:
        // the current child (stored or a fresh placeholder) takes the student's id and name and is
        // persisted through updateChildCache.
        if (user.getStudent_info()!=null) {
            //缓存默认孩子
            ChildInfo child = getChild();
            child.setStudent_user_id(user.getStudent_info().getStudent_user_id());
            child.setUser_full_name(user.getStudent_info().getStudent_user_full_name());
            updateChildCache(child);
        }
        // The result depends only on saving the user; a failed child save is not reported.
        res = SharedPreferencesHelper.save(instances.application, user);
        return res;
    }

    /**
     * 清空用户登录的相关缓存
     */
    private static void clearUserCache() {
        // After this, the next getUser or getChild finds both memory and stored JSON empty and
        // builds a fresh empty object.
        instances.user = null;
        instances.child = null;
        AppContext.set("user", "");
        AppContext.set("child", "");
        SharedPreferencesHelper.remove(instances.application, User.class);
        SharedPreferencesHelper.remove(instances.application, ChildInfo.class);
    }

    /**
     * 获取cookie
     */
    public static String getCookie() {
        return "";
    }


    /**
     * 获取缓存中的child对象
     *
     * @return 返回ChildInfo
     */
    public static synchronized ChildInfo getChild() {
        if (instances == null) {
            TLog.error("AccountHelper instances is null, you need call init() method.");
            return new ChildInfo();
        }
        // Lookup order is memory, then the stored JSON, then a new empty ChildInfo kept as the
        // cached value; synchronized so concurrent callers end up sharing one object.
        if (instances.child == null) {
            String childJson = AppContext.get("child", "");
            if (!childJson.equals(""))
                instances.child = instances.gson.fromJson(childJson, ChildInfo.class);
        }
        if (instances.child == null) {
            // 当缓存读取为null时，表示登录数据还没有被初始化
            // 或者出现了异常，但此时应该让用户数据完整，不能为空
            // 所以让instance为一个空数据
            instances.child = new ChildInfo();
        }
        return instances.child;
    }

    /**
     * 获取缓存中的用户对象
     *
     * @return User
     */
    public static synchronized User getUser() {

        if (instances == null) {
            TLog.error("AccountHelper instances is null, you need call init() method.");
            return new User();
        }

        // Same three-step lookup as getChild: memory, then the stored "user" JSON, then a new
        // empty User cached in place.
        if (instances.user == null) {
            String useJson = AppContext.get("user", "");
            if (!useJson.equals(""))
                instances.user = instances.gson.fromJson(useJson, User.class);
        }

        if (instances.user == null) {
            // 当缓存读取为null时，表示登录数据还没有被初始化
            // 或者出现了异常，但此时应该让用户数据完整，不能为空
            // 所以让instance为一个空数据
            instances.user = new User();
        }

        return instances.user;
    }

    public static boolean login(final User user, Header[] headers) {
        int count; // 更新失败时最多重试10次
        boolean res;
        // Saved before persisting the user; CheckAccountActivity reads this key to prefill and
        // lock its number field.
        AppContext.set("login_mobile", user.getUser_mobile());
        // count starts at 10 and is tested before the decrement, so updateUserCache runs at most
        // 11 times with ten 100 ms sleeps between, blocking the calling thread for about one
        // second at worst.
        count = 10;
        while (true) {
            res = AccountHelper.updateUserCache(user);
            if (res || count-- <= 0)
                break;
            SystemClock.sleep(100); // 阻塞当前线程100ms
        }
        // The cookie header and notice setup happen only once the user was saved.
        if (res) {
            ApiHttpClient.setCookieHeader(AccountHelper.getCookie());
            NoticeManager.init(instances.application);
        }
        return res;
    }

    public static void logout() {
        AccountHelper.clearUserCache();
        String useJson = AppContext.get("user", "");
        User tempUser = instances.gson.fromJson(useJson, User.class);
    }

    public static void logout(final View view, final Runnable runnable) {
        AccountHelper.clearUserCache();
        // 当缓存中的用户已清空时再执行回调
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every 200 ms the stored "user" JSON is reparsed; the callback runs once it no
                // longer yields a user with a positive id, otherwise the check is posted again.
                // removeCallbacks first drops any queued copy of this check, so only one stays
                // pending.
                view.removeCallbacks(this); // 移除当前回调
                String useJson = AppContext.get("user", "");
                User tempUser = instances.gson.fromJson(useJson, User.class);
                if (tempUser == null || tempUser.getUser_id() <= 0)
                    runnable.run(); // 已经退出则执行
                else
                    view.postDelayed(this, 200);
            }
        }, 200);
    }
}
