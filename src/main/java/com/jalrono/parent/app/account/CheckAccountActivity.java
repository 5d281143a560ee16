/*
 * Lets a parent confirm a mobile number by SMS code and set a new password, then signs them in and
 * opens the main screen. The number comes prefilled and locked when an earlier login stored it
 * under "login_mobile", and one shared text watcher recolours the two buttons as the three fields
 * fill. The code button starts a 60-second countdown driven by a Handler and requests a code. The
 * save button sends number, code and password; a parsed LoginResult goes through
 * AccountHelper.login before the account is remembered, the token attached to API calls and the
 * login time stored.
 */
package com.jalrono.parent.app.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.LoginResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class CheckAccountActivity extends BaseActivity {
    @BindView(R.id.btn_sms_code)
    TextView m_btn_sms_code;

    @BindView(R.id.iv_eye)
    ImageView m_iv_eye;

    @BindView(R.id.btn_save)
    Button m_btn_save;

    @BindView(R.id.et_user_login_name)
    TextView m_et_user_login_name;
    @BindView(R.id.et_password)
    EditText m_et_password;
    @BindView(R.id.et_sms_code)
    EditText m_et_sms_code;

    /**
     * Countdown length in seconds; total_sec counts down from it and is reset to it when a run
     * ends.
     */
    final int SECS = 60;
    int total_sec = SECS;
    /**
     * True while a countdown runs; it blocks a second code request and keeps the code button grey.
     */
    boolean is_count_down = false;
    /**
     * Tracks whether the password is currently shown as plain text.
     */
    boolean isShowPsw = false;


    @Override
    protected void initData() {
        super.initData();
        // AccountHelper.login stores this number on an earlier sign-in; when present the field is
        // filled and made unfocusable so it cannot be edited here.
        String mobile = AppContext.get("login_mobile", "");
        if (!StringUtils.isEmpty(mobile)) {
            m_et_user_login_name.setText(mobile);
            //不可操作
            m_et_user_login_name.setCursorVisible(false);
            m_et_user_login_name.setFocusable(false);
            m_et_user_login_name.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // One watcher serves all three fields, since it rereads every field on each change.
        m_et_password.addTextChangedListener(editclick);
        m_et_user_login_name.addTextChangedListener(editclick);
        m_et_sms_code.addTextChangedListener(editclick);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_check_account;
    }


    @Override
    @OnClick({R.id.btn_sms_code, R.id.btn_save, R.id.iv_eye, R.id.lay_main})
    public void onClick(View v) {
        // All three fields are read on every click, including the clicks that use none of them.
        String user_login_name = m_et_user_login_name.getText().toString();
        String sms_code = m_et_sms_code.getText().toString();
        String password = m_et_password.getText().toString();

        switch (v.getId()) {
            case R.id.lay_main:
                tryCloseKey();
                break;

            case R.id.iv_eye:
                // Flips between plain text and masked dots, with the eye icon matching the current
                // mode.
                isShowPsw = isShowPsw ? false : true;
                if (isShowPsw) {
                    m_et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_open);
                } else {
                    m_et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_close);
                }

                break;
            case R.id.btn_sms_code://获取短信验证码
                // Only the format is checked, via StringUtils.isMobile; an invalid number leaves
                // the countdown and the request untouched.
                if (!StringUtils.isMobile(user_login_name)) {
                    AppContext.showToast("请输入正确的手机号");
                    return;
                }
                // While a countdown runs, further taps do nothing, so only one code request and
                // one Handler chain exist at a time; the first tick fires after one second.
                if (!is_count_down) {
                    is_count_down = true;
                    countDownHandler.postDelayed(runnable, 1000);
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);

                    OSChinaApi.auth_forget_password_code(user_login_name, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            AppContext.showCommonError(s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            AppContext.showToast("验证码发送成功");
                        }
                    });
                }

                break;

            case R.id.btn_save://验证手机号
                // Only emptiness is checked here; the number's format is not rechecked before
                // submitting.
                if (StringUtils.isEmpty(user_login_name)) {
                    AppContext.showToast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(sms_code)) {
                    AppContext.showToast("请输入手机验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    AppContext.showToast("请输入新密码");
                    return;
                }
                OSChinaApi.submit_mobile_validate(user_login_name, user_login_name,
                        sms_code, password, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                AppContext.showCommonError(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // The response body is parsed as a LoginResult; when parsing gives
                                // null nothing further happens and no message is shown.
                                Type type = new TypeToken<LoginResult>() {
                                }.getType();
                                LoginResult result = null;
                                result = AppOperator.createGson().fromJson(s, type);
                                if (result != null) {
                                    User user = result.getUser();
                                    // Order matters: login must cache the user before getToken can
                                    // build the header value handed to OSChinaApi.addToken.
                                    if (AccountHelper.login(user, headers)) {
                                        holdAccount();
                                        OSChinaApi.addToken(AccountHelper.getToken());
                                        // Stored in whole seconds, e.g. 12,345 ms becomes 12.
                                        AppContext.set("login_time", (System.currentTimeMillis() / 1000));
                                        loginSuccess();
                                    } else {
                                        AppContext.showToast("登录异常");
                                    }

                                }
                            }
                        });
                break;

            default:
                break;
        }
    }

    private void loginSuccess() {
        //登录成功之后跳转到首页
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from the main screen does not return here.
        finish();
    }

    /**
     * 记住登录账号
     */
    private void holdAccount() {
        // The trimmed number is saved under "holdUsernameKey" in the private "hold_account"
        // preferences; apply writes in the background, and an empty number is skipped.
        String username = m_et_user_login_name.getText().toString().trim();

        if (!TextUtils.isEmpty(username)) {
            SharedPreferences sp = getSharedPreferences("hold_account",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();

            edit.putString("holdUsernameKey", username);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
        }

    }


    final Handler countDownHandler = new Handler();

    /**
     * One tick per second: total_sec drops by one and the button shows the remainder, e.g. 60
     * becomes "59s" after the first second. When it reaches 0, after 60 ticks, the flag clears,
     * the counter resets to 60 and the button turns orange with a retry label. A tick arriving
     * after the flag is cleared does nothing and is not reposted.
     */
    Runnable runnable = new Runnable() {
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

    void tryCloseKey() {
        try {
            // If no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed, so tapping the background then does nothing.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; every item, handled or not, is reported as consumed by returning
        // true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    public static void show(Context context) {
        // Static launcher for this screen from any caller holding a Context.
        Intent intent = new Intent(context, CheckAccountActivity.class);
        context.startActivity(intent);
    }

    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //验证码按钮事件
            if (m_et_user_login_name.getText().toString().length() > 0) {
                if (!is_count_down) {//避免第一次点击时，间隔未到时为灰色
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                }
            } else {
                m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);
            }
            //提交按钮事件
            if (m_et_password.getText().toString().length() > 0 &&
                    m_et_user_login_name.getText().toString().length() > 0
                    && m_et_sms_code.getText().toString().length() > 0) {
                m_btn_save.setTextColor(getResources().getColor(R.color.white));
                m_btn_save.setBackgroundResource(R.drawable.bg_button_orange);
            } else {
                m_btn_save.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_save.setBackgroundResource(R.drawable.bg_button);
            }
        }
    };

}
