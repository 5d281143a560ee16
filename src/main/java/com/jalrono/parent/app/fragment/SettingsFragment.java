/*
 * Runs the settings screen. It shows how much storage the app uses, and its rows open feedback or
 * password change, log out, check the version or clear the cache. Logout asks for confirmation,
 * then calls OSChinaApi.logout, and either outcome leads to logoutSuccess, which clears the
 * session and returns to the login screen. islogouting keeps one confirm dialog from sending more
 * than one request. The password and logout rows are hidden for users who are not logged in.
 */
package com.jalrono.parent.app.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.UpgradeResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.account.ResetPwdActivity;
import com.jalrono.parent.app.others.FeedbackActivity;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.util.FileUtil;
import com.jalrono.parent.util.MethodsCompat;
import com.jalrono.parent.util.UIHelper;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.rl_logout)
    LinearLayout mCancel;
    AlertDialog clear_dialog;// 清理提示框
    /**
     * dialog is the logout confirm dialog; logoutSuccess dismisses it.
     */
    AlertDialog dialog;
    /**
     * success_dialog is created together with clear_dialog in showDialog.
     */
    AlertDialog success_dialog;
    @BindView(R.id.rl_changepsw)
    View m_rl_changepsw;

    @Override
    protected void initData() {
        super.initData();
        calculateCacheSize();
        // Title-bar icon clicks also reach onClick, and an id with no case does nothing.
        mTitleBar.setIconOnClickListener(this);
        checkUserLogin();
    }

    @OnClick({R.id.rl_changepsw, R.id.rl_feedback, R.id.rl_logout, R.id.rl_about, R.id.rl_clean_cache})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_feedback: {
                FeedbackActivity.show(mContext);
                break;
            }
            case R.id.rl_changepsw: {
                ResetPwdActivity.show(mContext);
                break;
            }
            case R.id.rl_logout: {

                // A new confirm dialog replaces the previous one on every logout click.
                dialog = DialogHelper.getRxtConfirmDialog(mContext, "提示", "确定要退出登录吗", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // islogouting is not reset when the request ends, since both outcomes call
                        // logoutSuccess and leave this screen.
                        if (!islogouting) {
                            islogouting = true;
                            OSChinaApi.logout(new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    if (responseString != null) {
                                        Log.i("RESULT", responseString);
                                    }
                                    // Failure still logs out locally; the server's answer never
                                    // blocks leaving.
                                    logoutSuccess();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    if (responseString != null) {
                                        Log.i("RESULT", responseString);
                                    }
                                    logoutSuccess();
                                }
                            });
                        }


                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hide keeps the dialog object, and the flag is reset so a later confirm
                        // can send a request.
                        dialog.hide();
                        islogouting = false;
                    }
                }).show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                break;
            }

            case R.id.rl_about: {
                // The version code is fixed at 4 and sent to init. In onSuccess, a server
                // app_upgrade of 5 shows "current 4, latest 5", and 4 or less reports the latest
                // version. A failure shows nothing.
                int curVersionCode = 4;
                OSChinaApi.init(curVersionCode, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        int curVersionCode = 4;
                        UpgradeResult upgradeResult = AppOperator.createGson().fromJson(responseString, new TypeToken<UpgradeResult>() {
                        }.getType());
                        if (upgradeResult.getApp_upgrade() > curVersionCode) {
                            AppContext.showToast("当前版本为:" + curVersionCode + ",最新版本为:" + upgradeResult.getApp_upgrade());
                        } else {
                            AppContext.showToast("已经是最新版");
                        }
                    }
                });
                break;
            }
            case R.id.rl_clean_cache: {
                UIHelper.clearAppCache(true);
                // The label is set straight to 0KB instead of measuring the directories again.
                mTvCacheSize.setText("0KB");
                break;
            }
        }
    }

    /**
     * Builds both dialogs in one pass, so success_dialog is non-null whenever clear_dialog is. All
     * four listeners are empty.
     */
    private void showDialog() {
        if (clear_dialog == null) {
            clear_dialog = DialogHelper.getClearCacheDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "正在清理...").create();
            clear_dialog.getWindow().setDimAmount(0f);

            success_dialog = DialogHelper.getClearCacheSuccessDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).create();
            success_dialog.getWindow().setDimAmount(0f);
        }
    }

    private void calculateCacheSize() {
        // Adds up the files, cache and external cache directories in bytes. A total of 0 keeps the
        // text 0KB; any other total goes through formatFileSize.
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();
        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (AppContext.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat.getExternalCacheDir(getActivity());
            fileSize += FileUtil.getDirSize(externalCacheDir);
        }
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        mTvCacheSize.setText(cacheSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    boolean islogouting = false;//正在注销，防止多次点击

    /**
     * Message 1 needs showDialog to have run, since it uses both dialogs. It swaps them and, after
     * sleeping 6000 ms, sends message 2, which hides the success dialog. Any other what shows the
     * failure toast.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                clear_dialog.hide();
                success_dialog.show();
                try {
                    Thread.sleep(6000);
                    Message msg1 = new Message();
                    msg1.what = 2;
                    if (handler != null) {
                        handler.sendMessage(msg1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                success_dialog.hide();
            } else {
                AppContext.showToastShort("缓存清除失败");
            }
        }
    };

    private void logoutSuccess() {
        // The API token is removed before the account is cleared. The callback then dismisses the
        // dialog, opens LoginActivity with 4 and finishes this activity.
        OSChinaApi.removeToken();
        AccountHelper.logout(mCancel, new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // dialog is non-null here because logoutSuccess is reached only through its
                // confirm button.
                dialog.dismiss();
                LoginActivity.show(mContext, 4);
                getActivity().finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    private void checkUserLogin() {
        // This runs once from initData, so hidden rows are never shown again while the fragment
        // lives.
        if (!AccountHelper.isLogin()) {
            m_rl_changepsw.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
        }
    }
}
