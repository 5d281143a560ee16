/*
 * Shows entrance test entries as a paged recycler list. Tapping an entry that has a web URL opens
 * it in the news detail screen. onResume resets to page 1 and calls requestData unless isLoading
 * is set. requestData sends exam_admission_list with mCustomHandler, and the handler parses the
 * JSON into a CommonDataResult of ExamInfo. A null result or one without data marks the list as
 * having no more items instead of replacing it. A failure clears isLoading and reports to the base
 * class without showing a message.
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
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.home.adapters.EntranceTestAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class EntranceTestFragment extends BaseGeneralRecyclerFragment<ExamInfo // 入学测试
        > {

    EntranceTestAdapter adapter;
    /**
     * Injected by ButterKnife from the recyclerView id in this fragment's layout.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    String TAG = "EntranceTestFragment";
    boolean isLoading = false;
    int exam_student_id = 0;
    String exam_name = "";
    int page = 1;

    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isLoading = false;
            // Only isLoading and the base class error hook are updated. No message is shown and
            // the list is left as it is.
            onRequestError();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<ExamInfo> dataResult = new CommonDataResult<ExamInfo>();
                // Malformed JSON throws here, and the catch below sends it to onFailure.
                dataResult = (CommonDataResult<ExamInfo>) AppOperator.createGson().fromJson(responseString, getType());
                // Gson returns null for an empty body. In that case, or when the result has no
                // data, the adapter is put into STATE_NO_MORE and the current list is not replaced.
                if (dataResult == null || dataResult.getData() == null) {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                } else {
                    setListData(dataResult.getPageBean());
                }
                // Called after both branches so the loading indicators stop even when no data was
                // set.
                onRequestFinish();

            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish follows success and failure alike, so after a good load onRequestFinish
            // runs twice.
            onRequestFinish();
        }
    };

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
        return R.layout.fragment_entrance_test;
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // A refresh asks for page 1, and each load-more asks for the next page, so page 1 is
        // followed by 2, then 3. The counter keeps its new value even if that request fails.
        page = isRefreshing ? 1 : page + 1;

        Log.i(TAG, "数据加载");
        OSChinaApi.exam_admission_list(page, mCustomHandler);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume during a pending load does not restart it.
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
        // Footer-only mode. The typed field is what onItemClick reads items from.
        adapter = new EntranceTestAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // Must match the server's wrapper shape, or parsing fails and the failure path runs.
        return new TypeToken<CommonDataResult<ExamInfo>>() {
        }.getType();
    }

    @Override
    protected Class<ExamInfo> getCacheClass() {
        return ExamInfo.class;
    }

    @Override
    public void onItemClick(int position, long id) {
        // Items with a null or empty H5 URL do nothing on tap.
        ExamInfo examInfo = adapter.getItem(position);
        if (examInfo.getH5_url() != null && !examInfo.getH5_url().isEmpty()) {
            Log.i(TAG, examInfo.getH5_url());
            Log.i(TAG, "详细");
            Bundle bundle = new Bundle();
            // The detail page reads these keys: the URL to load, a fixed title and the show_share
            // flag, here false.
            bundle.putString("news_url", examInfo.getH5_url());
            bundle.putString("news_title", "入学测试");
            bundle.putBoolean("show_share", false);
            UIHelper.showSimpleBack(mContext, SimpleBackPage.NewsDetail, bundle);
        }
    }

}
