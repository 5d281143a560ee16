/*
 * Shows the exam list as a paged recycler list and opens an exam's web page when its status allows
 * it. onResume resets to page 1 and calls requestData unless isLoading is set. requestData sends
 * exam_list with mCustomHandler, and the handler parses the reply into a CommonDataResult of
 * ExamInfo. A literal "[]" body is not parsed. A failure shows the common error and still hands
 * setListData an empty page.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.home.adapters.ExamAnalysisAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class ExamAnalysisFragment extends BaseGeneralRecyclerFragment<ExamInfo // 考试分析
        > {
    ExamAnalysisAdapter adapter;
    String TAG = "ExamAnalysisFragment";
    boolean isLoading = false;
    int page = 1;

    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            onRequestError();
            isLoading = false;
            // The raw response body is passed as the error text.
            AppContext.showCommonError(responseString);
            CommonDataResult<ExamInfo> dataResult = new CommonDataResult<ExamInfo>();
            // A freshly built result supplies the page, so the list gets an empty page instead of
            // waiting.
            setListData(dataResult.getPageBean());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<ExamInfo> dataResult = new CommonDataResult<ExamInfo>();
                // A "[]" body is a JSON array and can't be read into the object type from getType,
                // so it is skipped. The freshly built result then goes through the data check
                // below.
                if (!responseString.equals("[]")) {
                    dataResult = (CommonDataResult<ExamInfo>) AppOperator.createGson().fromJson(responseString, getType());
                }
                // A null result or missing data puts the adapter into STATE_NO_MORE and keeps the
                // current list.
                if (dataResult == null || dataResult.getData() == null) {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                } else {
                    setListData(dataResult.getPageBean());
                }
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors are handled like network failures: error message plus an empty
                // page.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and failure, so the loading indicators always get stopped
            // here.
            onRequestFinish();
        }
    };

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
        // A resume while a load is pending leaves that load running and sends no new one.
        if (!isLoading) {
            isRefreshing = true;
            requestData();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void onItemClick(int position, long id) {
        ExamInfo examInfo = adapter.getItem(position);
        // Only items whose exam_student_status equals 3 open a detail page. Taps on other statuses
        // are ignored.
        if (examInfo.getExam_student_status() == 3) { // 查看详情
            // String.valueOf turns a null URL into the text "null" for logging.
            Log.i(TAG, String.valueOf(examInfo.getH5_url()));
            Log.i(TAG, "详细");
            Bundle bundle = new Bundle();
            // Unlike the entrance test list, the URL is not checked here, so it is passed as it
            // is.
            bundle.putString("news_url", examInfo.getH5_url());
            bundle.putString("news_title", "考试");
            bundle.putBoolean("show_share", false);
            UIHelper.showSimpleBack(mContext, SimpleBackPage.NewsDetail, bundle);


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stage_feedback;
    }

    @Override
    protected void requestData(String keyword) {
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // A refresh sets page to 1, and a load-more goes from n to n + 1. There is no step back on
        // failure in this fragment.
        page = isRefreshing ? 1 : page + 1;
        OSChinaApi.exam_list(page, mCustomHandler);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<ExamInfo> getRecyclerAdapter() {
        // Footer-only mode. onItemClick reads items through this typed field.
        adapter = new ExamAnalysisAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // Wrapper type that onSuccess parses non-"[]" replies into.
        return new TypeToken<CommonDataResult<ExamInfo>>() {
        }.getType();
    }

    @Override
    protected Class<ExamInfo> getCacheClass() {
        return ExamInfo.class;
    }
}
