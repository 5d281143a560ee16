package com.jalrono.parent.app.others;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

/**
 * 意见反馈：把输入的内容连同当前用户 id 发给服务器，成功后关闭。
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_feedback)
    EditText m_et_feedback;

    public static void show(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleBar.setTitle("意见反馈");
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: {
                String content = m_et_feedback.getText().toString().trim();
                // Blank text is refused before any request.
                if (content.isEmpty()) {
                    AppContext.showToast("请输入反馈内容");
                    break;
                }
                OSChinaApi.pubFeedback(AccountHelper.getUserId(), content, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("感谢您的反馈");
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        AppContext.showCommonError(responseString);
                    }
                });
                break;
            }
        }
    }
}
