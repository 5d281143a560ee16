/*
 * Shows a paged list of stage feedback records for the current account. Each request fetches one
 * page through the remote API, and mCustomHandler parses a CommonDataResult into the base list
 * through setListData. The fields page and isLoading, together with the base class's isRefreshing
 * flag, decide which page is asked for: a refresh restarts at page 1, and a load-more asks for the
 * next page. Every resume starts a refresh unless a request is still in flight. Tapping a row
 * opens the detail screen with the record id and product unit in a bundle.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.bean.StageFeebackInfo;
import com.jalrono.parent.app.home.adapters.StageFeedbackAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class StageFeedbackFragment extends BaseGeneralRecyclerFragment<StageFeebackInfo> {
    /**
     * Set by getRecyclerAdapter and read in onItemClick, so the base class must create the adapter
     * before any click can arrive.
     */
    StageFeedbackAdapter adapter;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while a request is in flight, so that a second response cannot
        // interleave with the first.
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
    public void onClick(View v) {
        switch (v.getId()) {

        }
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stage_feedback;
    }


    @Override
    protected void requestData(String keyword) {
        // A keyword search ignores the keyword and does an ordinary page load.
        super.requestData();
        requestData();
    }
    /**
     * Number of the page most recently requested. It starts at 1.
     */
    int page = 1;
    boolean isLoading = false;

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // Example: after page 2 has loaded, a load-more (isRefreshing false) sets page to 3, while
        // a refresh sets it back to 1.
        page = isRefreshing ? 1 : ++page;
        OSChinaApi.school_feedback_stage_feedback(page, mCustomHandler);
    }

    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            onRequestError();
            isLoading = false;
            // A failed load-more asks for the same page next time.
            if (!isRefreshing) {
                page--;
            }
            AppContext.showCommonError(responseString);
            // A new, empty result is passed on, so the base list gets its page data after a
            // failure as well.
            CommonDataResult<StageFeebackInfo> data = new CommonDataResult<StageFeebackInfo>();
            setListData(data.getPageBean());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            isLoading = false;
            try {
                CommonDataResult<StageFeebackInfo> data = new CommonDataResult<StageFeebackInfo>();
                // Parsing uses this fragment's getType, which wraps StageFeebackInfo in
                // CommonDataResult.
                data = AppOperator.createGson().fromJson(responseString,
                        StageFeedbackFragment.this.getType());
                setListData(data.getPageBean());
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or binding error is handled on the failure path, which also resets the
                // page counter.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // The library calls onFinish after both success and failure, so the request always
            // ends here.
            onRequestFinish();
        }
    };

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<StageFeebackInfo> getRecyclerAdapter() {
         // ONLY_FOOTER is passed as the adapter mode, and the same instance is kept for lookups in
         // onItemClick.
         adapter = new StageFeedbackAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        return new TypeToken<CommonDataResult<StageFeebackInfo>>() {
        }.getType();
    }

    @Override
    protected Class<StageFeebackInfo> getCacheClass() {
        return StageFeebackInfo.class;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        StageFeebackInfo stageFeebackInfo=adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Reads product → details → product_unit from the row. These keys must match the ones that
        // SchoolFeedbackDetailFragment.initBundle reads.
        int product_unit=stageFeebackInfo.getClasses().getProduct().getDetails().getProduct_unit();
        bundle.putInt("product_unit",product_unit);
        bundle.putInt("stage_feedback_id",stageFeebackInfo.getStage_feedback_id());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SchoolFeedbackDetail, bundle);

    }
}
