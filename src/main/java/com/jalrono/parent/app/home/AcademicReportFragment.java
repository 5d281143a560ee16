/*
 * Hosts three child pages in a base view pager and shows the selected child's full name as the
 * title bar's "more" text. Tapping that text opens the child picker screen. The name is read from
 * AccountHelper when the pager asks for it and again on every resume, so a child picked there
 * shows once the user returns. The tab and click listener methods do nothing.
 */
package com.jalrono.parent.app.home;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.fragments.BaseViewPagerFragment;

/**
 * 学业报告
 */
public class AcademicReportFragment extends BaseViewPagerFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    @Override
    protected PagerInfo[] getPagers() {
        // The array order sets the tab order. Each entry pairs a tab title with the fragment class
        // to create, and passes no arguments.
        return new PagerInfo[]{new PagerInfo("考试", ExamAnalysisFragment.class, null),
                new PagerInfo("作业", HomeworkFragment.class, null),
                new PagerInfo("入学测试", EntranceTestFragment.class, null)};
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is set from a string here, not through getTitleRes.
        setTitle("学业报告");
        mTitleBar.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChildActivity.show(mContext);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Read again on resume because the picker opened from the title bar may have changed the
        // selected child.
        ChildInfo childInfo = AccountHelper.getChild();
        if (childInfo != null) {
            mTitleBar.setMoreTitle(childInfo.getUser_full_name(), true);
        }
    }

    @Override
    protected String getMoreTitle() {
        ChildInfo childInfo = AccountHelper.getChild();
        // Null when no child is selected. onResume also leaves the title bar text unchanged in
        // that case.
        return childInfo != null ? childInfo.getUser_full_name() : null;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {

    }
}
