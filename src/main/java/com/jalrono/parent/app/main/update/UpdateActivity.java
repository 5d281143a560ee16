/*
 * Screen for a newly found app version. show puts the Version into the intent, and initData reads
 * it back and fills the title and the two texts. The update button opens the version's download
 * URL in another app and closes this screen. onClick relies on the mVersion that initData sets.
 */
package com.jalrono.parent.app.main.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.bean.Version;
import com.jalrono.parent.widget.TitleBar;

/**
 * 新版本提示：显示新版本的说明，“立即更新”用浏览器打开它的下载地址。
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private Version mVersion;

    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        // The Version travels as a Serializable extra under "version", the key initData reads
        // back.
        intent.putExtra("version", version);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initData() {
        super.initData();
        mVersion = (Version) getIntent().getSerializableExtra("version");
        mTitleBar.setTitle("发现新版本");
        mTvVersion.setText("最新版本：" + mVersion.getCode());
        mTvMessage.setText(mVersion.getMessage());
    }

    @OnClick(R.id.btn_update)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update: {
                // The download itself is left to the browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mVersion.getDownload_url()));
                startActivity(intent);
                // Finishing leaves the browser on top instead of returning to this prompt.
                finish();
                break;
            }
        }
    }
}
