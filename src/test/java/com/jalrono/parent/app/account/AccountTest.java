/*
 * Drives the account screens (login, login history, user agreement, SMS check of an unverified
 * account, forgotten and changed password, and logout) through Robolectric against the `server`
 * inherited from AppTestCase. Each test checks toasts, the intent the screen starts, and what
 * AccountHelper and AppContext hold afterwards. `await` polls `next(activity)` until a screen
 * hands off to another, and `setPassword` runs the request-code, read-code, save sequence shared
 * by the forgot and reset screens. The password tests prove the change by logging in again with
 * the new password through `login(mobile, password)`.
 */
package com.jalrono.parent.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrono.parent.AppContext;
import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * A second seeded number: logging in with it leads to CheckAccountActivity instead of main,
     * and in the history test it is the second distinct entry.
     */
    private static final String UNVERIFIED = "13800000002";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity the given one starts. */
    private static Intent await(Activity activity) {
        // A one-element array, because a lambda can only capture effectively final locals. The
        // assignment inside the condition both stores the intent and tests it, so the started
        // intent is still at hand once waitFor returns.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = next(activity)) != null);
        return intent[0];
    }

    /** Gets an SMS code on a ForgetPwd/ResetPwd screen and saves the new password with it. */
    private static void setPassword(Activity activity, String password) {
        // The order matters: the code only exists on the server once requested, so the
        // send-success toast is awaited before `lastSmsCode` is read. The code is always read for
        // MOBILE, so this helper only fits screens holding that number.
        click(activity, R.id.btn_sms_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        type(activity, R.id.et_sms_code, server.lastSmsCode(MOBILE));
        type(activity, R.id.et_password, password);
        click(activity, R.id.btn_save);
        waitFor(() -> "密码修改成功".equals(toast()));
        // A successful save finishes the password screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginStoresUserAndTokenAndOpensMain() {
        LoginActivity activity = start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("open_source", 1));
        type(activity, R.id.et_user_login_name, MOBILE);
        type(activity, R.id.et_password, PASSWORD);
        click(activity, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), await(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(MOBILE, AccountHelper.getUser().getUser_mobile());
        // The stored token is the word "Bearer" and a space followed by word characters. The
        // persisted "user" entry holds the access token, and login_time is in seconds, so it must
        // fall within the last 60.
        assertTrue(AccountHelper.getToken().matches("Bearer \\w+"));
        assertTrue(AppContext.get("user", "").contains(AccountHelper.getUser().getToken().getAccess_token()));
        assertTrue(AppContext.get("login_time", 0L) >= System.currentTimeMillis() / 1000 - 60);
    }

    @Test
    public void loginChecksMobileAndPasswordAndShowsServerError() {
        LoginActivity activity = start(LoginActivity.class);
        // Ten digits are refused on the device before any request, so the toast is read at once.
        // The wrong-password case below needs waitFor because that answer comes from the server.
        type(activity, R.id.et_user_login_name, "1380000000");
        type(activity, R.id.et_password, PASSWORD);
        click(activity, R.id.btn_login);
        assertEquals("手机号格式错误", toast());
        type(activity, R.id.et_user_login_name, MOBILE);
        type(activity, R.id.et_password, "");
        click(activity, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(activity, R.id.et_password, "wrong");
        click(activity, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(AccountHelper.isLogin());
        // No screen was started by any of the failed attempts.
        assertNull(next(activity));
    }

    @Test
    public void historyPopupListsFillsAndDeletes() {
        LoginActivity activity = start(LoginActivity.class);
        // each attempt with a valid number is remembered, even when the password is missing
        for (String mobile : new String[]{MOBILE, UNVERIFIED, MOBILE}) {
            type(activity, R.id.et_user_login_name, mobile);
            click(activity, R.id.btn_login);
        }
        // Emptying the field makes the later fill observable: without it the field would already
        // hold MOBILE and the check after the row click would prove nothing.
        type(activity, R.id.et_user_login_name, "");
        click(activity, R.id.iv_more);
        ListView list = (ListView) activity.popupWindow.getContentView();
        ListAdapter adapter = list.getAdapter();
        // Three attempts with MOBILE entered twice leave two rows, so the history keeps each
        // number once.
        assertEquals(2, adapter.getCount());
        View second = adapter.getView(1, null, list);
        assertEquals(UNVERIFIED, ((TextView) second.findViewById(R.id.et_mobile)).getText().toString());
        // The row's delete icon removes the entry straight away: the adapter count drops from 2 to
        // 1.
        click(second.findViewById(R.id.iv_del));
        assertEquals(1, adapter.getCount());
        // Picking the remaining row fills the mobile field and closes the popup.
        click(adapter.getView(0, null, list));
        assertEquals(MOBILE, text(activity, R.id.et_user_login_name));
        assertFalse(activity.popupWindow.isShowing());
        // the delete is saved: reopened here or on a new login screen, the history leaves it out
        for (LoginActivity screen : new LoginActivity[]{activity, start(LoginActivity.class)}) {
            click(screen, R.id.iv_more);
            list = (ListView) screen.popupWindow.getContentView();
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(MOBILE, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.et_mobile)).getText().toString());
        }
    }

    @Test
    public void agreementPageLoadsItsAsset() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        // The agreement link starts UserAgreementActivity, and that intent is started here by
        // hand.
        Activity activity = start(UserAgreementActivity.class, next(login));
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/UserAgreement.html", url);
        // The WebView in Robolectric does not load pages, so the asset is opened directly to prove
        // it exists and is not empty.
        try (InputStream in = activity.getAssets().open("UserAgreement.html")) {
            assertTrue(in.available() > 0);
        }
    }

    @Test
    public void unverifiedAccountIsCheckedBySmsThenLoggedIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user_login_name, UNVERIFIED);
        type(login, R.id.et_password, "888888");
        click(login, R.id.btn_login);
        // The server's answer for the unverified number leads to the check screen, which arrives
        // with the number already filled in.
        Intent intent = await(login);
        assertEquals(CheckAccountActivity.class.getName(), intent.getComponent().getClassName());
        CheckAccountActivity activity = start(CheckAccountActivity.class, intent);
        assertEquals(UNVERIFIED, text(activity, R.id.et_user_login_name));
        click(activity, R.id.btn_sms_code);
        // No toast is awaited here: the test polls the server's record of the sent code instead.
        waitFor(() -> server.lastSmsCode(UNVERIFIED) != null);
        type(activity, R.id.et_sms_code, server.lastSmsCode(UNVERIFIED));
        type(activity, R.id.et_password, "567890");
        click(activity, R.id.btn_save);
        // Saving on the check screen logs the user in directly and opens main.
        assertEquals(MainActivity.class.getName(), await(activity).getComponent().getClassName());
        assertEquals(UNVERIFIED, AccountHelper.getUser().getUser_mobile());
        assertTrue(AccountHelper.getToken().startsWith("Bearer "));
    }

    @Test
    public void forgottenPasswordIsReplacedBySmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_psw);
        Activity activity = start(ForgetPwdActivity.class, next(login));
        // Seven digits are refused on the device with a toast, before any code is requested.
        type(activity, R.id.et_user_login_name, "1380000");
        click(activity, R.id.btn_sms_code);
        assertEquals("请输入正确的手机号", toast());
        type(activity, R.id.et_user_login_name, MOBILE);
        setPassword(activity, "654321");
        // Logging in with the new password shows the server accepted the change.
        login(MOBILE, "654321");
    }

    @Test
    public void changePasswordShowsServerErrorThenChanges() {
        login();
        // The reset screen shows the logged-in user's mobile.
        Activity activity = start(ResetPwdActivity.class);
        assertEquals(MOBILE, text(activity, R.id.et_user_mobile));
        // A made-up code sent without requesting one is refused by the server. The same screen
        // then goes through the normal code flow.
        type(activity, R.id.et_sms_code, "000000");
        type(activity, R.id.et_password, "654321");
        click(activity, R.id.btn_save);
        waitFor(() -> "验证码错误".equals(toast()));
        setPassword(activity, "654321");
        // The session is cleared first, so the next login has to use the new password.
        AccountHelper.logout();
        login(MOBILE, "654321");
    }

    @Test
    public void logoutFromSettingsClearsUserAndOpensLogin() {
        login();
        String token = AccountHelper.getToken();
        MainActivity main = start(MainActivity.class);
        UIHelper.showSimpleBack(main, SimpleBackPage.SETTING);
        Activity settings = start(SimpleBackActivity.class, next(main));
        click(settings, R.id.rl_logout);
        // This is the OK button of the logout confirmation dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        Intent[] intent = new Intent[1];
        // Each poll advances the main looper by 200 ms, so work posted with a delay gets to run
        // before `next(settings)` is checked.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (intent[0] = next(settings)) != null;
        });
        assertEquals(LoginActivity.class.getName(), intent[0].getComponent().getClassName());
        // Logout opens login with open_source 4, unlike the 1 passed in the first test.
        assertEquals(4, intent[0].getIntExtra("open_source", 0));
        assertTrue(settings.isFinishing());
        assertFalse(AccountHelper.isLogin());
        assertEquals("", AccountHelper.getToken());
        // The old token is now refused by the server with a 401.
        assertEquals("HTTP 401", serverGet("/index/message-count", token));
    }
}
