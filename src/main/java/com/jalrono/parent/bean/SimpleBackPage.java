/*
 * Maps each page to an integer key, a title string resource and the fragment class that shows it.
 * Callers pass the integer around and resolve it back with getPageByValue, then read the title and
 * class from the matching constant. Keys are unique but not contiguous, so gaps such as 2 or 7 map
 * to no page.
 */
package com.jalrono.parent.bean;

import com.jalrono.parent.R;
import com.jalrono.parent.app.fragment.BrowserFragment;
import com.jalrono.parent.app.fragment.HomeworkPracticeFragment;
import com.jalrono.parent.app.fragment.HomeworkPracticeReportFragment;
import com.jalrono.parent.app.fragment.MessageSettingFragment;
import com.jalrono.parent.app.fragment.NotebookFragment;
import com.jalrono.parent.app.fragment.OnlinePracticeFragment;
import com.jalrono.parent.app.fragment.SettingsFragment;
import com.jalrono.parent.app.fragment.UserInfoEditFragment;
import com.jalrono.parent.app.home.AcademicReportFragment;
import com.jalrono.parent.app.home.HomeTabFragment;
import com.jalrono.parent.app.home.HomeworkFragment;
import com.jalrono.parent.app.home.InteractiveTeachingFragment;
import com.jalrono.parent.app.home.NewsDetailFragment;
import com.jalrono.parent.app.home.SchoolFeedbackDetailFragment;
import com.jalrono.parent.app.home.SchoolFeedbackFragment;
import com.jalrono.parent.app.me.UserInfoFragment;

public enum SimpleBackPage {
    // 设置
    SETTING(1, R.string.actionbar_title_setting, SettingsFragment.class),
    // 作业
    Homework(3, R.string.actionbar_title_homework, HomeworkFragment.class),
    // 笔记
    Notebook(4, R.string.actionbar_title_notebook, NotebookFragment.class),
    // 课程表
    InteractiveTeaching(5, R.string.actionbar_title_timetable, InteractiveTeachingFragment.class),
    // 编辑用户信息
    UserInfoEdit(6, R.string.actionbar_title_edit, UserInfoEditFragment.class),
    // 练习
    OnlinePractice(8, R.string.actionbar_title_edit, OnlinePracticeFragment.class),
    // 消息设置
    MESSAGESETTING(17, R.string.actionbar_title_msgsetting, MessageSettingFragment.class),
    HomeTab(19, R.string.actionbar_title_edit, HomeTabFragment.class),
    UserInfo(20, R.string.actionbar_title_edit, UserInfoFragment.class),
    BROWSER(26, R.string.app_name, BrowserFragment.class),
    HomeworkPractice(27, R.string.actionbar_title_edit, HomeworkPracticeFragment.class),
    HomeworkPracticeDetail(28, R.string.actionbar_title_edit, HomeworkPracticeReportFragment.class),

    SchoolFeedback(36, R.string.actionbar_title_edit, SchoolFeedbackFragment.class),
    SchoolFeedbackDetail(37, R.string.actionbar_title_edit, SchoolFeedbackDetailFragment.class),
    NewsDetail(38, R.string.actionbar_title_edit, NewsDetailFragment.class),
    AcademicReport(39, R.string.actionbar_title_edit, AcademicReportFragment.class);

    /**
     * Lookup key matched by getPageByValue; each constant starts with a distinct number, so a
     * value selects at most one page.
     */
    private int value;
    /**
     * String resource id for the title; many pages share actionbar_title_edit.
     */
    private int title;
    private Class<?> clz;

    private SimpleBackPage(int value, int resTitle, Class<?> clz) {
        this.value = value;
        this.title = resTitle;
        this.clz = clz;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Enum constants are single shared instances, so this change is seen by every later use of
     * that page in the process.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changing a key can make two pages share it, after which getPageByValue returns whichever is
     * declared first.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Linear scan in declaration order that returns null for an unused key; for example 2 finds
     * nothing, while 26 yields BROWSER.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage page : values()) {
            if (page.getValue() == val) {
                return page;
            }
        }
        return null;
    }


}
