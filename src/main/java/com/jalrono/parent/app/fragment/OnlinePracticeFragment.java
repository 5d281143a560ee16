/*
 * Runs a practice session inside a WebView that loads a local exercise page. The host sends the
 * session's token, subject and knowledge ids once the page has finished loading. A Handler tick
 * shows the elapsed time in the title bar. The page reports its progress as JSON through
 * jsObject.postMessage, and each act value drives the dialogs, the empty view and the clock.
 * isPause is the shared switch for the clock: submitting, empty results and onStop set it, while
 * successful loading, a cancelled submit, no_entho and onStart clear it. initBundle must run
 * before initData so the ids are ready when the page finishes loading.
 */
package com.jalrono.parent.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.JsMethodObject;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.ui.empty.EmptyLayout;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.util.StringUtils;
import com.jalrono.parent.widget.TitleBar;

import java.util.ArrayList;

public class OnlinePracticeFragment extends BaseFragment {
    String TAG = "OnlinePracticeFragment";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lay_titlebar)
    TitleBar m_lay_titlebar;
    @BindView(R.id.error_layout)
    EmptyLayout m_error_layout;
    AlertDialog dialog;//提交任务Dialog
    AlertDialog clear_dialog;//加载过程弹框
    ArrayList<String> knowledge_id;
    String subject_id;
    int question_type_category_id = 1;

    /**
     * If bundle is null, both ids stay null and reach setToken as the bare text null.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            subject_id = bundle.getString("subject_id");
            knowledge_id = bundle.getStringArrayList("knowledge_id");
        }
    }

    /**
     * Builds the loading dialog lazily, only once. Both button listeners are empty and the dialog
     * cannot be cancelled, so only the no_data, no_question and loadsuccess messages close it. It
     * has no dim and a transparent background.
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
            }, "正在加载...").create();
            clear_dialog.getWindow().setDimAmount(0f);
            clear_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            clear_dialog.setCancelable(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog();
        // showDialog guarantees clear_dialog is non-null here, so it can be shown at once.
        clear_dialog.show();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page reaches JsObject as window.jsObject and reports every event through
        // jsObject.postMessage.
        webView.addJavascriptInterface(new JsObject(), "jsObject");
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // setToken is called from onPageFinished because the page's script functions exist
                // only after loading. The token is quoted, but subject_id and the list are
                // inserted bare. For example, subject_id "12" arrives as the number 12, and the
                // list ["3","7"] becomes [3, 7] through ArrayList.toString, which JavaScript reads
                // as an array.
                webView.loadUrl("javascript:setToken('" + AccountHelper.getToken() + "'," + subject_id + "," + knowledge_id + ")");
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl("file:///android_asset/exercise.html");
        // The clock starts one second after initData, whether or not the page has loaded.
        mhandle.postDelayed(timeRunable, 1000);
    }

    /**
     * Each tick shows the elapsed time, adds 1000 ms and reposts itself unless isPause is set.
     * Once a tick has seen isPause and not reposted, clearing isPause does not start it again, so
     * whoever clears it posts the tick again.
     */
    private Runnable timeRunable = new Runnable() {

        @Override
        public void run() {
            if (m_lay_titlebar != null) {
                m_lay_titlebar.setBackDesc(StringUtils.getFormatHMS(currentSecond));
            }
            // currentSecond counts milliseconds. The value is shown before it is incremented, so
            // the first tick shows 0 and the third tick shows 2000 ms.
            currentSecond += 1000;
            if (!isPause) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    // Set by onStop when it paused a running clock, so that onStart runs it again.
    private boolean isStopped = false;
    private long currentSecond = 0; // 当前毫秒数

    /**
     * Starts the tick again after isPause has been cleared. A tick still queued is dropped first,
     * so only one chain runs.
     */
    private void repostTick() {
        mhandle.removeCallbacks(timeRunable);
        mhandle.postDelayed(timeRunable, 1000);
    }

    /**
     * Pauses the clock and passes the elapsed time to the page in hours: 90000 ms becomes 90000 /
     * 3600000 = 0.025. The outcome arrives later as submit_success, submit_error or no_entho.
     */
    void submitEx() {
        isPause = true;
        webView.loadUrl("javascript:submitExecise(" + (currentSecond * 1.0 / (1000 * 60 * 60)) + ")");
        AppContext.showToast("正在提交");
    }

    @Override
    public void onStop() {
        super.onStop();
        // isStopped records whether the clock was still running. A clock that was already paused,
        // for example after a submit, stays paused when onStart runs.
        isStopped = !isPause;
        isPause = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The clock restarts only when onStop paused a running clock. repostTick drops any tick
        // still queued, so two chains never run.
        if (isStopped) {
            isStopped = false;
            isPause = false;
            repostTick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_practice;
    }

    /**
     * cur_index_str is written on the bridge thread and read in the UI runnable that follows.
     */
    String cur_index_str = "";

    /**
     * WebView calls JavascriptInterface methods on a background thread, not the UI thread, so
     * every view or dialog change below goes through runOnUiThread.
     */
    public class JsObject {
        @JavascriptInterface
        public void postMessage(String msg) {
            Log.i(TAG, msg);
            Gson gson = new Gson();
            JsMethodObject jsMethodObject = gson.fromJson(msg, JsMethodObject.class);
            // Gson returns null for an empty message, and this check skips it. An act value that
            // matches no case also does nothing.
            if (jsMethodObject != null) {
                switch (jsMethodObject.getAct()) {
                    // no_data and no_question are handled the same way: pause the clock, close the
                    // loading dialog and show EmptyLayout.NODATA.
                    case "no_data": {//暂无数据
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isPause = true;
                                clear_dialog.dismiss();
                                m_error_layout.setErrorType(EmptyLayout.NODATA);
                                m_error_layout.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    }
                    case "no_question": {//组卷失败
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isPause = true;
                                clear_dialog.dismiss();
                                m_error_layout.setErrorType(EmptyLayout.NODATA);
                                m_error_layout.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    }
                    case "loadsuccess": {//成功获取题目
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears isPause without posting a tick, so it relies on the chain
                                // started in initData still running.
                                isPause = false;
                                clear_dialog.dismiss();
                            }
                        });
                        break;
                    }
                    case "submit_success": {//提交成功
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppContext.showToast("提交成功");
                                // Returns to MainActivity with the ACTION_Practice action and
                                // closes the hosting activity.
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setAction("ACTION_Practice");
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        break;
                    }
                    case "submit_error": {//提交失败
                        // The clock stays paused, as submitEx left it.
                        break;
                    }
                    case "question_index_change":{ //切换题目
                        // The page's params are shown as text in the title bar's more-title.
                        cur_index_str=jsMethodObject.getParams().toString();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_lay_titlebar.setMoreTitle(cur_index_str, false);
                            }
                        });
                        break;
                    }
                    case "no_entho": {//有题目没有作答,不能提交
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This reply follows a confirmed submit, so dialog holds the
                                // confirm dialog built under is_can_submit_answer. The clock
                                // resumes and that dialog is closed.
                                isPause = false;
                                repostTick();
                                AppContext.showToast("所有题目都需要完成");
                                dialog.dismiss();
                            }
                        });
                        break;
                    }
                    case "is_can_submit_answer": {//提交提示框
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "提示框");
                                // A new confirm dialog is built for each request. Confirm calls
                                // submitEx and leaves the dialog open until the page replies.
                                // Cancel resumes the clock, and repostTick avoids a duplicate
                                // chain even if the clock was never paused.
                                dialog = DialogHelper.getRxtConfirmDialog(mContext, "提示", "是否确认交卷", "确定", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitEx();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isPause = false;
                                        repostTick();
                                        dialog.dismiss();
                                    }
                                }).show();
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        });

                        break;
                    }
                }
            }
        }
    }
}
