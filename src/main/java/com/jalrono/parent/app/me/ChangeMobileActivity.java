/*
 * Lets the signed-in user change their mobile number with an SMS code. The code button sends a
 * code request; once the server confirms, a 60-second countdown starts, driven by a Handler that
 * reposts runnable every second. is_count_down blocks new code requests until the countdown ends.
 * A TextWatcher on both inputs only restyles the two buttons, while onClick re-checks the inputs
 * before saving. A successful save logs the account out, and from then on both the dialog's button
 * and the back key go to LoginActivity.
 */
package com.jalrono.parent.app.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.util.StringUtils;
import com.jalrono.parent.util.TLog;

import cz.msebera.android.httpclient.Header;

public class ChangeMobileActivity extends BaseActivity {
    public ChangeMobileActivity() {
    }

    /**
     * Countdown length in seconds; total_sec restarts from it after each run.
     */
    final int SECS = 60;

    public static void show(Context context) {
        Intent intent = new Intent(context, ChangeMobileActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_sms_code)
    Button m_btn_sms_code;

    @BindView(R.id.btn_save)
    Button m_btn_save;

    @BindView(R.id.et_user_mobile)
    EditText m_et_user_mobile;

    @BindView(R.id.et_sms_code)
    EditText m_et_sms_code;


    User loginUser;
    AlertDialog dialog;


    @SuppressWarnings("deprecation")
    @Override
    protected void initWidget() {
        super.initWidget();

        loginUser = AccountHelper.getUser();

        m_et_user_mobile.addTextChangedListener(editclick);
        m_et_sms_code.addTextChangedListener(editclick);

        String mobile = loginUser.getUser_mobile();
        if (!StringUtils.isEmpty(mobile)) {


        }



    }
    /**
     * Set once the server accepts the new number and the account is logged out, so back opens
     * LoginActivity instead of closing the screen.
     */
    boolean isChangeed;
    @Override
    public void onBackPressed() {
        if (isChangeed) {
            LoginActivity.show(mContext, 4);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_mobile;
    }

    int total_sec = SECS;
    boolean is_count_down = false;
    /**
     * Created on the activity's thread during construction, so runnable updates the button on that
     * thread.
     */
    Handler countDownHandler = new Handler();
    /**
     * Each tick lowers total_sec and reposts itself after 1000 ms. Starting from 60, the button
     * reads 59s after one second; on the 60th tick total_sec reaches 0, the retry text shows,
     * total_sec resets to 60 and the button turns orange again. Once is_count_down is cleared, the
     * next tick does nothing and the chain stops.
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            if (is_count_down) {
                total_sec--;
                if (total_sec == 0) {
                    is_count_down = false;
                    m_btn_sms_code.setText("重新获取");
                    total_sec = SECS;
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                } else {
                    m_btn_sms_code.setText(total_sec + "s");
                    countDownHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * A countdown still running when the screen closes stops here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownHandler.removeCallbacks(runnable);
    }

    /**
     * If nothing has focus, getCurrentFocus returns null and the empty catch swallows the
     * resulting exception, so the tap simply does nothing.
     */
    void tryCloseKey() {
        try {
            ((InputMethodManager)(getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception ex) {


        }
    }

    @OnClick({R.id.lay_main, R.id.btn_sms_code, R.id.btn_save})
    @Override
    public void onClick(View view) {
        // Both inputs are read on every click, though only the save and code cases use them.
        String mobile = m_et_user_mobile.getText().toString();
        String sms_code = m_et_sms_code.getText().toString();
        switch (view.getId()) {
            case R.id.lay_main:
                tryCloseKey();
                break;
            case R.id.btn_save:
                // Save is validated here rather than by the button's styling, so taps on a grey
                // save button still reach these checks.
                if (StringUtils.isEmpty(mobile)) {
                    AppContext.showToast("请输入手机号");
                    break;
                }
                if (StringUtils.isEmpty(sms_code)) {
                    AppContext.showToast("请输入手机验证码");
                    break;
                }
                OSChinaApi.edit_mobile(mobile,sms_code,new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        AppContext.showCommonError(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        isChangeed = true;
                        // The account is logged out as soon as the server accepts the new number,
                        // before the user taps the dialog.
                        AccountHelper.logout();
                        dialog = DialogHelper.getChangeMobileDialog(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                LoginActivity.show(mContext, 4);
                                finish();
                            }
                        }).show();
                        // Cleared after show, so only the dialog layout's own background shows.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                });
                break;
            case R.id.btn_sms_code:
                // Taps while is_count_down is set are ignored. The mobile field is not checked
                // here; only the button colour reflects whether it is empty.
                if (!is_count_down) {
                    OSChinaApi.edit_mobile_code(mobile, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // A failed request leaves the button able to send again.
                            is_count_down = false;
                            AppContext.showCommonError(s);

                            TLog.i("RESULT", s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {

                            TLog.i("RESULT", s);
                            AppContext.showToast("验证码发送成功");
                            is_count_down = true;
                            // The countdown and grey styling start only after the server confirms
                            // the code was sent. A tick still queued by an earlier reply is
                            // dropped, so only one countdown runs.
                            countDownHandler.removeCallbacks(runnable);
                            countDownHandler.postDelayed(runnable, 1000);
                            m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                            m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);
                        }
                    });
                }
                break;
        }
    }
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (m_et_user_mobile.getText().toString().length() > 0) {
                if (!is_count_down) {
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                }
            }
            else {
                m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);
            }

            if (m_et_user_mobile.getText().toString().length() > 0 && m_et_sms_code.getText().toString().length() > 0) {
                m_btn_save.setTextColor(getResources().getColor(R.color.white));
                m_btn_save.setBackgroundResource(R.drawable.bg_button_orange);
            }
            else {
                m_btn_save.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_save.setBackgroundResource(R.drawable.bg_button);
            }
        }
    };


}
