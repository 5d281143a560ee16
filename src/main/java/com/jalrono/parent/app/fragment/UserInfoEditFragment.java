/*
 * Data flows from the bundle into mTitle and mValue, then into the title bar and edit field; the
 * save click reads the field back, so what is sent is whatever the user left there, trimmed. The
 * request is asynchronous, and the cache and page change only in its success callback, so a failed
 * request leaves both as they were. initWidget reads mTitle and mValue, so it relies on initBundle
 * having filled them first.
 */
package com.jalrono.parent.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

/**
 * 修改昵称。The bundle gives the page title ("title") and the current nickname ("value"). The new
 * nickname is saved to the server, then to the cached user, and the page closes.
 */
public class UserInfoEditFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_value)
    EditText m_et_value;

    /**
     * Both stay null when no bundle is given; the title bar then gets null and the field is left
     * empty.
     */
    private String mTitle;
    private String mValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_edit;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mValue = bundle.getString("value");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleBar.setTitle(mTitle);
        if (mValue != null) {
            m_et_value.setText(mValue);
            // Puts the cursor after the last character, e.g. after the 5th for "abcde", so typing
            // appends to the current value.
            m_et_value.setSelection(mValue.length());
        }
    }

    /**
     * The binding routes btn_save clicks here through a debouncing listener; any other id falls
     * through the switch and does nothing.
     */
    @OnClick(R.id.btn_save)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // Trimmed first, so "  ab " is saved as "ab" and input made only of spaces counts
                // as empty.
                final String value = m_et_value.getText().toString().trim();
                // Blank input is refused before any request.
                if (value.isEmpty()) {
                    AppContext.showToast("内容不能为空");
                    break;
                }
                // value is final and captured, so the callback writes exactly the submitted text
                // into the cache even if the field is edited while the request runs.
                OSChinaApi.user_edit_nickname(value, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The profile tab re-reads the cached user when it resumes.
                        User user = AccountHelper.getUser();
                        user.setNickname(value);
                        AccountHelper.updatePartUserCache(user);
                        AppContext.showToast("修改成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // The server's response text goes to the common error toast; the field
                        // keeps its text so the user can try again.
                        AppContext.showCommonError(responseString);
                    }
                });
                break;
            }
        }
    }
}
