package com.jalrono.parent.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestCase {

    /** Opens the page as the app does and answers its page load: returns the started screen. */
    private static SimpleBackActivity open(SimpleBackPage page, Bundle args, String asset, String setToken) {
        login();
        Activity host = start(Activity.class);
        UIHelper.showSimpleBack(host, page, args);
        SimpleBackActivity activity = start(SimpleBackActivity.class, next(host));
        WebView web = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/" + asset, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals("javascript:setToken('" + AccountHelper.getToken() + "'," + setToken + ")",
                shadow.getLastLoadedUrl());
        return activity;
    }

    /** Posts a message as the page's script does through jsObject. */
    private static void post(Activity activity, String json) throws Exception {
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("jsObject");
        Method m = bridge.getClass().getMethod("postMessage", String.class);
        m.invoke(bridge, json);
        settle();
    }

    /** The acts both pages handle alike, up to a failed submit. */
    private static void commonActs(Activity activity) throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        post(activity, "{\"act\":\"loadsuccess\"}");
        assertFalse(loading.isShowing());
        post(activity, "{\"act\":\"question_index_change\",\"params\":\"2/4\"}");
        assertEquals("2/4", ((TextView) activity.findViewById(R.id.tv_icon)).getText().toString());
        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.GONE, error.getVisibility());
        post(activity, "{\"act\":\"no_question\"}");
        assertEquals(View.VISIBLE, error.getVisibility());
        error.setVisibility(View.GONE);
        post(activity, "{\"act\":\"no_data\"}");
        assertEquals(View.VISIBLE, error.getVisibility());
        post(activity, "{\"act\":\"submit_error\"}");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeworkPracticeActsOnPageMessages() throws Exception {
        Bundle args = new Bundle();
        args.putInt("exam_student_id", 313);
        SimpleBackActivity activity = open(SimpleBackPage.HomeworkPractice, args, "exam.html", "313");
        commonActs(activity);
        post(activity, "{\"act\":\"submit_success\"}");
        assertEquals("提交成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlinePracticeSubmitReturnsToMain() throws Exception {
        Bundle args = new Bundle();
        args.putString("subject_id", "3");
        args.putStringArrayList("knowledge_id", new ArrayList<>(Arrays.asList("33", "34")));
        SimpleBackActivity activity = open(SimpleBackPage.OnlinePractice, args, "exercise.html", "3,[33, 34]");
        commonActs(activity);
        post(activity, "{\"act\":\"submit_success\"}");
        Intent intent = next(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ACTION_Practice", intent.getAction());
        assertTrue(activity.isFinishing());
    }
}
