/*
 * Drives the home information feed. Each requestData call sends three separate requests, for
 * banners, course notifications and one page of information items, each with its own handler.
 * Banners and notifications go straight to the adapter through setBannerList and
 * setCourseNotifyList, and their failures are dropped silently. The information page goes through
 * setListData like the other list fragments, and only that request sets and clears isLoading.
 * Tapping an item opens its link in the news detail screen with sharing turned on.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.BannerResult;
import com.jalrono.parent.api.bean.CourseNotifyInfo;
import com.jalrono.parent.api.bean.InformationInfo;
import com.jalrono.parent.api.bean.InformationResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.home.adapters.NewsAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseGeneralRecyclerFragment<InformationInfo // 首页的资讯模块
        > {
    NewsAdapter adapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    String TAG = "HomeTabFragment";
    boolean isLoading = false;
    int page = 1;
    /**
     * Its failure callback is empty, so a failed request leaves the adapter's notification list as
     * it was.
     */
    TextHttpResponseHandler mCourseNotifyHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                List<CourseNotifyInfo> courseNotifyInfoList = new ArrayList<>();
                // Expects a top-level JSON array of notifications, not a wrapper object.
                courseNotifyInfoList = (List<CourseNotifyInfo>) AppOperator.createGson().fromJson(responseString, new TypeToken<List<CourseNotifyInfo>>() {
                }.getType());
                adapter.setCourseNotifyList(courseNotifyInfoList);
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions are passed to the empty onFailure, so a bad notification reply has no
                // visible effect.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    TextHttpResponseHandler mBannerHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                BannerResult bannerResult = new BannerResult();
                // Expects an object with a banner list. A null parse result throws at getBanner,
                // and the empty onFailure swallows it.
                bannerResult = (BannerResult) AppOperator.createGson().fromJson(responseString, new TypeToken<BannerResult>() {
                }.getType());
                adapter.setBannerList(bannerResult.getBanner());
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };
    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Cleared first so the next onResume may reload.
            isLoading = false;
            // A failed load-more asks for the same page next time.
            if (!isRefreshing) {
                page--;
            }
            onRequestError();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                InformationResult informationResult = new InformationResult();
                // A "[]" body becomes a result with an empty data list. That reaches setListData
                // as an empty page rather than the no-more branch.
                if (!responseString.equals("[]")) {
                    informationResult = (InformationResult) AppOperator.createGson().fromJson(responseString, getType());
                } else {
                    informationResult.setData(new ArrayList<InformationInfo>());
                }

                // Only a null parse result or a reply without a data field takes the no-more
                // branch.
                if (informationResult == null || informationResult.getData() == null) {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                } else {
                    setListData(informationResult.getPageBean());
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
            // Runs after both callbacks, so the refresh and load-more indicators stop either way.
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
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Banners and notifications are requested again on every call, load-more included, and
        // neither touches isLoading.
        OSChinaApi.index_banners(mBannerHandler);
        OSChinaApi.index_course_notify(mCourseNotifyHandler);
        isLoading = true;
        // Example: on refresh page becomes 1, and a load-more after 2 asks for 3. If that fails,
        // onFailure steps page back to 2, so the next load-more asks for 3 again.
        page = isRefreshing ? 1 : page + 1;
        // Asks for 10 items per page.
        OSChinaApi.index_information(page, 10, mCustomHandler);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending information load blocks a reload on resume. Pending banner or notification
        // requests do not.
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
    protected BaseRecyclerAdapter<InformationInfo> getRecyclerAdapter() {
        // Both header and footer mode, which leaves room for the banner and notification content
        // this adapter is given.
        adapter = new NewsAdapter(this, BaseRecyclerAdapter.BOTH_HEADER_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // The whole reply is read as an InformationResult, not the CommonDataResult wrapper the
        // other lists use.
        return new TypeToken<InformationResult>() {
        }.getType();
    }

    @Override
    protected Class<InformationInfo> getCacheClass() {
        return InformationInfo.class;
    }

    @Override
    public void onItemClick(int position, long id) {
        // There is no check on the link. Every tapped item opens the detail screen with whatever
        // link it has.
        InformationInfo news = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("news_url", news.getLink());
        bundle.putString("news_title", "资讯详情");
        // Sharing is enabled for news details, unlike the exam pages.
        bundle.putBoolean("show_share", true);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.NewsDetail, bundle);
    }
}
