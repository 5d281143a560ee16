/*
 * Robolectric tests of the main screen, built on AppTestCase helpers that log in, start
 * activities, click, poll with waitFor and read the next started intent. shown() finds the visible
 * fragment in the main container, and most tests check tab state through it. The tests cover four
 * things: tab switching reuses one fragment per tab, intents delivered to a running MainActivity,
 * the welcome guide handing off to login, and the data on the track and message tabs. The message
 * test also checks paging, reloading and the failure state. Every test except the welcome guide
 * test logs in first, so each tab loads the logged-in account's data.
 */
package com.jalrono.parent.app.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.bean.MessageInfo;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.home.HomeTabFragment;
import com.jalrono.parent.app.main.tabs.MessageTabFragment;
import com.jalrono.parent.app.main.tabs.TrackTabFragment;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.app.me.UserInfoFragment;
import com.jalrono.parent.app.others.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTestCase {

    /**
     * Returns the first fragment in the main container that is not hidden, or null if there is
     * none. The tab fragments stay attached to one container id and are hidden or shown, so the
     * hidden state alone tells which tab is current.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Casts straight to TextView, so an id that names another kind of view fails with
     * ClassCastException, and an id missing from root fails with NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fourTabsInOrderAndReselectKeepsMe() {
        login();
        MainActivity main = start(MainActivity.class);
        // The home tab is the one shown right after start, before any tab is clicked.
        assertTrue(shown(main) instanceof HomeTabFragment);
        click(main, R.id.tab_track);
        assertTrue(shown(main) instanceof TrackTabFragment);
        click(main, R.id.tab_message);
        assertTrue(shown(main) instanceof MessageTabFragment);
        click(main, R.id.tab_me);
        Fragment me = shown(main);
        assertTrue(me instanceof UserInfoFragment);
        // Clicking the Me tab again must keep the very same fragment instance rather than building
        // a new one.
        click(main, R.id.tab_me);
        assertSame(me, shown(main));
        // Exactly four fragments in the container means each tab was added once, and later
        // switches only hid and showed existing fragments.
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) tabs++;
        }
        assertEquals(4, tabs);
    }

    @Test
    public void practiceKeepsMainFinishCloses() {
        login();
        // Built through a controller rather than start() so that newIntent can deliver intents to
        // the activity that is already running.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.tab_message);
        // An ACTION_Practice intent must neither finish MainActivity nor change the selected tab.
        // Only ACTION_FINISH, two lines below, closes it.
        c.newIntent(new Intent("ACTION_Practice"));
        assertFalse(c.get().isFinishing());
        assertTrue(shown(c.get()) instanceof MessageTabFragment);
        c.newIntent(new Intent("ACTION_FINISH"));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void welcomeGuideEndOpensLogin() {
        // No login here: the guide runs for a user who is not logged in, and its start button
        // leads to LoginActivity.
        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class);
        click(guide, R.id.btn_start);
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void trackTabShowsStatisticsTimelineAndOpensChild() {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_track);
        View root = shown(main).getView();
        // The course count gains its unit suffix only once the statistics have loaded, so the
        // exact-text checks below wait for it.
        waitFor(() -> text(root, R.id.tv_course_count).endsWith("节"));
        assertEquals("2次", text(root, R.id.tv_exam_count));
        assertEquals("3/5次", text(root, R.id.tv_homework_count));
        assertEquals("4个", text(root, R.id.tv_error_count));
        // The course and knowledge counts are checked only by shape (one digit before the suffix),
        // not by value.
        assertTrue(text(root, R.id.tv_course_count).matches("\\d/9节"));
        assertTrue(text(root, R.id.tv_knowledge_count).matches("\\d个"));
        assertEquals("张小明", text(root, R.id.tv_child_name));

        RecyclerView list = root.findViewById(R.id.recycler_view);
        // The adapter may be set only after the timeline loads, so the wait needs both a non-null
        // adapter and at least one laid-out row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.recycler_empty).getVisibility());
        View first = list.getChildAt(0);
        // The first row is dated three days before today. The expected text is
        // LocalDate.toString() of that day, in yyyy-MM-dd form.
        assertEquals(LocalDate.now().minusDays(3).toString(), text(first, R.id.left_time));
        assertEquals("完成了初二英语一对一第2节课", text(first, R.id.left_text).trim());

        // Tapping the child's name opens the child list screen.
        click(root.findViewById(R.id.tv_child_name));
        assertEquals(MyChildActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void messageTabPagesFromOneAndShowsEmptyOnFailure() {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.tab_message);
        View root = shown(c.get()).getView();
        // This list uses the id recyclerView, unlike the track tab's recycler_view.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<MessageInfo> rows = ((BaseRecyclerAdapter<MessageInfo>) list.getAdapter()).getItems();
        // The first page holds ten messages, and the newest one, 今日课程, comes first.
        waitFor(() -> rows.size() == 10);
        assertEquals("今日课程", rows.get(0).getMessage_title());
        // Layout has to settle before scrolling, or the scroll would not reach the end. The very
        // large offset then reaches the end and triggers the next page, which adds two rows for
        // twelve in all.
        settle();
        list.scrollBy(0, 100000);
        waitFor(() -> rows.size() == 12);
        assertEquals("开学通知", rows.get(11).getMessage_title());
        // Resuming reloads from the first page and replaces the rows, so the count drops back from
        // twelve to ten instead of growing.
        c.pause().resume();
        waitFor(() -> rows.size() == 10);

        // With the token removed, the refresh on the next resume fails. The list is emptied and
        // the error layout is shown in its place.
        OSChinaApi.removeToken();
        c.pause().resume();
        waitFor(() -> rows.isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.error_layout).getVisibility());
    }
}
