package com.jalrono.parent.base.activities;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalrono.parent.R;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import java.lang.reflect.Type;

/**
 * List activity, one page only. The layout holds a RecyclerView recyclerView inside a
 * SwipeRefreshLayout refreshLayout. A refresh (the first load and every pull) sets mIsRefresh and
 * goes through requestData(String); the subclass answers with setListData and onLoadingFinish.
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseActivity implements
        BaseGeneralRecyclerAdapter.Callback, BaseRecyclerAdapter.OnItemClickListener {

    private SwipeRefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<T> mAdapter;
    /**
     * True while the list is being (re)loaded. Cleared by onLoadingFinish.
     */
    protected boolean mIsRefresh;
    private RequestManager mImgLoader;

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    protected abstract Type getType();

    @Override
    protected void initWidget() {
        super.initWidget();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefresh = true;
                requestData(null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mIsRefresh = true;
        requestData(null);
    }

    /**
     * Where a subclass that needs no keyword sends its request. It must not call
     * requestData(String), which calls it by default and which subclasses build on this.
     */
    protected void requestData() {
    }

    protected void requestData(String keyword) {
        requestData();
    }

    /**
     * Replaces the rows.
     */
    protected void setListData(ResultBean<PageBean<T>> resultBean) {
        mAdapter.setPage(resultBean.getData().getRows(), true);
    }

    /**
     * Ends the refresh. Safe to call more than once per request.
     */
    protected void onLoadingFinish() {
        mIsRefresh = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        onItemClick(mAdapter.getItem(position), position);
    }

    protected void onItemClick(T item, int position) {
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
