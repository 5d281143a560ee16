package com.jalrono.parent.app.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrono.parent.R;
import com.jalrono.parent.app.home.HomeTabFragment;
import com.jalrono.parent.app.main.tabs.MessageTabFragment;
import com.jalrono.parent.app.main.tabs.TrackTabFragment;
import com.jalrono.parent.app.main.update.CheckUpdateManager;
import com.jalrono.parent.app.me.UserInfoFragment;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.interf.OnTabReselectListener;

/**
 * 主界面：首页、成长、消息、我的四个标签。
 * It is singleTask: "ACTION_FINISH" (sent by the login screen on exit) closes it, and
 * "ACTION_Practice" (sent after a practice paper is submitted) brings it back to the front.
 */
public class MainActivity extends BaseActivity {

    private static final String ACTION_FINISH = "ACTION_FINISH";

    /**
     * Tab fragments in tab order; each is added on its first selection and then hidden or shown.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {
            HomeTabFragment.class, TrackTabFragment.class, MessageTabFragment.class, UserInfoFragment.class
    };

    @BindView(R.id.tab_home)
    TextView mTabHome;
    @BindView(R.id.tab_track)
    TextView mTabTrack;
    @BindView(R.id.tab_message)
    TextView mTabMessage;
    @BindView(R.id.tab_me)
    TextView mTabMe;

    private TextView[] mTabs;
    private int mCurrentTab = -1;

    /**
     * A screen that wants the back press first returns true when it has used it.
     */
    public interface TurnBackListener {
        boolean onTurnBack();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Started fresh with ACTION_FINISH there is nothing to close but this screen.
        if (ACTION_FINISH.equals(getIntent().getAction())) {
            finish();
            return;
        }
        mTabs = new TextView[]{mTabHome, mTabTrack, mTabMessage, mTabMe};
        selectTab(0);
    }

    @Override
    protected void initData() {
        super.initData();
        if (isFinishing())
            return;
        // 启动时检查新版本，不显示等待框；有新版本时打开 UpdateActivity
        new CheckUpdateManager(this, false).checkUpdate(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (ACTION_FINISH.equals(intent.getAction())) {
            finish();
        }
        // ACTION_Practice needs nothing more: singleTask has already cleared the screens above.
    }

    @OnClick({R.id.tab_home, R.id.tab_track, R.id.tab_message, R.id.tab_me})
    @Override
    public void onClick(View v) {
        int index;
        switch (v.getId()) {
            case R.id.tab_home:
                index = 0;
                break;
            case R.id.tab_track:
                index = 1;
                break;
            case R.id.tab_message:
                index = 2;
                break;
            case R.id.tab_me:
                index = 3;
                break;
            default:
                return;
        }
        if (index == mCurrentTab) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(getTabTag(index));
            if (fragment instanceof OnTabReselectListener) {
                ((OnTabReselectListener) fragment).onTabReselect();
            }
        } else {
            selectTab(index);
        }
    }

    private void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every other tab is hidden, including ones restored by the system after a restart.
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(getTabTag(i));
            if (i == index) {
                if (fragment == null) {
                    fragment = Fragment.instantiate(this, TAB_FRAGMENTS[i].getName());
                    transaction.add(R.id.main_container, fragment, getTabTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Run now, so a quick second tap finds the fragment added by this one.
        transaction.commitNow();
        mCurrentTab = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_red : R.color.gray88));
        }
    }

    private String getTabTag(int index) {
        return "main_tab_" + index;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getTabTag(mCurrentTab));
        if (fragment instanceof TurnBackListener && ((TurnBackListener) fragment).onTurnBack()) {
            return;
        }
        super.onBackPressed();
    }
}
