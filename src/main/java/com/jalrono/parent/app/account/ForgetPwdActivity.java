/*
 * Resets a forgotten password: the user enters a mobile number, asks for an SMS code, then submits
 * the code with a new password. onClick handles every tap. A successful code request starts a
 * one-second countdown that posts runnable on countDownHandler. is_count_down and total_sec are
 * shared by onClick, that runnable and the text watcher. The watcher only restyles the code and
 * save buttons as the fields fill, so onClick still checks the fields itself. A successful save
 * closes the screen.
 */
package com.jalrono.parent.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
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

import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.btn_sms_code)
    TextView  m_btn_sms_code;
    /**
     * Length of the countdown in seconds, and the value total_sec goes back to when a countdown
     * ends.
     */
    final  int SECS=60;//60秒
    /**
     * Seconds left in the current countdown. Only runnable lowers it, one per tick.
     */
    int total_sec=SECS;
    @BindView(R.id.et_user_login_name)
    TextView  m_et_user_login_name;
    @BindView(R.id.et_sms_code)
    EditText m_et_sms_code;
    @BindView(R.id.et_password)
    EditText m_et_password;
    @BindView(R.id.btn_save)
    Button m_btn_save;
    @BindView(R.id.iv_eye)
    ImageView m_iv_eye;
    /**
     * True from a successful code send until the countdown reaches zero. While it is true, taps on
     * the code button send no request and the watcher leaves the button grey.
     */
    boolean is_count_down=false;
    /**
     * Whether the password is shown as plain text. The eye icon flips it.
     */
    boolean isShowPsw=false;

    @Override
    protected void initData() {
        super.initData();
        AppContext.get("login_mobile","");
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        // One watcher on all three fields, so both buttons are restyled after an edit to any of
        // them.
        m_et_password.addTextChangedListener(editclick);
        m_et_user_login_name.addTextChangedListener(editclick);
        m_et_sms_code.addTextChangedListener(editclick);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.btn_save,R.id.iv_eye,R.id.btn_sms_code,R.id.lay_main})
    @Override
    public void onClick(View view) {

        // All three fields are read on every tap, including taps on the eye icon and the
        // background, which ignore them.
        String user_login_name=m_et_user_login_name.getText().toString();
        String sms_code=m_et_sms_code.getText().toString();
        String password=m_et_password.getText().toString();

        switch (view.getId()){
            case R.id.btn_save: {
                // Checks run in this order, and the first empty field shows its toast and stops.
                // Only emptiness is checked here, so the number is not tested with isMobile as it
                // is for the code button.
                if (StringUtils.isEmpty(user_login_name))
                {
                    AppContext.showToast("请输入手机号");
                    break;
                }
                if (StringUtils.isEmpty(sms_code))
                {
                    AppContext.showToast("请输入手机验证码");
                    break;
                }
                if (StringUtils.isEmpty(password))
                {
                    AppContext.showToast("请输入新密码");
                    break;
                }
                // The reply arrives asynchronously. On success a toast shows and finish() closes
                // the screen. On failure the server body goes to showCommonError and the screen
                // stays.
                OSChinaApi.forget_password(user_login_name, sms_code,password, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        AppContext.showCommonError(responseString);
                    }
                });
                break;
            }
            case R.id.iv_eye:
                // Flip first, then apply: HideReturnsTransformationMethod shows the text plainly,
                // and PasswordTransformationMethod masks it again.
                isShowPsw=!isShowPsw;
                if (isShowPsw) {
                    //显示密码,设置为可见密码
                    m_et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_open);
                } else{
                    m_et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_close);
                }
                break;
            case R.id.btn_sms_code:
                // A code is requested only for a number that passes isMobile. A malformed number
                // shows the toast and sends nothing.
                if (!StringUtils.isMobile(user_login_name))
                {
                    AppContext.showToast("请输入正确的手机号");
                    break;
                }
                // A tap while a countdown is running does nothing. The flag is set only in
                // onSuccess below.
                if (!is_count_down)
                    OSChinaApi.auth_forget_password_code(user_login_name,new TextHttpResponseHandler(){
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            AppContext.showToast("验证码发送成功");
                            is_count_down=true;
                            // The first tick comes one second later. With SECS at 60 the label
                            // runs 59s, 58s ... 1s, and the button resets on the next tick. A
                            // tick still queued by an earlier reply is dropped, so only one
                            // countdown runs.
                            countDownHandler.removeCallbacks(runnable);
                            countDownHandler.postDelayed(runnable, 1000);
                            // Grey styling marks the button as waiting until the countdown ends.
                            m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                            m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Leaving the flag false after a failed request lets the user tap
                            // again at once.
                            is_count_down=false;
                            AppContext.showCommonError(responseString);
                        }
                    });
                break;
            case R.id.lay_main:
                tryCloseKey();
                break;
        }
    }
    /**
     * Hides the soft keyboard from the focused view's window. When nothing has focus,
     * getCurrentFocus() returns null, the exception is caught, and the tap has no effect.
     */
    void tryCloseKey() {
        try {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch(Exception e)
        {

        }
    }
    //定义一个计时Handler

    //1、创建定时器对象
    Handler countDownHandler=new Handler();
    //2、创建一个Runnable对象
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            //倒计时每秒减1
            if (is_count_down)
            {
                // Each tick first checks is_count_down, so a tick that runs after a reset changes
                // nothing.
                total_sec--;
                // At zero the label becomes the retry text, total_sec is restored so the next
                // countdown starts from SECS, and the button turns orange again. No further tick
                // is posted, which ends the loop.
                if (total_sec==0)
                {
                    is_count_down=false;
                    m_btn_sms_code.setText("重新获取");
                    total_sec=SECS;
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                }
                else
                {
                    // Shows the seconds left, for example "42s", and queues the next tick one
                    // second later.
                    m_btn_sms_code.setText(total_sec+"s");
                    // 再次发送消息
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
     * Only afterTextChanged does any work. It recomputes both button styles from the current text
     * of the fields, not from the edit itself.
     */
    private TextWatcher editclick = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The code button turns orange only when the number field is non-empty and no
            // countdown is running. An empty number always greys it, even during a countdown.
            if (m_et_user_login_name.getText().toString().length() > 0) {
                if (!is_count_down) {
                    m_btn_sms_code.setTextColor(getResources().getColor(R.color.white));
                    m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_orange_min);
                }
            } else {
                m_btn_sms_code.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_sms_code.setBackgroundResource(R.drawable.bg_button_min);
            }
            // The save button turns orange only when all three fields are non-empty.
            if (m_et_password.getText().toString().length() > 0 && m_et_user_login_name.getText().toString().length() > 0
                    && m_et_sms_code.getText().toString().length() > 0) {
                m_btn_save.setTextColor(getResources().getColor(R.color.white));
                m_btn_save.setBackgroundResource(R.drawable.bg_button_orange);
            } else {
                m_btn_save.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_save.setBackgroundResource(R.drawable.bg_button);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow acts as back. The method returns true for every item, so all
        // menu items count as handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
    /**
     * Starts the screen with no extras.
     */
    public static void show(Context context) {
        Intent intenet=new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intenet);
    }
}
