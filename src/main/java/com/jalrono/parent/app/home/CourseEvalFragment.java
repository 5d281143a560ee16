/*
 * Loads a paged list of course comments from the server into a recycler list, starting again from
 * page 1 on each resume unless a request is still pending. requestData picks the page from the
 * base class's isRefreshing flag and sends it with mCustomHandler. The handler parses the JSON
 * with getType and hands the page bean to setListData. isLoading is set when a request goes out
 * and cleared in both callbacks, so repeated resumes don't start overlapping loads.
 */
package com.jalrono.parent.app.home;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.bean.CourseEvalInfo;
import com.jalrono.parent.app.home.adapters.CourseEvalAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class CourseEvalFragment extends BaseGeneralRecyclerFragment<CourseEvalInfo // 课程点评
        > {
    CourseEvalAdapter adapter;
    boolean isLoading = false;
    int page = 1;

    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Besides reporting the error, it hands setListData the page bean of a freshly built
            // result, so the list still receives a page after a failure.
            onRequestError();
            isLoading = false;
            AppContext.showCommonError(responseString);
            CommonDataResult<CourseEvalInfo> dataResult = new CommonDataResult<CourseEvalInfo>();
            setListData(dataResult.getPageBean());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<CourseEvalInfo> dataResult = new CommonDataResult<CourseEvalInfo>();
                // The parse is checked against the type from getType. If fromJson returns null,
                // the getPageBean call below throws. That exception, like malformed JSON, goes to
                // onFailure.
                dataResult = (CommonDataResult<CourseEvalInfo>) AppOperator.createGson().fromJson(responseString, getType());
                setListData(dataResult.getPageBean());
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                // A parse error takes the same path as a network failure: the common error is
                // shown and the list gets the empty page.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // This library calls onFinish after both success and failure, so onRequestFinish also
            // runs here, not only after a good parse.
            onRequestFinish();
        }
    };

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a request is pending, so a quick pause and resume doesn't send a second
        // one.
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
        return R.layout.fragment_course_eval;
    }

    @Override
    protected void requestData(String keyword) {
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // With isRefreshing true the page becomes 1. Otherwise a load-more after page 2 asks for
        // page 3.
        page = isRefreshing ? 1 : page + 1;
        OSChinaApi.school_feedback_course_comment(page, mCustomHandler);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<CourseEvalInfo> getRecyclerAdapter() {
        // Built in footer-only mode. The field keeps a typed reference to the adapter handed to
        // the base class.
        adapter = new CourseEvalAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // The wrapper type that onSuccess parses into. It must match the server's response shape.
        return new TypeToken<CommonDataResult<CourseEvalInfo>>() {
        }.getType();
    }

    @Override
    protected Class<CourseEvalInfo> getCacheClass() {
        return CourseEvalInfo.class;
    }
}
