package com.jalrono.parent.app.others;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jalrono.parent.R;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.base.activities.BaseActivity;

/**
 * 首次启动的引导页。LaunchActivity opens it on the first launch and closes itself, so the start
 * button goes on the way LaunchActivity would have: the main screen when logged in, else login.
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_welcome_guide;
    }

    @OnClick(R.id.btn_start)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                if (AccountHelper.isLogin()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.show(mContext, 1);
                }
                finish();
                break;
        }
    }
}
