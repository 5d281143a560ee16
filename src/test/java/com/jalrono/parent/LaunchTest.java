/*
 * Robolectric tests of the launch screen's routing and of token handling. Each test starts
 * LaunchActivity and checks which activity it opens next, or logs in, changes the stored login
 * time or token, and then probes the test server with an authorised request sent through the app's
 * own HTTP client.
 */
package com.jalrono.parent;

import android.content.Intent;

import com.jalrono.parent.api.ApiHttpClient;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.app.others.WelcomeGuideActivity;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchOpensGuideThenLoginThenMain() {
        // The guide is expected on the first launch only: the second launch, still logged out,
        // must open login instead.
        Intent intent = next(start(LaunchActivity.class));
        assertEquals(WelcomeGuideActivity.class.getName(), intent.getComponent().getClassName());

        intent = next(start(LaunchActivity.class));
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        login();
        intent = next(start(LaunchActivity.class));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** HTTP status of an authorised request sent with the app's client as it is now. */
    private static int authorisedStatus() {
        // A one-element array, because the anonymous handler cannot assign a local variable. It
        // stays 0 until a reply arrives.
        int[] status = {0};
        OSChinaApi.message_count(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, String body) {
                status[0] = code;
            }

            @Override
            public void onFailure(int code, Header[] headers, String body, Throwable t) {
                status[0] = code;
            }
        });
        waitFor(() -> status[0] != 0);
        return status[0];
    }

    @Test
    public void refreshesTokenAfterTenHoursAndLogsOutWhenRefreshFails() {
        login();
        String token = AccountHelper.getToken();
        start(LaunchActivity.class);
        // A fresh login is far from ten hours old, so the launch must leave the token unchanged;
        // settle gives any request time to finish first.
        settle();
        assertEquals(token, AccountHelper.getToken());

        // 36001 s is ten hours plus one second before now, in the seconds unit that login_time
        // uses.
        AppContext.set("login_time", System.currentTimeMillis() / 1000 - 36001);
        start(LaunchActivity.class);
        waitFor(() -> !token.equals(AccountHelper.getToken()));
        // The refresh must reset login_time to about now, within a minute.
        assertTrue(AppContext.get("login_time", 0L) >= System.currentTimeMillis() / 1000 - 60);
        // the server dropped the old token, so this passes only with the new one attached
        assertEquals(200, authorisedStatus());

        // A login time of 0 forces a refresh, and the bogus token makes the server reject it,
        // which must end in logout.
        AppContext.set("login_time", 0L);
        ApiHttpClient.addToken("Bearer expired");
        start(LaunchActivity.class);
        waitFor(() -> !AccountHelper.isLogin());
    }

    @Test
    public void restartPutsSavedTokenBack() {
        login();
        ApiHttpClient.removeToken();
        // With the token removed from the client, the server answers 401.
        assertEquals(401, authorisedStatus());
        // Re-running the application's onCreate must attach the saved token again, so the same
        // request now gets 200.
        AppContext.getInstance().onCreate();
        assertEquals(200, authorisedStatus());
    }
}
