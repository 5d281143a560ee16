/*
 * Launch screen that picks the first screen to open and then finishes itself. Before choosing, it
 * checks a logged-in session's age and, if the stored login time is more than ten hours old, asks
 * the server for a new token; on success the cached user, login time and API token are updated,
 * and on failure the account is logged out. The first launch opens the welcome guide, later
 * launches open the main screen when logged in and the login screen otherwise.
 */
package com.jalrono.parent;

import android.content.Intent;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.account.bean.Token;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.app.others.WelcomeGuideActivity;
import com.jalrono.parent.base.activities.BaseActivity;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Date;

public class LaunchActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.app_start;
    }

    private void refresh() {
        if (AccountHelper.isLogin()) {
            // Times are compared in whole seconds since the epoch, matching the seconds value
            // written back on a successful refresh.
            long sec = new Date().getTime()/1000;
            long login_time = AppContext.get("login_time", Long.valueOf(0));
            Log.i("REULT",String.valueOf(login_time));
            Log.i("REULT",String.valueOf(sec));
            // The limit is 10*60*60 = 36000 seconds; a missing login_time reads as 0, so the
            // difference is always above the limit and a refresh is requested.
            if(sec- login_time>(10*60*60)) {
                //需要重新登录
                OSChinaApi.refresh(new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Parses the response into a Token and attaches it to the cached user, so
                        // the cache, the stored login time and the API client's token all change
                        // together.
                        Type type = new TypeToken<Token>() {
                        }.getType();
                        Token loginResult = AppOperator.createGson().fromJson(s, type);
                        User user1 = AccountHelper.getUser();
                        user1.setToken(loginResult);
                        AccountHelper.updateUserCache(user1);
                        AppContext.set("login_time",new Date().getTime()/1000);
                        OSChinaApi.addToken(AccountHelper.getToken());
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Log.i("REULT",String.valueOf(s));
                        AccountHelper.logout();
                    }
                });
            }
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //更新登录TOKEN,避免长时间未使用应用重新上线即时更新TOKEN
        refresh();
        // The flag is cleared before the guide starts, so the guide is shown on the first launch
        // only.
        if (AppContext.get(AppConfig.KEY_FIRST_LAUNCH, true)) {
            AppContext.set(AppConfig.KEY_FIRST_LAUNCH, false);
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
        } else if (AccountHelper.isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            LoginActivity.show(mContext, 1);
        }
        // refresh() only issues the request; the branch above is chosen from the current login
        // state without waiting for the response.
        finish();
    }
}
