/*
 * Walks through changing the account's mobile number on ChangeMobileActivity. First the empty
 * mobile and empty code are rejected, in that order. Then an SMS code is requested, and a wrong
 * code is refused while the session stays logged in. The right code logs the user out, and the
 * dialog's OK button leads to LoginActivity. Finally the old token gets HTTP 401, and logging in
 * with the new mobile and the unchanged password works.
 */
package com.jalrono.parent.app.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Its own class: the change leaves the stand-in server with the seeded user on another mobile. */
public class ChangeMobileTest extends AppTestCase {

    @Test
    public void changeMobileChecksCodeThenRequiresNewLogin() {
        String newMobile = "13800000009";
        login();
        String oldToken = AccountHelper.getToken();
        Activity activity = start(ChangeMobileActivity.class);
        click(activity, R.id.btn_save);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.et_user_mobile, newMobile);
        click(activity, R.id.btn_save);
        assertEquals("请输入手机验证码", toast());

        click(activity, R.id.btn_sms_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        String code = server.lastSmsCode(newMobile);
        // Types a code sure to differ from the real one. If the code sent is 000000 it types
        // 111111; otherwise it types 000000.
        type(activity, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_save);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(AccountHelper.isLogin());

        type(activity, R.id.et_sms_code, code);
        click(activity, R.id.btn_save);
        // A successful change logs the user out on its own, so the test waits for isLogin() to
        // turn false.
        waitFor(() -> !AccountHelper.isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_ok));
        Intent intent = next(activity);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen is opened with open_source 4. The default of 0 in getIntExtra would
        // show that the extra is missing.
        assertEquals(4, intent.getIntExtra("open_source", 0));
        assertTrue(activity.isFinishing());
        // The server no longer accepts the token from before the change.
        assertEquals("HTTP 401", serverGet("/user", oldToken));

        login(newMobile, PASSWORD);
        assertEquals(newMobile, AccountHelper.getUser().getUser_mobile());
        assertFalse(serverGet("/user", AccountHelper.getToken()).startsWith("HTTP"));
    }
}
