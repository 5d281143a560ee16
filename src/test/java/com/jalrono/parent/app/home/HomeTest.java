/*
 * Tests the home feed and the pages behind its header buttons, each shown in SimpleBackActivity
 * with data loaded from `server`. `texts` flattens the visible TextViews under a view into one
 * "a|b|" string that the assertions match, and `fragment` and `tab` fetch the fragment under test
 * so its `isLoading`, `adapter` and `page` fields can be awaited. `inMonth` turns the seed's day
 * offsets into the row count expected for a month. Tests open a page, wait until the fragment
 * stops loading, call settle so rows are bound, then click rows and follow the next started
 * activity.
 */
package com.jalrono.parent.app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.fragment.HomeworkPracticeReportFragment;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed and the pages its four header buttons open (seed user 12, child 21). */
public class HomeTest extends AppTestCase {

    static SimpleBackActivity open(SimpleBackPage page, Bundle args) {
        // A bare Activity is used as host, so only SimpleBackActivity's own intent is followed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showSimpleBack(host, page, args);
        return start(SimpleBackActivity.class, next(host));
    }

    @SuppressWarnings("unchecked")
    static <F> F fragment(SimpleBackActivity a) {
        // The cast is unchecked: the caller's declared type decides, and a mismatch fails with
        // ClassCastException at the assignment.
        return (F) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The texts of the visible views under v, each followed by "|". */
    static String texts(View v) {
        // A GONE or INVISIBLE subtree adds nothing. A TextView, including buttons and edit fields,
        // adds its own text without descending. For example, a group holding a visible "A" and a
        // gone "B" gives "A|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    static void clickRow(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen, which is why tests settle or scroll first.
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the home feed and the page behind one of its four header buttons. */
    static SimpleBackActivity fromHome(int button) {
        SimpleBackActivity home = open(SimpleBackPage.HomeTab, null);
        click(home, button);
        return start(SimpleBackActivity.class, next(home));
    }

    /** Seed days (from today) of the rows of student 21 that fall in the month at this offset. */
    static int inMonth(int offset, int... days) {
        // Counts the offsets whose date lies in the month at that offset from today. For example,
        // on the 10th with offset 0, -20 falls in the previous month and is not counted, while 0
        // and 7 are.
        LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths(offset);
        int n = 0;
        for (int d : days) if (LocalDate.now().plusDays(d).withDayOfMonth(1).equals(month)) n++;
        return n;
    }

    @Test
    public void homeFeedShowsBannersNoticesNewsPagesAndOpensNews() {
        login();
        SimpleBackActivity a = open(SimpleBackPage.HomeTab, null);
        HomeTabFragment f = fragment(a);
        // The first page of the feed holds four items, two of which are banners.
        waitFor(() -> f.adapter.getItems().size() == 4 && !f.isLoading);
        settle();
        RecyclerView banners = a.findViewById(R.id.rv_banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertEquals(2, banners.getAdapter().getItemCount());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(texts(list).contains("课程提醒|张小明|"));

        // Scrolling to the end triggers loading page 2. It adds nothing, so the count stays 4 and
        // the adapter's state becomes STATE_NO_MORE.
        list.scrollBy(0, 3000);
        assertTrue(texts(list).contains("英语阅读能力提升讲座|"));
        waitFor(() -> f.page == 2 && !f.isLoading);
        assertEquals(4, f.adapter.getItems().size());
        assertEquals(BaseRecyclerAdapter.STATE_NO_MORE, f.adapter.getState());

        list.scrollBy(0, 3000);
        // Row 1 opens the news page served at /page/news/4.
        clickRow(list, 1);
        SimpleBackActivity detail = start(SimpleBackActivity.class, next(a));
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/page/news/4", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void timetableShowsMonthAndMovesByMonth() {
        login();
        SimpleBackActivity a = fromHome(R.id.tv_timetable);
        InteractiveTeachingFragment f = fragment(a);
        // Day offsets of child 21's seeded lessons. Today's count is whatever share falls in the
        // current month.
        int[] days = {-20, -13, -6, 0, 7, -10, -3, 0, 4};
        waitFor(() -> !f.isLoading);
        assertEquals(inMonth(0, days), f.adapter.getItems().size());
        settle();
        String t = texts(a.findViewById(R.id.recyclerView));
        assertTrue(t, t.matches("初二\\S+\\(\\S+\\)\\|第\\d节课\\|教师：\\S+老师\\|\\d\\d-\\d\\d \\d\\d:\\d\\d-\\d\\d:\\d\\d\\|.*"));

        String[] names = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        // Each pair is a button and the month offset expected after it: prev gives -1, iv_next
        // returns to 0, and tv_next gives 1. The title reads "本月" at offset 0, otherwise the
        // month's entry in `names` followed by "月" (for example, names[2] for March).
        for (int[] step : new int[][]{{R.id.tv_prev, -1}, {R.id.iv_next, 0}, {R.id.tv_next, 1}}) {
            click(a, step[0]);
            waitFor(() -> !f.isLoading);
            assertEquals(step[1], f.month);
            assertEquals(inMonth(step[1], days), f.adapter.getItems().size());
            assertEquals(step[1] == 0 ? "本月" : names[LocalDate.now().plusMonths(step[1]).getMonthValue() - 1] + "月",
                    ((TextView) a.findViewById(R.id.tv_now)).getText().toString());
        }

        TextView child = a.findViewById(R.id.tv_icon);
        assertEquals("张小明", child.getText().toString());
        click(child);
        assertEquals(MyChildActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void homeworkListsDateRangeAndReloadsOnNewRange() {
        login();
        SimpleBackActivity a = fromHome(R.id.tv_homework);
        HomeworkFragment f = fragment(a);
        waitFor(() -> !f.isLoading);
        LocalDate today = LocalDate.now();
        assertEquals(today.withDayOfMonth(1) + "至" + today, ((TextView) a.findViewById(R.id.tv_time_range)).getText().toString());
        int shown = 0;
        // Seeded homework offsets, counted only when they fall in the current month. For example,
        // on the 10th, -6, 0 and 0 count, giving 3.
        for (int d : new int[]{-20, -13, -6, 0, 0}) if (today.plusDays(d).getMonth() == today.getMonth()) shown++;
        assertEquals(shown, f.adapter.getItems().size());

        click(a, R.id.lay_time_range);
        TimeRangeAnimDialog dialog = (TimeRangeAnimDialog) ShadowDialog.getLatestDialog();
        // The calendar spans 25 days ago to today. Selecting only the date 15 days ago is refused
        // with a toast and the dialog stays open. Selecting both ends shows the new range and
        // reloads, and only the seed's -20 falls inside it, giving one item.
        Date now = new Date(), from = new Date(now.getTime() - 25 * 86400000L), to = new Date(now.getTime() - 15 * 86400000L);
        dialog.calendar_view.init(from, now).withSelectedDates(Collections.singletonList(to));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请选择开始和结束时间", toast());
        assertTrue(dialog.isShowing());

        dialog.calendar_view.init(from, now).withSelectedDates(Arrays.asList(from, to));
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertEquals(today.minusDays(25) + "至" + today.minusDays(15), ((TextView) a.findViewById(R.id.tv_time_range)).getText().toString());
        waitFor(() -> !f.isLoading);
        assertEquals(1, f.adapter.getItems().size());
    }

    @Test
    public void finishedHomeworkOpensReportPage() {
        login();
        Bundle args = new Bundle();
        args.putBoolean("showHeader", true);
        SimpleBackActivity a = open(SimpleBackPage.Homework, args);
        HomeworkFragment f = fragment(a);
        waitFor(() -> !f.isLoading);
        settle();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        int done = -1, open = -1;
        // Rows are found by exam_student_id rather than by position. Clicking 315 starts nothing,
        // while 314 opens the report with exam_answer_type 1.
        for (int i = 0; i < f.adapter.getItems().size(); i++) {
            int id = f.adapter.getItem(i).getExam_student_id();
            if (id == 314) done = i;
            if (id == 315) open = i;
        }
        clickRow(list, open);
        assertNull(next(a));
        clickRow(list, done);
        Intent intent = next(a);
        Bundle bundle = intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
        assertEquals(314, bundle.getInt("exam_student_id"));
        assertEquals(1, bundle.getInt("exam_answer_type"));

        SimpleBackActivity report = start(SimpleBackActivity.class, intent);
        WebView web = report.findViewById(R.id.webview);
        assertEquals("file:///android_asset/exam_report.html", shadowOf(web).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Page-finished is fired by hand. The fragment then calls `setToken` with the token, the
        // exam id and the answer type, and the loop below checks that no log message contains the
        // token.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/exam_report.html");
        assertEquals("javascript:setToken('" + AccountHelper.getToken() + "',314,1)", shadowOf(web).getLastLoadedUrl());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(AccountHelper.getToken()));
        }

        HomeworkPracticeReportFragment.JsObject js =
                (HomeworkPracticeReportFragment.JsObject) shadowOf(web).getJavascriptInterface("jsObject");
        // This page's ready message is spelled loadSuccess. It shows the WebView and closes the
        // loading dialog.
        js.postMessage("{\"act\":\"loadSuccess\"}");
        settle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(loading.isShowing());

        // The first question of the server's report data is passed back as question_info. The
        // detail dialog then shows the question text and the student's answer.
        JsonObject question = new JsonParser().parse(serverGet("/homework/314/report", AccountHelper.getToken()))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        js.postMessage("{\"act\":\"showDetail\",\"params\":{\"question_type_category_id\":1,\"question_info\":" + question + "}}");
        settle();
        String text = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("Tom ___ to school by bike every day.") && text.contains("学生答案：A"));
    }

    @SuppressWarnings("unchecked")
    static <F> F tab(SimpleBackActivity a, int index) {
        TabLayout tabs = a.findViewById(R.id.tab_nav);
        // Selects the tab and settles, then asks the pager's adapter for the page at that index so
        // the test can reach that page's fields.
        tabs.getTabAt(index).select();
        settle();
        ViewPager pager = a.findViewById(R.id.base_viewPager);
        return (F) pager.getAdapter().instantiateItem(pager, index);
    }

    @Test
    public void academicReportTabsListAndExamOpensItsPage() {
        login();
        SimpleBackActivity a = fromHome(R.id.tv_academic_report);
        assertTrue(texts(a.findViewById(R.id.container)).startsWith("学业报告|张小明|考试|作业|入学测试|"));
        ExamAnalysisFragment exams = tab(a, 0);
        waitFor(() -> !exams.isLoading);
        settle();
        assertEquals(3, exams.adapter.getItems().size());
        String t = texts(exams.getView());
        // Of the three exams, only the second row carries the extra "查看" label. Clicking row 0
        // starts nothing, while row 1 opens exam 302's page with "考试" in its title bar.
        assertTrue(t, t.matches("期中考试\\|数学\\|[^|]+\\|英语单元测试\\|英语\\|[^|]+\\|查看\\|第一次月考.*"));
        RecyclerView list = exams.getView().findViewById(R.id.recyclerView);
        clickRow(list, 0);
        assertNull(next(a));
        clickRow(list, 1);
        SimpleBackActivity page = start(SimpleBackActivity.class, next(a));
        assertEquals(server.baseUrl() + "/page/exam/302", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(page.findViewById(R.id.lay_titlebar)).contains("考试|"));

        HomeworkFragment homework = tab(a, 1);
        waitFor(() -> !homework.isLoading);
        assertEquals(5, homework.adapter.getItems().size());
        // In this tab the homework list has all five items and its date header hidden.
        assertEquals(View.GONE, homework.lay_header.getVisibility());
        EntranceTestFragment admission = tab(a, 2);
        waitFor(() -> !admission.isLoading);
        settle();
        assertTrue(texts(admission.getView()).startsWith("数学入学测试|数学|"));
    }

    @Test
    public void schoolFeedbackListsCommentsAndStageFeedbackDetail() {
        login();
        SimpleBackActivity a = fromHome(R.id.tv_school_feedback);
        assertTrue(texts(a.findViewById(R.id.container)).startsWith("学校反馈|张小明|课程评价|阶段反馈|"));
        CourseEvalFragment comments = tab(a, 0);
        waitFor(() -> !comments.isLoading);
        settle();
        assertEquals(3, comments.adapter.getItems().size());
        assertTrue(texts(comments.getView()).contains("初二数学提高班|第2节课|教师：王老师|作业完成及时，函数图像画得规范。|"));

        StageFeedbackFragment stages = tab(a, 1);
        waitFor(() -> !stages.isLoading);
        settle();
        assertTrue(texts(stages.getView()).startsWith("反馈学校：一校区|反 馈 人：王老师|反馈对象：张小明|学习名称：初二数学提高班|"));
        RecyclerView list = stages.getView().findViewById(R.id.recyclerView);
        clickRow(list, 0);
        SimpleBackActivity detail = start(SimpleBackActivity.class, next(a));
        // The detail is filled in asynchronously, so the test waits until the created-at line
        // shows a year.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_created_at)).getText().toString().startsWith("反馈时间：20"));
        LocalDate today = LocalDate.now();
        // The seeded feedback is dated today at 09:00 and covers the 30 days up to yesterday.
        assertEquals("反馈时间：" + today + " 09:00:00|学员姓名：张小明|当前年级：初二|校 区：一校区|反馈周期："
                + today.minusDays(30) + "至" + today.minusDays(1) + "|学习名称：初二数学提高班|课 时 数：12课时|学习人数：8人|"
                + "上课内容：一次函数、二元一次方程组|授课老师：王老师|学 管 师：李老师|学员表现|上课专注，能主动回答问题。|"
                + "吸收情况|一次函数与方程组掌握较好，个别题型还需巩固。|练习反馈|课后练习按时完成，正确率约八成。|",
                texts(detail.findViewById(R.id.container)));

        clickRow(list, 1);
        // The second feedback's detail hides the student-count row.
        assertEquals(View.GONE, start(SimpleBackActivity.class, next(a)).findViewById(R.id.tv_student_count).getVisibility());
    }
}
