/*
 * Shows a paged list of homework entries for the selected child, in one of two modes chosen by the
 * "showHeader" bundle flag. With the header, it keeps a start and end date, shows them in the
 * header, sends them with each page request and lets TimeRangeAnimDialog change them through the
 * ITimeRangeChange callback. Without the header, pages come from a separate list endpoint that
 * takes no dates. requestData, onResume and timeChange share isLoading, isRefreshing and page, and
 * every request is answered by mCustomHandler, which parses the response into the list.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.home.adapters.HomeworkAdapter;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 作业 fragment
 */

public class HomeworkFragment extends BaseGeneralRecyclerFragment<ExamInfo> implements ITimeRangeChange {
    String TAG = "HomeworkFragment";

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.lay_titlebar)
    TitleBar titleBar;

    HomeworkAdapter adapter;


    /**
     * Set when a request starts and cleared by mCustomHandler, so onResume does not fire a second
     * request while one is still in flight.
     */
    boolean isLoading = false;
    String start_date = "";
    String end_date = "";
    /**
     * Page of the last request: reset to 1 on a refresh and advanced by one for each load-more.
     */
    int page = 1;
    /**
     * Read from the fragment arguments in initBundle; it stays false when there is no bundle or no
     * key, which selects the dateless list mode.
     */
    boolean showHeader = false; //是否展示头部

    @BindView(R.id.lay_header)
    View lay_header;
    @BindView(R.id.tv_time_range)
    TextView tv_time_range;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            showHeader = bundle.getBoolean("showHeader", false);
        }
    }

    TimeRangeAnimDialog timeRangeAnimDialog;

    @Override
    public void initData() {
        super.initData();

        if (showHeader) {
            lay_header.setVisibility(View.VISIBLE);

            // The default range runs from the first of the current month to today. format1 writes
            // the digits 01 as literal text, so on the 15th start_date ends in "-01" and end_date
            // ends in "-15".
            Calendar c = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-01");

            c.setTime(new Date());

            start_date = format1.format(c.getTime());
            end_date = format.format(c.getTime());


            Log.i(TAG, start_date);
            Log.i(TAG, end_date);

            // The dialog is created only in header mode and gets this fragment as its callback, so
            // a range picked there arrives in timeChange.
            timeRangeAnimDialog = new TimeRangeAnimDialog(mContext, start_date, end_date, this);
            tv_time_range.setText(start_date + "至" + end_date);

            // Header mode loads its first page here and sets isLoading, so an onResume that
            // follows while this request is pending does not request again.
            requestData();
        } else {
            lay_header.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void requestData() {
        super.requestData();
        isLoading = true;
        // ++page advances the field before the assignment, so a load-more after page 2 asks for
        // page 3; a refresh always asks for page 1.
        page = (isRefreshing) ? 1 : ++page;


        Log.i(TAG, "数据加载");

        // Header mode sends the chosen range with the page; the other mode sends only the page.
        if (showHeader) {
            OSChinaApi.homework(page, start_date, end_date, mCustomHandler);
        } else {
            OSChinaApi.homework_list(page, mCustomHandler);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "onResume");
        // The title bar shows the selected child's name and opens MyChildActivity on tap; coming
        // back from there runs this method again and reloads the list.
        if (showHeader && AccountHelper.getChild() != null) {
            titleBar.setMoreTitle(AccountHelper.getChild().getUser_full_name(), true);
            titleBar.setMoreOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyChildActivity.show(mContext);
                }
            });
        }

        // Each resume refreshes from page 1 unless a request is still running; in header mode it
        // also requires both dates to be set.
        if (!isLoading) {
            isRefreshing = true;

            if (showHeader) {
                if (start_date != "" && end_date != "") {
                    requestData();
                }
            } else {
                requestData();
            }

        }
    }


    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<ExamInfo> getRecyclerAdapter() {
        // Kept in a field so onItemClick can look up the tapped row by position.
        adapter = new HomeworkAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    protected Type getType() {
        // Gson needs the full generic type to build the CommonDataResult wrapper with ExamInfo
        // items; mCustomHandler parses with it too.
        return new TypeToken<CommonDataResult<ExamInfo>>() {
        }.getType();
    }

    @Override
    protected Class<ExamInfo> getCacheClass() {
        return ExamInfo.class;
    }

    /**
     * One handler serves both endpoints. Failure clears the loading flag, steps a load-more back to
     * the page it asked for and leaves the current list untouched.
     */
    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isLoading = false;
            // A failed load-more asks for the same page next time.
            if (!isRefreshing) {
                page--;
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<ExamInfo> commonDataResult = new CommonDataResult<ExamInfo>();
                // A body Gson cannot parse goes to the catch below, setListData is skipped and the
                // list keeps its rows.
                commonDataResult = AppOperator.createGson().fromJson(responseString, getType());
                setListData(commonDataResult.getPageBean());
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after success and after failure, so onRequestFinish is reached even when
            // parsing threw.
            onRequestFinish();
        }
    };


    @OnClick({R.id.lay_time_range})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_time_range:
                // Gravity and width are set on the window after show(), pinning the dialog to the
                // bottom edge at the full width of the default display.
                timeRangeAnimDialog.show();

                Window window = timeRangeAnimDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    WindowManager m = window.getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

                    p.width = d.getWidth();
                    window.setAttributes(p);
                }
                break;
        }

    }

    @Override
    public void onItemClick(int position, long itemId) {
        ExamInfo examInfo = adapter.getItem(position);

        // Only entries whose exam_student_status is 3 open the practice detail page, with
        // exam_answer_type fixed at 1; taps on other rows do nothing.
        if (examInfo != null && examInfo.getExam_student_status() == 3) {

            Bundle bundle = new Bundle();
            bundle.putInt("exam_student_id", examInfo.getExam_student_id());
            bundle.putInt("exam_answer_type", 1);
            UIHelper.showSimpleBack(mContext, SimpleBackPage.HomeworkPracticeDetail, bundle);
        }
    }

    @Override
    public void timeChange(String start_time, String end_time) {
        // The new range replaces the old one, is shown as start至end, and the list reloads from
        // page 1.
        start_date = start_time;
        end_date = end_time;
        tv_time_range.setText(start_date + "至" + end_date);
        isRefreshing = true;
        page = 1;

        requestData();
    }
}
