/*
 * Runs a timed exercise page inside a WebView. initData shows a non-cancelable loading dialog,
 * loads a local HTML page, passes it the login token and exam id once loading finishes, and starts
 * a one-second clock shown in the title bar. The page replies through the jsObject bridge with
 * JSON whose act field picks a branch, and each branch hops to the UI thread to close dialogs,
 * show the empty layout, update the question index or ask for confirmation. Submitting pauses the
 * clock and sends the elapsed time in hours. Lifecycle callbacks, dialog buttons and bridge
 * messages all share isPause, isStopped and the handler tick.
 */
package com.jalrono.parent.app.fragment;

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
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.ui.empty.EmptyLayout;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.util.StringUtils;
import com.jalrono.parent.widget.TitleBar;

/**
 * 学生做作业页面
 */
public class HomeworkPracticeFragment extends BaseFragment {


    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.lay_titlebar)
    TitleBar m_lay_titlebar;

    @BindView(R.id.error_layout)
    EmptyLayout m_error_layout;
    /**
     * Confirm-submit dialog. initData builds it, and every is_can_submit_answer message replaces
     * it.
     */
    AlertDialog dialog;
    /**
     * Loading dialog. showDialog creates it once, and it is dismissed when the page reports it
     * loaded or has no data.
     */
    AlertDialog clear_dialog;
    String TAG = "HomeworkPracticeFragment";
    int question_type_category_id = 1;
    /**
     * Read in initBundle and passed to the page's setToken. Stays 0 when no bundle is given.
     */
    int exam_student_id;

    /**
     * Runs on mhandle about once a second. It shows the elapsed time in the title bar, adds 1000
     * ms, and reposts itself only while isPause is false. Clearing isPause later does not repost
     * it, so whoever clears it posts the tick again.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if (m_lay_titlebar != null) {
                m_lay_titlebar.setBackDesc(StringUtils.getFormatHMS(currentSecond));
            }
            currentSecond += 1000;
            if (!isPause)
                mhandle.postDelayed(this, 1000);
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment. The tick touches the title
     * bar, so that must be the UI thread.
     */
    private Handler mhandle = new Handler();
    /**
     * When true, the next tick still runs once but does not repost, which ends the chain.
     * submitEx, onStop and the no-data messages set it.
     */
    private boolean isPause = false;
    /**
     * Set by onStop when it paused a running clock, so that onStart runs it again.
     */
    private boolean isStopped = false;
    /**
     * Elapsed milliseconds. The tick formats it for the title bar, and submitEx converts it to
     * hours.
     */
    private long currentSecond = 0;

    /**
     * Builds the loading dialog only on the first call. Both button listeners are empty and it
     * cannot be cancelled, so only explicit dismiss calls close it. Zero dim and a transparent
     * background leave the page visible behind it.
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
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            // getInt yields 0 when the key is absent.
            exam_student_id = bundle.getInt("exam_student_id");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Must run before the show call, because it creates clear_dialog.
        showDialog();
        clear_dialog.show();

        // Confirm submits. Cancel clears isPause and dismisses this dialog.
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
        }).create();
        // Created but not shown here. The is_can_submit_answer branch builds and shows its own
        // dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WebSettings webSettings = webView.getSettings();
        // Needed both for the injected setToken call and for the jsObject bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Exposes JsObject to the page under the name jsObject. Its methods run on a WebView
        // background thread, which is why each branch posts to the UI thread.
        webView.addJavascriptInterface(new JsObject(), "jsObject");
        // Consuming the long click blocks the WebView's default text selection and context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish and injects the token as a quoted string and the id
                // as a number. For example, id 42 ends the call in ",42)".
                webView.loadUrl("javascript:setToken('" + AccountHelper.getToken() + "'," + exam_student_id + ")");
                super.onPageFinished(view, url);
            }

        });
        webView.loadUrl("file:///android_asset/exam.html");
        // Starts the first tick. Later ticks come from timeRunable reposting itself.
        mhandle.postDelayed(timeRunable, 1000);
    }

    /**
     * Starts the tick again after isPause has been cleared. A tick still queued is dropped first,
     * so only one chain runs.
     */
    private void repostTick() {
        mhandle.removeCallbacks(timeRunable);
        mhandle.postDelayed(timeRunable, 1000);
    }

    /**
     * Pauses the clock and sends elapsed hours with a one-minute floor. For example, 90000 ms is
     * sent as 90000 / 3600000 = 0.025, while 30000 ms is first raised to 60000 and sent as about
     * 0.0167. Success comes back later as submit_success.
     */
    void submitEx() {
        isPause = true;
        // Raising the stored value also changes what the title bar shows if the clock restarts
        // after a refused submit.
        if (currentSecond < 60000) {
            currentSecond = 60000;
        }
        // Multiplying by 1.0 first makes the division floating point. Plain long division would
        // send 0 for anything under an hour.
        webView.loadUrl("javascript:submitExecise(" + currentSecond * 1.0 / 3600000 + ")");
        AppContext.showToast("正在提交");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must read isPause before it is overwritten, or isStopped would always be false.
        isStopped = !isPause;
        isPause = true;
    }

    @Override
    public void onStart() {
        super.onStart();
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
     * Written on the bridge thread and read in the UI runnable. It holds the latest index text
     * from the page.
     */
    String cur_index_str = "";

    /**
     * Receives JSON strings from the page. A null parse result is ignored, and act values without
     * a case do nothing.
     */
    public class JsObject {
        @JavascriptInterface
        public void postMessage(String msg) {
            Log.i(TAG, msg);
            Gson gson = new Gson();
            JsMethodObject jsMethodObject = gson.fromJson(msg, JsMethodObject.class);
            if (jsMethodObject != null) {
                switch (jsMethodObject.getAct()) {
                    case "submit_success":
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppContext.showToast("提交成功");
                                // Closing the hosting activity ends this fragment after a
                                // successful submit.
                                getActivity().finish();
                            }
                        });
                        break;
                    case "no_question":
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isPause = true;
                                // "no_question" and "no_data" are handled the same way: the clock
                                // stops, the loading dialog closes and EmptyLayout.NODATA is shown.
                                clear_dialog.dismiss();
                                m_error_layout.setErrorType(EmptyLayout.NODATA);
                                m_error_layout.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    case "no_data":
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
                    case "submit_error":

                        break;
                    case "loadsuccess":
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears isPause without reposting. The chain started in initData
                                // is still alive if no tick has seen isPause set.
                                isPause = false;
                                clear_dialog.dismiss();

                            }
                        });
                        break;
                    case "no_entho":
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The page refused the submit, so the clock paused by submitEx
                                // restarts and the confirm dialog closes.
                                isPause = false;
                                repostTick();
                                AppContext.showToast("所有题目都需要完成");
                                dialog.dismiss();

                            }
                        });
                        break;
                    case "question_index_change":
                        // params is turned into text with toString, so whatever object Gson built
                        // is shown in its string form.
                        cur_index_str = jsMethodObject.getParams().toString();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_lay_titlebar.setMoreTitle(cur_index_str, false);

                            }
                        });

                        break;
                    case "is_can_submit_answer":
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the field with a new dialog each time. Cancel dismisses
                                // whichever dialog the field holds at that moment.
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
