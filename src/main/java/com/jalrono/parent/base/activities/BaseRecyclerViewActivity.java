package com.jalrono.parent.base.activities;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalrono.parent.R;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * List activity. The layout holds a RecyclerView recyclerView, optionally inside a
 * SwipeRefreshLayout refreshLayout. A refresh (the first load and every pull) sets mIsRefresh and
 * a load-more (scrolling to the end) clears it; both go through requestData(String), and the
 * subclass answers with setListData and onLoadingFinish.
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseActivity implements
        BaseGeneralRecyclerAdapter.Callback, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;
    protected BaseRecyclerAdapter<T> mAdapter;
    /**
     * True while page 1 is being (re)loaded, false for a load-more. Cleared by onLoadingFinish.
     */
    protected boolean mIsRefresh;
    protected String mKeyword;
    private boolean mIsLoadingMore;
    private RequestManager mImgLoader;

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    protected abstract Type getType();

    @Override
    protected void initWidget() {
        super.initWidget();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mIsRefresh = true;
                    requestData(mKeyword);
                }
            });
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || mIsRefresh || mIsLoadingMore
                        || mAdapter.getState() == BaseRecyclerAdapter.STATE_NO_MORE) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mIsLoadingMore = true;
                    requestData(mKeyword);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mIsRefresh = true;
        requestData(mKeyword);
    }

    /**
     * Issues the request for the current mIsRefresh. It must not call requestData(String), which
     * subclasses implement on top of this.
     */
    protected void requestData() {
    }

    protected void requestData(String keyword) {
        requestData();
    }

    /**
     * Replaces the rows on a refresh and appends them on a load-more. An empty page means there is
     * nothing more to load.
     */
    protected void setListData(ResultBean<PageBean<T>> resultBean) {
        PageBean<T> pageBean = resultBean == null ? null : resultBean.getData();
        List<T> rows = pageBean == null ? null : pageBean.getRows();
        if (mIsRefresh) {
            mAdapter.resetItem(rows);
        } else {
            mAdapter.addAll(rows);
        }
        mAdapter.setState(rows == null || rows.isEmpty()
                ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOAD_MORE, true);
    }

    /**
     * Ends the refresh or load-more. Safe to call more than once per request.
     */
    protected void onLoadingFinish() {
        mIsRefresh = false;
        mIsLoadingMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(int position, long itemId) {
        T item = mAdapter.getItem(position);
        if (item != null) {
            onItemClick(item, position);
        }
    }

    protected void onItemClick(T item, int position) {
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

    @Override
    public Context getContext() {
        return this;
    }
}
