/*
 * Lists the logged-in parent's children and lets the parent switch the active child. The base
 * recycler activity calls requestData, which on a refresh asks the server for the child list.
 * mCustomHandler parses the reply into a MyChildResult, wraps its students with getPageBean and
 * hands them to setListData. Tapping a row stores that child in cur_child and posts a switch
 * request. On success, changeHanle writes that child into the account cache and closes the screen.
 */
package com.jalrono.parent.app.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.app.bean.MyChildResult;
import com.jalrono.parent.app.fragment.adapters.MyChildAdapter;
import com.jalrono.parent.base.activities.BaseRecyclerViewActivity;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyChildActivity extends BaseRecyclerViewActivity<ChildInfo> {

    /**
     * Logged-in user read from AccountHelper when the widgets are initialised.
     */
    User user;
    /**
     * Holds the last parsed child-list reply; it starts as an empty result, so it is not null
     * before the first response arrives.
     */
    MyChildResult myChildResult=new MyChildResult();
    public static void show(Context context) {
        Intent intent = new Intent(context, MyChildActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_my_child;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        user= AccountHelper.getUser();
    }
    @Override
    protected void initData() {
        super.initData();
        setTitle("我的孩子");
    }
    @Override
    protected void requestData(String mKeyword) {
        super.requestData();
        // The child list is fetched in one request with no page argument, so only a refresh sends
        // anything and a load-more call does nothing.
        if(mIsRefresh) {
            OSChinaApi.parent_user_child_list(mCustomHandler);
        }
    }
    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any failure, including a parse error passed on from onSuccess, shows an empty list
            // instead of keeping the old rows.
            setListData(getPageBean(new ArrayList<ChildInfo>()));
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Gson gson = AppOperator.createGson();
                // getType supplies the MyChildResult token, so the whole reply is read as one
                // object and only its students are listed.
                myChildResult = gson.fromJson(responseString,getType());
                setListData(getPageBean(myChildResult.getStudents()));
                onLoadingFinish();
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onLoadingFinish runs after every reply, success or failure; on success it has
            // already run once inside onSuccess.
            onLoadingFinish();
        }
    };
    @Override
    protected Type getType() {
        return new TypeToken<MyChildResult>(){}.getType();
    }

    @Override
    protected BaseRecyclerAdapter<ChildInfo> getRecyclerAdapter() {
        MyChildAdapter adapter=new MyChildAdapter(this,0);
        adapter.setOnCheckedChange(this);
        return adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onItemClick(ChildInfo item, int position) {
        // cur_child must be set before the request, because changeHanle's onSuccess reads it to
        // update the cache.
        cur_child=item;
        OSChinaApi.interactive_change_student(item.getStudent_user_id(),changeHanle);
    }
    ChildInfo cur_child;
    TextHttpResponseHandler changeHanle =new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showCommonError(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            AppContext.showToast("切换成功");
            AccountHelper.updateChildCache(cur_child);
            finish();
        }
    };

    /**
     * Wraps a plain list as a one-page ResultBean so it fits the paged setListData path; for
     * example, three children become a PageBean whose rows hold those three, with no other fields
     * set.
     */
    public ResultBean<PageBean<ChildInfo>>  getPageBean(List<ChildInfo> myInteractionResultBeans){
        ResultBean<PageBean<ChildInfo>> pageresultBean=new ResultBean<>();
        PageBean<ChildInfo> pageBean=new PageBean<>();
        pageBean.setRows(myInteractionResultBeans);
        pageresultBean.setData(pageBean);
        return pageresultBean;
    }
}
