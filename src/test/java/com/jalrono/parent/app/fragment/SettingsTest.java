/*
 * Covers the settings page and the message-settings page, each opened by `open` through
 * `UIHelper.showSimpleBack` from a bare host Activity into SimpleBackActivity. `write` seeds the
 * app's directories with zero-filled files so the cache size has known numbers. The tests check
 * cache size and clearing while logged out, the version check behind the about row, feedback
 * submission, and message toggles persisted in AppContext.
 */
package com.jalrono.parent.app.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalrono.parent.AppContext;
import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.app.others.FeedbackActivity;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestCase {

    private static Activity open(SimpleBackPage page) {
        Activity host = start(Activity.class);
        UIHelper.showSimpleBack(host, page);
        return start(SimpleBackActivity.class, next(host));
    }

    /**
     * Creates the directory if needed and writes a file of the given number of zero bytes.
     */
    private static void write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsAndClearsCacheWhileLoggedOut() throws Exception {
        AppContext app = AppContext.getInstance();
        // Three 1024-byte files, in the cache's img folder, the files dir and the external cache,
        // add up to 3072 bytes, shown as "3.00KB".
        write(new File(app.getCacheDir(), "img"), "a.jpg", 1024);
        write(app.getFilesDir(), "b.dat", 1024);
        write(app.getExternalCacheDir(), "c.dat", 1024);
        Activity activity = open(SimpleBackPage.SETTING);
        TextView size = activity.findViewById(R.id.tv_cache_size);
        assertEquals("3.00KB", size.getText().toString());
        // logged out: no change-password and logout rows
        assertEquals(View.GONE, activity.findViewById(R.id.rl_changepsw).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_logout).getVisibility());

        click(activity, R.id.rl_clean_cache);
        // After clearing, the size reads "0KB" and all three directories are empty, so the clear
        // covers the files dir too.
        assertEquals("0KB", size.getText().toString());
        assertEquals("缓存清除成功", toast());
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getFilesDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
    }

    @Test
    public void aboutRowReportsLatestVersion() {
        Activity activity = open(SimpleBackPage.SETTING);
        click(activity, R.id.rl_about);
        // the seed's latest_version is 4, the app's own
        waitFor(() -> "已经是最新版".equals(toast()));
        // Raising the server's latest version to 5, above the app's 4, makes the next check report
        // both numbers.
        server.publishVersion(5);
        click(activity, R.id.rl_about);
        waitFor(() -> "当前版本为:4,最新版本为:5".equals(toast()));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsText() {
        login();
        Activity settings = open(SimpleBackPage.SETTING);
        click(settings, R.id.rl_feedback);
        Activity activity = start(FeedbackActivity.class, next(settings));
        // Submitting empty text toasts and leaves the screen open. Real text is sent to the
        // server, so the screen's finish is awaited.
        click(activity, R.id.btn_submit);
        settle();
        assertEquals("请输入反馈内容", toast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_feedback, "希望增加作业提醒");
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void messageTogglesAreStoredAndRestored() {
        Activity activity = open(SimpleBackPage.MESSAGESETTING);
        // These two taps flip toggles whose default is true. The detail key is read with a default
        // of true, so it was not set to false.
        click(activity, R.id.tb_no_show_sys_msg);
        click(activity, R.id.tb_msg_voice);
        assertFalse(AppContext.get("KEY_NO_SHOW_SYS_MSG", true));
        assertFalse(AppContext.get("KEY_MSG_VOICE", true));
        assertTrue(AppContext.get("KEY_SHOW_MSG_DETAIL", true));

        // reopened, a tap flips each toggle from its stored state
        activity = open(SimpleBackPage.MESSAGESETTING);
        // On reopening, each toggle starts from its stored state. Detail goes from true to false,
        // system messages and voice go from false back to true, and shock ends false.
        for (int id : new int[]{R.id.tb_show_msg_detail, R.id.tb_no_show_sys_msg, R.id.tb_msg_voice, R.id.tb_msg_shock}) {
            click(activity, id);
        }
        assertFalse(AppContext.get("KEY_SHOW_MSG_DETAIL", false));
        assertTrue(AppContext.get("KEY_NO_SHOW_SYS_MSG", false));
        assertTrue(AppContext.get("KEY_MSG_VOICE", false));
        assertFalse(AppContext.get("KEY_MSG_SHOCK", false));
    }
}
