/*
 * Logs a user in with a mobile number and password. It stores the session through AccountHelper,
 * then either opens MainActivity or just closes, depending on the "open_source" extra. Before the
 * request, each tapped login appends the typed number to a comma-joined "key_user_list" in
 * AppContext. The more icon reads that list back without duplicates into a drop-down below the
 * username row. Back closes the screen only on a second press within three seconds, unless a
 * listener in mTurnBackListeners takes it first. A text watcher styles the login button, but
 * onClick still checks the input itself.
 */
package com.jalrono.parent.app.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.LoginResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.adapter.UserNameAdapter;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.StringUtils;
import com.jalrono.parent.util.TDevice;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * Preference key under which holdAccount keeps the last number that logged in successfully, in
     * the "hold_account" file.
     */
    public final static String HOLD_USERNAME_KEY = "holdUsernameKey";

    @BindView(R.id.et_user_login_name)
    EditText m_et_user_login_name;

    @BindView(R.id.lay_username)
    View m_lay_username;

    /**
     * Rebuilt by initListView on every tap on the more icon.
     */
    private ListView listView;

    @BindView(R.id.et_password)
    EditText m_et_password;

    @BindView(R.id.btn_login)
    Button m_btn_login;

    @BindView(R.id.iv_eye)
    ImageView m_iv_eye;

    /**
     * Uptime in milliseconds of the press that opened the current double-press window.
     */
    private long mBackPressedTime;
    private List<MainActivity.TurnBackListener> mTurnBackListeners = new ArrayList<>();

    private static final int SOURCE_FRAGMENT = 0;
    /**
     * The only open_source value for which loginSuccess starts MainActivity before finishing.
     */
    private static final int SOURCE_LAUCHER = 1;

    /**
     * Stays 0 when the intent has no "open_source" extra.
     */
    private int open_source;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("open_source"))
            open_source = getIntent().getExtras().getInt("open_source");
    }

    public static void show(Context context, int open_source) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("open_source", open_source);
        context.startActivity(intent);
    }

    /**
     * 限制输入框中不能输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {

        // Blocks input only when the inserted text is exactly a single space: returning "" drops
        // it, and null keeps the input as typed. Pasting "a b" passes unchanged, because the
        // source is not " ".
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" "))
                    return "";
                return null;
            }
        };
        // setFilters replaces every filter the field already had, including any length limit set
        // in the layout.
        editText.setFilters(new InputFilter[] {
                filter
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns false for every item, so no menu selection is consumed here.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Listeners are asked in list order, and the first one that returns true consumes the
        // press.
        for (MainActivity.TurnBackListener listener : mTurnBackListeners) {
            if (listener.onTurnBack()) {
                return;
            }
        }

        boolean isDoubleClick = true;
        if (isDoubleClick) {
            // Example: a first press at uptime 10000 stores the time and shows the toast. A second
            // press at 12500 (2500 < 3000) closes the screen. A press at 13500 instead starts a
            // new window with another toast.
            long curTime = SystemClock.uptimeMillis();
            if (curTime - mBackPressedTime < 3000) {
                // For open_source 4, MainActivity is started with action "ACTION_FINISH" before
                // this screen finishes.
                if (open_source == 4) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setAction("ACTION_FINISH");
                    startActivity(intent);
                }
                finish();
            } else {
                mBackPressedTime = curTime;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        m_et_password.addTextChangedListener(editclick);
        m_et_user_login_name.addTextChangedListener(editclick);

        // Both fields get the no-space filter.
        setEditTextInhibitInputSpace(m_et_password);
        setEditTextInhibitInputSpace(m_et_user_login_name);
    }

    @OnClick({R.id.btn_login, R.id.iv_more, R.id.iv_eye, R.id.tv_forget_psw, R.id.tv_user_agreement, R.id.lay_main})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login: {
                String user_full_name = m_et_user_login_name.getText().toString();
                String password = m_et_password.getText().toString();
                // Order of checks: number format, then the history is updated, then empty
                // password, then network. The first failure shows a toast and stops.
                if (!StringUtils.isMobile(user_full_name)) //判断手机号是否合法
                {
                    AppContext.showToast("手机号格式错误");
                    break;
                }
                // The number is appended before the password and network checks, so it is recorded
                // even when those stop the login or the server rejects it. Repeats stay in
                // storage: "a,b,a" keeps all three, and initListView drops the repeat when
                // reading.
                String username_list = AppContext.get("key_user_list", "");
                if (username_list != "")
                    username_list += ",";
                username_list += user_full_name;
                AppContext.set("key_user_list", username_list);
                if (StringUtils.isEmpty(password)) {
                    AppContext.showToast("密码不能为空");
                    break;
                }
                if (!TDevice.hasInternet()) {
                    AppContext.showToast("当前网络不可用，请检查网络!");
                    break;
                }
                AppContext.showToast("登录中...");
                // Stored before the request is sent, so it holds the last number tried, not the
                // last one that succeeded.
                AppContext.set("login_mobile", user_full_name);
                OSChinaApi.login(user_full_name, password, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Log.i("LoginResult", String.valueOf(responseString));
                        Type type = new TypeToken<LoginResult>() {
                        }.getType();
                        // If parsing gives null, for example on an empty body, nothing happens: no
                        // toast, and the screen stays. A body that is not JSON is shown as a
                        // failure.
                        LoginResult loginResult;
                        try {
                            loginResult = AppOperator.createGson().fromJson(responseString, type);
                        } catch (Exception e) {
                            onFailure(statusCode, headers, responseString, e);
                            return;
                        }

                        if (loginResult != null) {
                            // The session counts only when AccountHelper.login accepts the user
                            // and the response headers. Only then is the number held, the token
                            // attached to later API calls, login_time stored in whole seconds
                            // (milliseconds / 1000), and loginSuccess run.
                            User user = loginResult.getUser();
                            if (AccountHelper.login(user, headers)) {
                                holdAccount();
                                OSChinaApi.addToken(AccountHelper.getToken());
                                AppContext.set("login_time", System.currentTimeMillis() / 1000);
                                loginSuccess();
                            } else {
                                AppContext.showToast("登录异常");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        Log.i("LoginResult", String.valueOf(responseString));
                        // Status 300 opens the account-check screen instead of showing the server
                        // error.
                        if (statusCode == 300) {
                            //状态码为300时跳转到账号检查页面
                            CheckAccountActivity.show(mContext);
                        } else {
                            AppContext.showCommonError(responseString);
                        }
                    }
                });
                break;
            }
            case R.id.iv_eye:
                isShowPsw = !isShowPsw;
                if (isShowPsw) {
                    //显示密码,设置为可见密码
                    m_et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_open);
                } else {
                    m_et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    m_iv_eye.setImageResource(R.mipmap.icon_eye_close);
                }
                break;
            case R.id.tv_forget_psw:
                ForgetPwdActivity.show(mContext);
                break;
            case R.id.iv_more: {
                // A new popup is made on each tap and must be assigned before initListView,
                // because the adapter is given popupWindow.
                popupWindow = new PopupWindow(LoginActivity.this);

                initListView();

                // 设置popupWindow
                 popupWindow.setWidth(m_lay_username.getWidth());
         
                 // Width follows the username row, and the height is a fixed 100 pixels whatever
                 // the list length.
                 popupWindow.setHeight(100);

                 popupWindow.setOutsideTouchable(true);
                 popupWindow.setContentView(listView);

                // Anchored directly below the username row, with no offset.
                popupWindow.showAsDropDown(m_lay_username, 0, 0);
                break;
            }
            case R.id.lay_main: {
                tryCloseKey();
                break;
            }
            case R.id.tv_user_agreement: {
                UserAgreementActivity.show(mContext);
                break;
            }
        }
    }

    PopupWindow popupWindow;

    private void initListView() {
        listView = new ListView(LoginActivity.this);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        List<String> list = new ArrayList<String>();

        String username_list = AppContext.get("key_user_list", "");
        // Splits the stored string on commas and keeps the first occurrence of each number, in
        // stored order.
        if (username_list != "") {
            String[] userlist = username_list.split(",");
            for (String user:userlist){
                if (!list.contains(user))
                    list.add(user);
            }
        }
        listView.setAdapter(new UserNameAdapter(list, mContext, m_et_user_login_name, popupWindow));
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

            // The login button turns orange only when both fields are non-empty. Otherwise it is
            // grey.
            if (m_et_user_login_name.getText().toString().length() > 0 && m_et_password.getText().toString().length() > 0) {
                m_btn_login.setTextColor(getResources().getColor(R.color.white));
                m_btn_login.setBackgroundResource(R.drawable.bg_button_orange);
            } else {
                m_btn_login.setTextColor(getResources().getColor(R.color.gray88));
                m_btn_login.setBackgroundResource(R.drawable.bg_button);
            }
        }
    };

    boolean isShowPsw = false;

    void tryCloseKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * Only a launch from SOURCE_LAUCHER opens MainActivity. Every other source just closes this
     * screen and returns to the caller.
     */
    private void loginSuccess() {
        if(open_source==SOURCE_LAUCHER){
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);}
        finish();
    }

    private void holdAccount() {
        // The number is trimmed, and an empty one saves nothing. apply() on the compat editor
        // writes without waiting for the disk.
        String mobile = m_et_user_login_name.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) return;

        SharedPreferences sp = getSharedPreferences("hold_account", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HOLD_USERNAME_KEY, mobile);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

}
