/*
 * Shows a paged list of ExamInfo under the title 练习分析, using the homework layout and adapter.
 * BaseGeneralRecyclerFragment drives loading through requestData and parses each response with the
 * type from getType. getCacheClass supplies ExamInfo as the class the base uses for caching.
 * Tapping any item opens the online practice page.
 */
package com.jalrono.parent.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.home.adapters.HomeworkAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;
import com.jalrono.parent.util.UIHelper;
import com.jalrono.parent.widget.TitleBar;

import java.lang.reflect.Type;

public class PracticeAnalysisFragment extends BaseGeneralRecyclerFragment<ExamInfo> {

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleBar.setTitle("练习分析");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void requestData(String keyword) {
        super.requestData();
        // The keyword is ignored, so both overloads send the same request. While refreshing, the
        // page argument is null; otherwise it is mBean's next page, with 10 items per page.
        OSChinaApi.getBooksList(isRefreshing ? null : mBean.getNextPage(), "0", 10, "", mHandler);
    }

    @Override
    protected void requestData() {
        super.requestData();
        OSChinaApi.getBooksList(isRefreshing ? null : mBean.getNextPage(), "0", 10, "", mHandler);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // Position and itemId are unused, so every row opens the same OnlinePractice page.
        UIHelper.showSimpleBack(mContext, SimpleBackPage.OnlinePractice);
    }

    @Override
    protected BaseRecyclerAdapter<ExamInfo> getRecyclerAdapter() {
        return new HomeworkAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse
        // ResultBean<PageBean<ExamInfo>>.
        return new TypeToken<ResultBean<PageBean<ExamInfo>>>() {
        }.getType();
    }

    @Override
    protected Class<ExamInfo> getCacheClass() {
        return ExamInfo.class;
    }
}
