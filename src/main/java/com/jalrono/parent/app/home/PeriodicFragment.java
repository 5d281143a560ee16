/*
 * Sets up a paged list of ExamInfo entries on the homework layout, refreshes from page 1 on each
 * resume unless a load is pending, and opens the homework practice detail page for a tapped entry.
 * requestData sets the loading flag and the page number and writes a log line. mCustomHandler
 * holds the response handling: it clears the flag, then either parses the body into the list or
 * marks the list as having no more items, and it routes errors to onRequestError.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.home.adapters.PeriodicAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class PeriodicFragment extends BaseGeneralRecyclerFragment<ExamInfo> {
    String TAG = "PeriodicFragment";
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    PeriodicAdapter adapter;


    /**
     * Set by requestData and cleared by mCustomHandler; while it is set, onResume starts no
     * refresh.
     */
    boolean isLoading = false;
    int exam_student_id = 0;
    String exam_name = "";
    int page = 1;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // ++page advances the field before it is written back, so a load-more after page 1 gives
        // 2; a refresh resets it to 1.
        page = (isRefreshing) ? 1 : ++page;


        Log.i(TAG, "数据加载");

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isLoading) {
            isRefreshing = true;

            requestData();

        }
    }


    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<ExamInfo> getRecyclerAdapter() {
        adapter = new PeriodicAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        return new TypeToken<CommonDataResult<ExamInfo>>() {
        }.getType();
    }

    @Override
    protected Class<ExamInfo> getCacheClass() {
        return ExamInfo.class;
    }


    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isLoading = false;
            onRequestError();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<ExamInfo> commonDataResult = new CommonDataResult<ExamInfo>();


                // A body of exactly "[]" skips Gson and keeps the result built above, which then
                // goes through the same data check.
                if (!responseString.equals("[]")) {
                    commonDataResult = AppOperator.createGson().fromJson(responseString, getType());
                }

                // A null result or null data puts the adapter in its no-more state instead of
                // filling the list; Gson returns null for a body such as "null".
                if (commonDataResult != null && commonDataResult.getData() != null) {
                    setListData(commonDataResult.getPageBean());
                } else {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                }

                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors go through onFailure, which clears isLoading and calls
                // onRequestError.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            onRequestFinish();
        }
    };

    @Override
    public void onItemClick(int position, long itemId) {
        ExamInfo item = adapter.getItem(position);

        Bundle bundle = new Bundle();
        // Only exam_student_id is passed to the detail page, without the exam_answer_type that
        // HomeworkFragment adds.
        bundle.putInt("exam_student_id", item.getExam_student_id());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.HomeworkPracticeDetail, bundle);
    }
}
