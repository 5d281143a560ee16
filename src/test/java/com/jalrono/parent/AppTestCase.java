package com.jalrono.parent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process on a free port;
 * the system property jalrono.api.url points the app at it. Seeded users: 13800000001/123456
 * (validated) and 13800000002/888888 (mobile not yet validated).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static StubServer server;

    /** One server for the whole run: OSChinaApi reads the address once, into a static field. */
    @BeforeClass
    public static synchronized void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("jalrono.api.url", server.baseUrl());
        }
    }

    /** Each test starts from the seeded server state. ButterKnife's click guard is static: a test that ended between a click and its re-enable would block the next. */
    @Before
    public void enableClicksAndResetServer() throws Exception {
        server.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, as the app's HTTP callbacks arrive there. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets every pending request of the app finish. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> clz) {
        return Robolectric.buildActivity(clz).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> clz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clz, intent);
        return controller.setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and idles the main looper, where ButterKnife re-enables its click listeners. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The next activity the given one started. */
    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen, as a user does. */
    protected static void login(String mobile, String password) {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_user_login_name, mobile);
        type(activity, R.id.et_password, password);
        click(activity, R.id.btn_login);
        waitFor(() -> AccountHelper.isLogin());
    }

    protected static void login() {
        login(MOBILE, PASSWORD);
    }

    /** The stand-in server's reply to a GET of path (under /v1) with this Authorization header; "HTTP <status>" on an error. */
    protected static String serverGet(String path, String authorization) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestProperty("Authorization", authorization);
            if (connection.getResponseCode() >= 300) {
                return "HTTP " + connection.getResponseCode();
            }
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
