/*
 * Resets the account password with an SMS code. initWidget fills and locks the mobile field from
 * the logged-in user, and one TextWatcher on all three fields recolors the SMS and save buttons as
 * they fill. A successful code request sets is_count_down and starts a Handler-driven Runnable
 * that ticks once per second from 60. While it runs, new requests are refused and the SMS button
 * stays gray. Save checks the three fields, sends them, and closes the screen on success or shows
 * the server message for status 422 or 480.
 */
package com.jalrono.parent.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonResult;
import com.jalrono.parent.api.bean.FindPasswordErrors;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.StringUtils;
import com.jalrono.parent.util.TLog;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class ResetPwdActivity extends BaseActivity {



    @BindView(R.id.et_user_mobile)
    EditText m_et_user_mobile;
    @BindView(R.id.et_sms_code)
    EditText m_et_sms_code;

    @BindView(R.id.et_password)
    EditText m_et_password;

    @BindView(R.id.btn_save)
    Button m_btn_save;

    @BindView(R.id.btn_sms_code)
    Button m_btn_sms_code;


    @BindView(R.id.iv_eye)
    ImageView m_iv_eye;

    /**
     * Countdown length in seconds; total_sec counts down from it and is set back to it when it
     * reaches zero.
     */
    final int SECS = 60;
    int total_sec = SECS;

    /**
     * Only its mobile number is read, in initWidget.
     */
    User loginUser;

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_pwd;
    }

    /**
     * True only between a successful code request and the tick that reaches zero. It blocks repeat
     * requests and keeps the watcher from re-brightening the SMS button.
     */
    boolean is_count_down = false;

    @Override
    protected void initWidget() {
        super.initWidget();
        loginUser = AccountHelper.getUser();


        // The listeners are added before the mobile is filled in below, so that setText fires the
        // watcher and the SMS button already looks active.
        m_et_password.addTextChangedListener(editclick);
        m_et_user_mobile.addTextChangedListener(editclick);
        m_et_sms_code.addTextChangedListener(editclick);


        String mobile = loginUser.getUser_mobile();
        // An account that already has a mobile gets it filled in and locked against focus, so only
        // the code and password can be typed.
        if (!StringUtils.isEmpty(mobile)) {
            m_et_user_mobile.setText(mobile);
            m_et_user_mobile.setCursorVisible(false);
            m_et_user_mobile.setFocusable(false);
// 禁止进入触摸模式
            m_et_user_mobile.setFocusableInTouchMode(false);

        }
    }

    /**
     * getCurrentFocus() returns null when no view has focus; the resulting exception is caught and
     * the keyboard is left as it is.
     */
    void tryCloseKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }

    }


    /**
     * Created with the activity on the main thread, so the ticks it runs may update the button.
     */
    Handler countDownHandler = new Handler();
    /**
     * Each run is one tick. From 60, the first tick shows "59s" and reschedules itself. The
     * sixtieth tick reaches 0, shows the retry text, resets total_sec to 60 and restores the
     * orange look. If is_count_down is false, it does nothing and stops.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (is_count_down) {
                //表示计时没有结束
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
     * Whether the password is shown as plain text; flipped by each tap on the eye icon.
     */
    boolean isShowPsw = false;


    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty mobile brightens the SMS button unless a countdown is running. An empty
            // mobile grays it even during a countdown. Only the look changes here; whether a
            // request is sent depends on is_count_down alone.
            if (m_et_user_mobile.getText().toString().length() > 0) {
                if (!is_count_down) {
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                }

            } else {
                m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);

            }


            // The save button looks active only when all three fields hold text; the click handler
            // checks them again on its own.
            if (m_et_user_mobile.getText().toString().length() > 0
                    && m_et_password.getText().toString().length() > 0
                    && m_et_sms_code.getText().toString().length() > 0) {

                m_btn_save.setTextColor(getResources().getColor(R.color.white));
                m_btn_save.setBackgroundResource(R.drawable.bg_button_orange);

            } else {
                m_btn_save.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_save.setBackgroundResource(R.drawable.bg_button);

            }


        }
    };

    @OnClick({R.id.lay_main, R.id.btn_sms_code, R.id.btn_save,R.id.iv_eye})
    @Override
    public void onClick(View view) {
        // All three fields are read on every click, even for taps that use none of them.
        String mobile = m_et_user_mobile.getText().toString();
        String sms_code = m_et_sms_code.getText().toString();
        String password = m_et_password.getText().toString();

        switch (view.getId()) {

            // Tapping the background closes the soft keyboard.
            case R.id.lay_main: {
                tryCloseKey();
                break;
            }
            case R.id.btn_sms_code: {
                if (!is_count_down) {
                    OSChinaApi.revise_password_code(mobile, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // On failure no countdown starts, so the button can be tapped again at
                            // once.
                            AppContext.showCommonError(responseString);
                            is_count_down = false;

                            TLog.i("RESULT", responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            TLog.i("RESULT", responseString);
                            AppContext.showToast("验证码发送成功");

                            is_count_down = true;
                            // The first tick comes one second later and shows 59s. A tick still
                            // queued by an earlier reply is dropped, so only one countdown runs.
                            countDownHandler.removeCallbacks(runnable);
                            countDownHandler.postDelayed(runnable, 1000);
                            // Grayed for the length of the countdown; the zero tick turns it
                            // orange again.
                            m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                            m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);


                        }
                    });

                }

                break;
            }

            case R.id.btn_save: {
                // Checked in order mobile, code, password; the first empty one shows its prompt
                // and no request is sent.
                if (StringUtils.isEmpty(mobile)) {
                    AppContext.showToast("请输入手机号");
                    break;
                }
                if (StringUtils.isEmpty(sms_code)) {
                    AppContext.showToast("请输入手机验证码");
                    break;
                }
                if (StringUtils.isEmpty(password)) {
                    AppContext.showToast("请输入新密码");
                    break;
                }

                OSChinaApi.revise_password(mobile, sms_code, password,
                        new TextHttpResponseHandler() {

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                // String.valueOf writes a null body as the text "null".
                                Log.i("RESULT", String.valueOf(responseString));
                                // The TypeToken keeps the generic argument, so Gson builds a
                                // CommonResult holding FindPasswordErrors.
                                Type type = new TypeToken<CommonResult<FindPasswordErrors>>() {
                                }.getType();
                                CommonResult<FindPasswordErrors> commonResult = null;
                                try {
                                    // A body that fails to parse is caught here and leaves
                                    // commonResult null.
                                    commonResult = (CommonResult<FindPasswordErrors>) AppOperator.createGson().fromJson(responseString, type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Tests the status code inside the response body, not the HTTP
                                // statusCode. Only 422 and 480 show a message; other failures,
                                // with no body or one that is not JSON among them, show nothing.
                                if (commonResult != null && (commonResult.getStatus_code() == 422 || commonResult.getStatus_code() == 480)) {
                                    AppContext.showToast(commonResult.getMessage());
                                }


                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {


                                AppContext.showToast("密码修改成功");
                                // Closes the screen after the success message.
                                finish();

                            }
                        });


                break;
            }

            case R.id.iv_eye: {
                isShowPsw = !isShowPsw;

                if (isShowPsw) {
                    // HideReturnsTransformationMethod shows the characters plainly;
                    // PasswordTransformationMethod masks them again.
                    m_et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_open);
                } else {
                    m_et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_close);
                }


                break;
            }


        }

    }


    /**
     * No extras are passed; the screen takes the mobile from the logged-in account.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }


}
