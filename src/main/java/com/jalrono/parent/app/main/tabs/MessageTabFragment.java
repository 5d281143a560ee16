/*
 * Shows the message list as a paged, refreshable recycler list on top of the base recycler
 * fragment. Each resume starts a page-1 reload through requestData unless a request is still in
 * flight, and a load-more asks for the next page. Requests go out through message_list, and
 * mCustomHandler parses the JSON reply with Gson into a CommonDataResult and hands its page bean
 * to setListData. The isLoading flag and the page counter are shared between the request side and
 * the handler, which clears isLoading and rolls page back after a failed load-more.
 */
package com.jalrono.parent.app.main.tabs;

import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.bean.MessageInfo;
import com.jalrono.parent.app.fragment.adapters.MessageAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class MessageTabFragment extends BaseGeneralRecyclerFragment<MessageInfo> {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    /**
     * True from the moment a request is sent until the handler sees success or failure; onResume
     * checks it to avoid starting a second load.
     */
    boolean isLoading=false;
    MessageAdapter adapter;
    /**
     * Number of the last requested page; it starts at 1 and goes back to 1 on every refresh.
     */
    int page=1;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleBar.setTitle("消息中心");
        mTitleBar.hideBackIcon(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Setting isRefreshing before requestData makes the request fetch page 1 instead of the
        // next page.
        if(isLoading){

        }else{
            isRefreshing=true;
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
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onItemClick(int position, long itemId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_tab;
    }


    @Override
    protected void requestData(String keyword) {
        // The keyword is ignored, so any keyword request runs the normal paged load.
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading=true;
        // On refresh the page resets to 1; otherwise it advances, so after page 1 a load-more
        // requests page 2, and a failed page-2 load drops it back to 1.
        page=isRefreshing ? 1 :++page;
        OSChinaApi.message_list(page,mCustomHandler);
    }

    TextHttpResponseHandler mCustomHandler=new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            onRequestError();
            isLoading=false;
            // A failed load-more asks for the same page next time.
            if(!isRefreshing){
                page--;
            }
            AppContext.showCommonError(responseString);
            // After an error, setListData receives the page bean of a freshly constructed,
            // unfilled result rather than parsed data.
            CommonDataResult<MessageInfo> bean= new CommonDataResult<>();
            setListData(bean.getPageBean());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading=false;
            try{
                CommonDataResult<MessageInfo> bean= new CommonDataResult<>();
                // getType supplies the full generic type, so Gson builds MessageInfo elements
                // instead of untyped maps.
                bean= AppOperator.createGson().fromJson(responseString,getType());
                if(bean!=null&&bean.getData()!=null){
                    setListData(bean.getPageBean());
                }else{
                    // A null body or null data marks the footer as having no more items and leaves
                    // the list as it was.
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
                }
                onRequestFinish();
            }catch (Exception e){
                e.printStackTrace();
                // A parse error takes the failure path, so isLoading is cleared, a load-more page
                // is rolled back and the error is shown.
                onFailure(statusCode,headers,responseString,e);
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after either outcome, so onRequestFinish is also reached when the
            // request fails.
            onRequestFinish();
        }
    };
    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<MessageInfo> getRecyclerAdapter() {
        // The adapter is kept in a field as well as returned, and is created in ONLY_FOOTER mode.
        adapter = new MessageAdapter(this,BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures CommonDataResult<MessageInfo> at runtime,
        // which a plain class literal cannot express because of erasure.
        return new TypeToken<CommonDataResult<MessageInfo>>(){}.getType();
    }

    @Override
    protected Class<MessageInfo> getCacheClass() {
        return MessageInfo.class;
    }
}
