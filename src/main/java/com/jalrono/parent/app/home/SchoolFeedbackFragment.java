/*
 * Sets up the school feedback screen as a two-tab pager: course evaluations and stage feedback.
 * Each tab fragment is created by the base pager from its class, with no arguments. The title
 * bar's "more" area shows the current child's name from AccountHelper. Tapping it opens the
 * child-selection screen, and onResume writes the name again so that a change made there shows
 * when the user returns.
 */
package com.jalrono.parent.app.home;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.fragments.BaseViewPagerFragment;

public class SchoolFeedbackFragment extends BaseViewPagerFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    @Override
    protected PagerInfo[] getPagers() {
        // Tab order here is the order shown. Each third argument is null, so the tab fragments
        // receive no bundle.
        return new PagerInfo[]{
                new PagerInfo("课程评价", CourseEvalFragment.class, null),
                new PagerInfo("阶段反馈", StageFeedbackFragment.class, null),
        };
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("学校反馈");
        // The base class's initData runs first, so mTitleBar is assumed to exist by this point.
        mTitleBar.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChildActivity.show(mContext);
            }
        });
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getMoreTitle() {
        // Gives the initial "more" title. With no child selected it returns null.
        ChildInfo childInfo = AccountHelper.getChild();
        return childInfo != null ? childInfo.getUser_full_name()
                : null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. When no child is set, the previous title text is left as it was.
        ChildInfo childInfo = AccountHelper.getChild();
        if (childInfo != null) {
            mTitleBar.setMoreTitle(childInfo.getUser_full_name(), true);
        }
    }
}
