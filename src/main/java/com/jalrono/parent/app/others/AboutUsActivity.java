package com.jalrono.parent.app.others;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrono.parent.R;
import com.jalrono.parent.app.main.update.CheckUpdateManager;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.widget.TitleBar;

/**
 * 关于我们：应用名称、简介，以及手动检查更新。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;

    public static void show(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleBar.setTitle("关于我们");
    }

    @OnClick(R.id.rl_check_update)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check_update:
                // With dialogs: a wait dialog, then "已经是新版本了" or the update screen, which
                // opens even when update prompts are turned off.
                new CheckUpdateManager(this, true).checkUpdate(true);
                break;
        }
    }
}
