/*
 * Tests the two web-backed practice pages, HomeworkPractice on exam.html and OnlinePractice on
 * exercise.html, hosted in SimpleBackActivity. `open` logs in, launches the page from a bare host
 * Activity through UIHelper, and fires page-finished by hand so the fragment injects `setToken`.
 * `post` calls the page bridge's postMessage as the page script would, and `clockAfter` moves the
 * fake clock on and reads the title-bar timer. `commonActs` runs the message sequence both pages
 * share, after which each test sends submit_success: the homework page toasts and finishes, while
 * online practice returns to MainActivity with ACTION_Practice.
 */
package com.jalrono.parent.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestCase {

    /** Opens the page as the app does and answers its page load: returns the started screen. */
    private static ActivityController<SimpleBackActivity> open(SimpleBackPage page, Bundle args, String asset, String setToken) {
        // Login comes first so that `AccountHelper.getToken()` has the value the `setToken` call
        // is checked against.
        login();
        Activity host = start(Activity.class);
        UIHelper.showSimpleBack(host, page, args);
        // The controller is kept rather than only the activity, so that commonActs can pause, stop
        // and resume the screen.
        ActivityController<SimpleBackActivity> controller = Robolectric.buildActivity(SimpleBackActivity.class, next(host)).setup();
        WebView web = controller.get().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/" + asset, shadow.getLastLoadedUrl());
        // ShadowWebView never finishes a load by itself. Calling onPageFinished here makes the
        // fragment load the `setToken` javascript URL checked next.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        // The second argument depends on the page: homework passes the exam_student_id (313),
        // while online practice passes the subject id and the knowledge id list's toString, giving
        // "3,[33, 34]".
        assertEquals("javascript:setToken('" + AccountHelper.getToken() + "'," + setToken + ")",
                shadow.getLastLoadedUrl());
        return controller;
    }

    /** Posts a message as the page's script does through jsObject. */
    private static void post(Activity activity, String json) throws Exception {
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("jsObject");
        // The bridge's class is not named here, so postMessage is reached by reflection, which
        // requires it to be public. settle then runs the UI work the message posts.
        Method m = bridge.getClass().getMethod("postMessage", String.class);
        m.invoke(bridge, json);
        settle();
    }

    /** Runs the main looper's clock on by the given seconds and returns the time shown in the title bar. */
    private static String clockAfter(Activity activity, int seconds) {
        // idleFor moves the fake clock on, running any timer ticks that fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) activity.findViewById(R.id.iv_back_desc)).getText().toString();
    }

    /** The acts both pages handle alike, up to a failed submit; the clock runs while the page is in use and shown. */
    private static void commonActs(ActivityController<SimpleBackActivity> controller) throws Exception {
        SimpleBackActivity activity = controller.get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is shown from the start, and loadsuccess hides it.
        assertTrue(loading.isShowing());
        post(activity, "{\"act\":\"loadsuccess\"}");
        assertFalse(loading.isShowing());
        post(activity, "{\"act\":\"question_index_change\",\"params\":\"2/4\"}");
        assertEquals("2/4", ((TextView) activity.findViewById(R.id.tv_icon)).getText().toString());

        // While paused and stopped the timer is frozen: the reads after 3 s and then after a
        // further 5 s are equal. After resume, 3 s makes it change.
        controller.pause().stop();
        String away = clockAfter(activity, 3);
        assertEquals(away, clockAfter(activity, 5));
        controller.start().resume();
        String back = clockAfter(activity, 3);
        assertNotEquals(away, back);

        // A submit request opens a confirmation dialog. OK shows the submitting toast and freezes
        // the timer, and the no_entho reply closes the dialog, toasts, and lets the timer run
        // again.
        post(activity, "{\"act\":\"is_can_submit_answer\"}");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_ok));
        assertEquals("正在提交", toast());
        String submitting = clockAfter(activity, 3);
        assertEquals(submitting, clockAfter(activity, 5));
        post(activity, "{\"act\":\"no_entho\"}");
        assertEquals("所有题目都需要完成", toast());
        assertFalse(confirm.isShowing());
        assertNotEquals(submitting, clockAfter(activity, 3));

        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.GONE, error.getVisibility());
        // no_question shows the error layout. The layout is hidden again and the loading dialog
        // reshown, so that no_data is seen both showing the error and closing the dialog.
        post(activity, "{\"act\":\"no_question\"}");
        assertEquals(View.VISIBLE, error.getVisibility());
        error.setVisibility(View.GONE);
        loading.show();
        post(activity, "{\"act\":\"no_data\"}");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(loading.isShowing());
        // A failed submit leaves the page open.
        post(activity, "{\"act\":\"submit_error\"}");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeworkPracticeActsOnPageMessages() throws Exception {
        Bundle args = new Bundle();
        // The 313 stored here is the value that appears as `setToken`'s second argument.
        args.putInt("exam_student_id", 313);
        ActivityController<SimpleBackActivity> controller = open(SimpleBackPage.HomeworkPractice, args, "exam.html", "313");
        SimpleBackActivity activity = controller.get();
        commonActs(controller);
        post(activity, "{\"act\":\"submit_success\"}");
        assertEquals("提交成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlinePracticeSubmitReturnsToMain() throws Exception {
        Bundle args = new Bundle();
        args.putString("subject_id", "3");
        // The list's toString, "[33, 34]", is what appears in the expected `setToken` call.
        args.putStringArrayList("knowledge_id", new ArrayList<>(Arrays.asList("33", "34")));
        ActivityController<SimpleBackActivity> controller = open(SimpleBackPage.OnlinePractice, args, "exercise.html", "3,[33, 34]");
        SimpleBackActivity activity = controller.get();
        commonActs(controller);
        post(activity, "{\"act\":\"submit_success\"}");
        Intent intent = next(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ACTION_Practice", intent.getAction());
        assertTrue(activity.isFinishing());
    }
}
