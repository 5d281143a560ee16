package com.jalrono.parent.base.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.TitleBar;

/**
 * A title bar over tabs and a ViewPager, one page per PagerInfo. The pages are child fragments.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    @BindView(R.id.tab_nav)
    TabLayout mTabNav;
    @BindView(R.id.base_viewPager)
    ViewPager mBaseViewPager;

    protected TitleBar mTitleBar;

    /**
     * Tabs in array order.
     */
    protected abstract PagerInfo[] getPagers();

    /**
     * The title string resource; 0 for none (the subclass then calls setTitle).
     */
    protected abstract int getTitleRes();

    /**
     * The first text of the title bar's "more" slot; null leaves it empty.
     */
    protected abstract String getMoreTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleBar = (TitleBar) root.findViewById(R.id.lay_titlebar);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setMoreTitle(getMoreTitle(), true);

        final PagerInfo[] pagers = getPagers();
        mBaseViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PagerInfo info = pagers[position];
                return Fragment.instantiate(mContext, info.clx.getName(), info.args);
            }

            @Override
            public int getCount() {
                return pagers.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pagers[position].title;
            }
        });
        mTabNav.setupWithViewPager(mBaseViewPager);
    }

    public void setTitle(String title) {
        mTitleBar.setTitle(title);
    }

    public static class PagerInfo {
        private String title;
        private Class<?> clx;
        private Bundle args;

        public PagerInfo(String title, Class<?> clx, Bundle args) {
            this.title = title;
            this.clx = clx;
            this.args = args;
        }
    }
}
