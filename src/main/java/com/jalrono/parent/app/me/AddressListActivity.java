/*
 * Shows the signed-in account's contacts for one campus, with a title-bar picker to switch campus.
 * initData first fetches the campus list through mCampusHandler, which fills campus_list, picks
 * the current campus and then calls requestData. requestData fetches contacts for cur_campus
 * through mCustomHandler, which flattens them into a sectioned row list for the base recycler
 * activity. Choosing another campus in the picker tells the server first, then reloads the
 * contacts. Tapping a contact row opens a confirm dialog that dials its bound mobile number.
 */
package com.jalrono.parent.app.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.AddressListResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.bean.CampusInfo;
import com.jalrono.parent.app.bean.CampusResultInfo;
import com.jalrono.parent.app.bean.ContactInfo;
import com.jalrono.parent.app.me.adapter.AddressAdapter;
import com.jalrono.parent.base.activities.BaseRecyclerViewActivity;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseRecyclerViewActivity<ContactInfo> {
    public AddressListActivity() {
    }
    OptionsPickerView pvOptions;
    User user;
    AlertDialog dialog;
    CampusInfo cur_campus;
    List<String> campus_list;

    @BindView(R.id.lay_titlebar)
    TitleBar titleBar;
    AddressAdapter adapter;
    @BindView(R.id.lay_empty)
    View lay_empty;
    /**
     * Failure shows the error and the empty view; success keeps the matching campus as cur_campus
     * and loads contacts only when one was found.
     */
    TextHttpResponseHandler mCampusHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            AppContext.showCommonError(s);
            lay_empty.setVisibility(View.VISIBLE);
            onLoadingFinish();
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            campusResultInfo = AppOperator.createGson().fromJson(s, new TypeToken<CampusResultInfo>() {
            }.getType());

            if (campusResultInfo != null) {
                campus_list.clear();
                for (CampusInfo info : campusResultInfo.getCampus()) {
                    // The campus whose id equals current_campus_id becomes cur_campus; if none
                    // matches, cur_campus keeps its earlier value, null on first load, and no
                    // contact request is made.
                    if (info.getCampus_id() == campusResultInfo.getCurrent_campus_id()) {
                        cur_campus = info;
                    }
                    campus_list.add(info.getCampus_name());
                }
            }
            if (cur_campus != null) {
                titleBar.setMoreTitle(cur_campus.getCampus_name(), true);
                requestData();
            }
        }
    };
    public static void show(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }
    CampusResultInfo campusResultInfo;

    List<ContactInfo> contactInfos = new ArrayList<>();
    /**
     * Builds the flat row list in contactInfos: a type-0 heading before each non-empty group, then
     * that group's contacts, then one trailing type-2 row.
     */
    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // Any failure, including a parse error passed on from onSuccess, shows an empty list.
            setListData(getPageBean(new ArrayList<ContactInfo>()));
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try {

                AddressListResult addressListResult = new AddressListResult();

                addressListResult = AppOperator.createGson().fromJson(s, getType());
                contactInfos.clear();;
                // listSize counts only contacts, not headings or the trailing row; 2 management
                // and 3 teacher contacts give 8 rows and a listSize of 5.
                int listSize = 0;
                if (addressListResult.getManagement() != null && addressListResult.getManagement().size() > 0) {
                    contactInfos.add(new ContactInfo("学管师", 0));
                     int total = addressListResult.getManagement().size();
                    listSize += total;
                    // The last contact of each group is marked not to show its line.
                    addressListResult.getManagement().get(total-1).setShowLine(false);
                    contactInfos.addAll(addressListResult.getManagement());
                }
                if (addressListResult.getTeacher() != null && addressListResult.getTeacher().size() > 0) {
                    contactInfos.add(new ContactInfo("班主任", 0));
                    int total = addressListResult.getTeacher().size();
                    listSize += total;
                    addressListResult.getTeacher().get(total-1).setShowLine(false);
                    contactInfos.addAll(addressListResult.getTeacher());
                }
                contactInfos.add(new ContactInfo("",2));
                setListData(getPageBean(contactInfos));
                adapter.setTotalCount(listSize);
                // The empty view depends on the contact count, so a list holding only the trailing
                // row still counts as empty.
                if (listSize == 0) {

                    lay_empty.setVisibility(View.VISIBLE);
                }
                else {
                    lay_empty.setVisibility(View.GONE);
                    onLoadingFinish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                onFailure(i, headers, s, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after both outcomes, so the loading state ends even when listSize is
            // 0.
            onLoadingFinish();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_address_list;

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        user = AccountHelper.getUser();



    }

    @Override
    protected void initData() {
        super.initData();
        requestCampusData();

        campus_list = new ArrayList<>();
        titleBar.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after the campus reply has arrived. The preselected row is
                // the last name equal to the current campus name; with three names where only the
                // third matches, index 2 is selected.
                if (campusResultInfo != null) {
                    pvOptions.setPicker(campus_list);

                    int select_option = 0;
                    for (int i = 0; i < campus_list.size(); i++) {
                        if (campus_list.get(i).equals(cur_campus.getCampus_name())) {
                            select_option = i;
                        }
                    }
                    pvOptions.setSelectOptions(select_option);
                    pvOptions.show();
                }
            }
        });
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final CampusInfo campusInfo = campusResultInfo.getCampus().get(options1);
                // options1 indexes getCampus() directly, so it matches campus_list only because
                // mCampusHandler adds names in the server's order.
                OSChinaApi.change_campus(campusInfo.getCampus_id(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        AppContext.showCommonError(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // mIsRefresh must be true or requestData sends nothing; cur_campus changes
                        // only after the server accepts the switch.
                        mIsRefresh = true;
                        cur_campus = campusInfo;
                        titleBar.setMoreTitle(cur_campus.getCampus_name(),true);
                        requestData();
                    }
                });


            }
        })
                .setCancelColor(getResources().getColor(R.color.gray88))
                .setSubmitColor(getResources().getColor(R.color.main_orange))
                .build();






    }

    void requestCampusData() {
        OSChinaApi.address_book_before(mCampusHandler);
    }

    /**
     * A keyword search just reloads the whole contact list; the keyword is not used.
     */
    @Override
    protected void requestData(String mKeyword) {
        requestData();
    }

    @Override
    protected void requestData() {
        // Nothing is requested until a campus is known and mIsRefresh is set, so earlier calls are
        // dropped.
        if (mIsRefresh && cur_campus != null) {
            OSChinaApi.address_book(cur_campus.getCampus_id(), mCustomHandler);
        }
    }

    @Override
    protected Type getType() {
        // Type that mCustomHandler uses to parse the contact response.
        return new TypeToken<AddressListResult>() {
        }.getType();
    }

    @Override
    protected BaseRecyclerAdapter<ContactInfo> getRecyclerAdapter() {
        adapter = new AddressAdapter(this, 0);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // position indexes contactInfos as last built by mCustomHandler. Only rows whose contact
        // type is 1 open the dialog; the heading and trailing rows built here are types 0 and 2.
        final ContactInfo contactInfo = contactInfos.get(position);
        if (contactInfo != null && contactInfo.getContact_type() ==1) {
            Log.i("ADDRESS", contactInfo.getRole_name() + contactInfo.getContact_type() + contactInfo.getSaas_full_name());
            dialog = DialogHelper.getRxtConfirmDialog(mContext, "联系" + contactInfo.getRole_name() + contactInfo.getSaas_full_name(), contactInfo.getBind_mobile(), "确定", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call by itself.
                            Intent intent=new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + contactInfo.getBind_mobile());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).show();
            // The background is cleared after show, so only the dialog layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    @OnClick(R.id.lay_main)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        super.onClick(v);
    }
    /**
     * Wraps a row list in the ResultBean and PageBean shape that setListData takes.
     */
    public ResultBean<PageBean<ContactInfo>> getPageBean(List<ContactInfo> contactInfos) {
        ResultBean<PageBean<ContactInfo>> resultBean = new ResultBean<>();
        PageBean<ContactInfo> pageBean = new PageBean<>();
        pageBean.setRows(contactInfos);
        resultBean.setData(pageBean);
        return resultBean;
    }
}
