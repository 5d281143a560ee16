/*
 * Shows a read-only report for one exam in a WebView loaded from a local HTML page. initBundle
 * reads the exam id and answer type, and initData sets up the page and a loading dialog only when
 * the id is positive. After each page finish, the page receives the token, id and answer type. It
 * then posts JSON back through jsObject: loadSuccess reveals the WebView and closes the loading
 * dialog, and showDetail opens an analysis dialog for one question.
 */
package com.jalrono.parent.app.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.ExamQuestionInfo;
import com.jalrono.parent.api.bean.JsMethodObject;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.util.DialogHelper;

import java.io.Serializable;

/**
 * 作业报告页面
 */
public class HomeworkPracticeReportFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView webView;
    AlertDialog dialog;
    AlertDialog clear_dialog;
    String TAG = "HomeworkPracticeReportFragment";
    /**
     * Stays 0 without a bundle. A value of 0 or less leaves the page unloaded.
     */
    int exam_student_id = 0;
    /**
     * Starts at 1, but once a bundle is given getInt overwrites it, yielding 0 if the key is
     * missing.
     */
    int exam_answer_type = 1;

    /**
     * Creates the loading dialog once. It is non-cancelable and its buttons do nothing, so only
     * loadSuccess closes it.
     */
    private void showClearDialog() {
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
            exam_student_id = bundle.getInt("exam_student_id");
            exam_answer_type = bundle.getInt("exam_answer_type");

        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Without a positive id, the WebView is never configured and no loading dialog appears.
        if (exam_student_id > 0) {
            // loadSuccess later dismisses clear_dialog on the UI thread, which relies on
            // showClearDialog having created it during this call.
            initWebContent();
            showClearDialog();
            clear_dialog.show();
        }

    }

    void initWebContent() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Registered before loadUrl, so the page can reach jsObject from its first script.
        webView.addJavascriptInterface(new JsObject(), "jsObject");
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Logs the call with the literal word token in place of the real value.
                Log.i(TAG, "javascript:setToken(token," + exam_student_id + "," + exam_answer_type + ")");
                // For example, id 15 and answer type 2 end the call in ",15,2)".
                webView.loadUrl("javascript:setToken('" + AccountHelper.getToken() + "'," + exam_student_id + "," + exam_answer_type + ")");
                super.onPageFinished(view, url);
            }

        });
        webView.loadUrl("file:///android_asset/exam_report.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notebook_report;
    }


    /**
     * Each call replaces the dialog field. Both buttons dismiss it.
     */
    private void showDialog(ExamQuestionInfo questionInfo, int question_type_category_id) {
        // The dialog returned by show() is stored in the field so both button listeners can
        // dismiss it.
        dialog = DialogHelper.getHomeWorkAnalysisDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, questionInfo, question_type_category_id).show();
    }

    /**
     * Second Gson target for the same JSON that JsMethodObject reads. It gives params a typed
     * shape for showDetail messages.
     */
    class ShowDetailParams implements Serializable {
        String act;
        ShowDetailParamsDetail params;

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public ShowDetailParamsDetail getParams() {
            return params;
        }

        public void setParams(ShowDetailParamsDetail params) {
            this.params = params;
        }
    }

    /**
     * question_type_category_id is 0 when the JSON omits it.
     */
    class ShowDetailParamsDetail implements Serializable {
        int question_type_category_id;
        ExamQuestionInfo question_info;

        public int getQuestion_type_category_id() {
            return question_type_category_id;
        }

        public void setQuestion_type_category_id(int question_type_category_id) {
            this.question_type_category_id = question_type_category_id;
        }

        public ExamQuestionInfo getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(ExamQuestionInfo question_info) {
            this.question_info = question_info;
        }
    }

    public class JsObject {
        /**
         * Runs on the bridge thread. Both checks are independent, exact and case-sensitive matches
         * on act.
         */
        @JavascriptInterface
        public void postMessage(String msg) {
            Log.i(TAG, msg);
            Gson gson = new Gson();
            JsMethodObject jsMethodObject = gson.fromJson(msg, JsMethodObject.class);
            if (jsMethodObject != null) {
                if (jsMethodObject.getAct().equals("loadSuccess")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.VISIBLE);
                            clear_dialog.dismiss();
                        }
                    });
                }
                if (jsMethodObject.getAct().equals("showDetail")) {
                    // The same message is parsed again to read params as a ShowDetailParamsDetail.
                    ShowDetailParams showDetailParams = gson.fromJson(msg, ShowDetailParams.class);
                    // Read here on the bridge thread and captured as finals for the UI runnable.
                    final ExamQuestionInfo questionInfo = showDetailParams.getParams().getQuestion_info();
                    final int question_type_category_id = showDetailParams.getParams().getQuestion_type_category_id();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(questionInfo, question_type_category_id);
                        }
                    });
                }

            }

        }
    }
}
