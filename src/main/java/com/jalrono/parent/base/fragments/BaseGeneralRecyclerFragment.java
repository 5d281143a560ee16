package com.jalrono.parent.base.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;
import com.jalrono.parent.ui.empty.EmptyLayout;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * Paged list fragment. The layout holds a RecyclerView recyclerView inside a SwipeRefreshLayout
 * refreshLayout, and an EmptyLayout error_layout.
 * <p>
 * Paging: isRefreshing is true for page 1 (the first request, a pull) and false for the next page
 * (scrolling to the end); both call requestData(). The subclass answers with setListData, then
 * onRequestFinish (or onRequestError on failure).
 */
public abstract class BaseGeneralRecyclerFragment<T> extends BaseFragment implements
        BaseGeneralRecyclerAdapter.Callback, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    private SwipeRefreshLayout mRefreshLayout;
    private EmptyLayout mErrorLayout;
    protected BaseRecyclerAdapter<T> mAdapter;
    /**
     * The last page read by the default handler.
     */
    protected PageBean<T> mBean;
    protected boolean isRefreshing = true;
    private boolean mIsRequesting;
    private RequestManager mImgLoader;

    /**
     * Default handler: parses the reply with getType() into ResultBean<PageBean<T>>.
     */
    protected TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            onRequestError();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                ResultBean<PageBean<T>> resultBean = AppOperator.createGson().fromJson(responseString, getType());
                if (resultBean != null && resultBean.getData() != null) {
                    mBean = resultBean.getData();
                    setListData(resultBean);
                } else {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                }
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            onRequestFinish();
        }
    };

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    protected abstract Type getType();

    protected abstract Class<T> getCacheClass();

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        mErrorLayout = (EmptyLayout) root.findViewById(R.id.error_layout);
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                requestData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load-more starts when the last row (the footer) comes into view, by a scroll or
                // by a layout (dy 0) that leaves it on screen, once per request, and never after
                // an empty or failed page.
                if (dy < 0 || mIsRequesting || mAdapter.getItems().isEmpty()
                        || mAdapter.getState() != BaseRecyclerAdapter.STATE_LOAD_MORE) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    isRefreshing = false;
                    requestData();
                }
            }
        });
    }

    /**
     * Subclasses send their request after calling this. It must not call requestData(String).
     */
    protected void requestData() {
        mIsRequesting = true;
    }

    protected void requestData(String keyword) {
        requestData();
    }

    protected boolean isNeedEmptyView() {
        return true;
    }

    /**
     * Replaces the rows when refreshing and appends them otherwise. Null rows count as an empty
     * page, which ends paging; an empty list then shows the empty view.
     */
    protected void setListData(ResultBean<PageBean<T>> resultBean) {
        mAdapter.setPage(resultBean.getData().getRows(), isRefreshing);
        if (mAdapter.getItems().isEmpty() && isNeedEmptyView()) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            mErrorLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the refresh or load-more of the current request. Safe to call more than once.
     */
    protected void onRequestFinish() {
        isRefreshing = false;
        mIsRequesting = false;
        mRefreshLayout.setRefreshing(false);
    }

    protected void onRequestError() {
        mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RequestManager getImgLoader() {
        if (mImgLoader == null) {
            mImgLoader = Glide.with(this);
        }
        return mImgLoader;
    }
}
