/*
 * Lists the selected child's interactive courses month by month, one page at a time, and shows a
 * teacher's comment in a dialog when a row with a course teacher is tapped. The month in view is
 * kept in two forms. month is the offset from the current month and is sent with each request.
 * start_time and end_time hold the first day of that month and of the next; the prev, next and now
 * buttons shift them, and they drive the month label. onResume picks up the child's student id and
 * refreshes, and every request is answered by mCustomHandler, which fills the list or, on failure,
 * hands it an empty result.
 */
package com.jalrono.parent.app.home;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.bean.CourseStudent;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.fragment.adapters.TimetableAdapter;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.base.fragments.BaseGeneralRecyclerFragment;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.widget.TitleBar;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 课表 fragment
 */

public class InteractiveTeachingFragment extends BaseGeneralRecyclerFragment<CourseStudent> {
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.lay_titlebar)
    TitleBar titleBar;

    @BindView(R.id.tv_now)
    TextView m_tv_now;

    TimetableAdapter adapter;
    /**
     * Offset in months from the current one: 0 is this month and -1 the month before. It is the
     * only month value the request receives.
     */
    int month = 0;
    /**
     * student_id starts empty and is filled in onResume from the selected child; now, start_time
     * and end_time are "yyyy-MM-01" strings set in initWidget.
     */
    String student_id = "", now, start_time, end_time;
    int page = 1;
    /**
     * Stops onResume from starting a second request while one is pending; each mCustomHandler
     * outcome clears it.
     */
    boolean isLoading = false;
    SimpleDateFormat format;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        month = 0;

        // The 01 in the pattern is literal text, so every formatted value is the first of its
        // month and only the year and month carry over; parse likewise expects the day to be 01.
        format = new SimpleDateFormat("yyyy-MM-01");


        Calendar c = Calendar.getInstance();


        now = format.format(new Date());
        start_time = now;
        // Adding a month to today and formatting with the same pattern gives the first of next
        // month, even when today's day number does not exist in that month.
        c.add(Calendar.MONTH, 1);
        end_time = format.format(c.getTime());
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onResume() {
        super.onResume();


        if (AccountHelper.getChild() != null) {
            // Read on every resume, so a child picked in MyChildActivity is used by the refresh
            // that follows.
            student_id = AccountHelper.getChild().getStudent_user_id();

            titleBar.setMoreTitle(AccountHelper.getChild().getUser_full_name(), true);
            titleBar.setMoreOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyChildActivity.show(mContext);
                }
            });
        }


        if (!isLoading) {
            isRefreshing = true;
            requestData();
        }
    }

    AlertDialog dialog;

    private void showDialog(String Content) {
        // The first button's listener does nothing; the second dismisses the dialog through the
        // field set by this assignment.
        dialog = DialogHelper.getInteractiveEvaluateDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InteractiveTeachingFragment.this.dialog.dismiss();
            }
        }, Content).show();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    protected void requestData(String keyword) {
        // The keyword is ignored; this reloads the current month through requestData().
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh asks for page 1; otherwise ++page advances the field and the same value is
        // written back, so 2 becomes 3.
        page = (isRefreshing) ? 1 : ++page;
        isLoading = true;

        // start_time and end_time are not sent; the month offset alone selects the month.
        OSChinaApi.interactive_course(page, month, student_id, mCustomHandler);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter<CourseStudent> getRecyclerAdapter() {
        adapter = new TimetableAdapter(this, BaseRecyclerAdapter.ONLY_FOOTER);
        return adapter;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        CourseStudent courseStudent = adapter.getItem(position);

        if (courseStudent.getCourse_teacher() != null) {
            // Only rows with a course teacher open the dialog, which shows the content of that
            // teacher's course plan item comment.
            showDialog(courseStudent.getCourse_teacher().getCourse_plan_item_comment().getCourse_plan_item_content());
        }
    }

    @Override
    protected Type getType() {
        return new TypeToken<CommonDataResult<CourseStudent>>() {
        }.getType();
    }

    @Override
    protected Class<CourseStudent> getCacheClass() {
        return CourseStudent.class;
    }

    @OnClick({R.id.iv_prev, R.id.tv_prev, R.id.iv_next, R.id.tv_next, R.id.tv_now})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_prev:
            case R.id.tv_prev:
                // If start_time cannot be parsed, the empty catch leaves every field as it was and
                // sends no request.
                try {
                    Date date = format.parse(start_time);

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.MONTH, -1);


                    // Stepping back, the old start becomes the new end and the start moves one
                    // month earlier, so the pair still spans exactly one month.
                    end_time = start_time;
                    start_time = format.format(cal.getTime());

                    // The label reads 本月 when the month in view is the one captured in now;
                    // otherwise it shows the name from getMonthStr.
                    if (start_time.equals(now)) {
                        Log.i("RESULT", "本月");
                        m_tv_now.setText("本月");
                    } else {
                        m_tv_now.setText(getMonthStr(start_time));
                    }

                    // Kept in step with start_time so the request matches the label.
                    --month;

                    isRefreshing = true;
                    requestData();
                } catch (ParseException e) {
                }


                break;
            case R.id.iv_next:
            case R.id.tv_next:
                try {
                    Date date = format.parse(end_time);

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.MONTH, 1);

                    // This mirrors the step back: the old end becomes the new start and the end
                    // moves one more month ahead.
                    start_time = end_time;
                    end_time = format.format(cal.getTime());

                    if (start_time.equals(now)) {
                        Log.i("RESULT", "本月");
                        m_tv_now.setText("本月");
                    } else {
                        m_tv_now.setText(getMonthStr(start_time));
                    }

                    ++month;

                    isRefreshing = true;
                    requestData();
                } catch (ParseException e) {
                }
                break;

            case R.id.tv_now:
                Calendar c = Calendar.getInstance();
                // Re-reads today's date, so now moves forward too if the month has changed while
                // the screen stayed open.
                now = format.format(new Date());
                start_time = now;
                c.add(Calendar.MONTH, 1);
                end_time = format.format(c.getTime());
                m_tv_now.setText("本月");

                // month returns to 0 together with the dates, so the request and the label agree
                // on the current month.
                month = 0;
                isRefreshing = true;
                requestData();
                break;

            default:
                // Ids not handled here go to the base class handler.
                super.onClick(v);
                break;
        }
    }


    String getMonthStr(String date) {
        // The month is the second dash-separated field: a date whose middle field is "07" gives 7
        // and the seventh month's name. A value outside 1 to 12 returns an empty string, and a
        // non-numeric field makes Integer.valueOf throw NumberFormatException.
        int month = Integer.valueOf(date.split("-")[1]);

        String s = "";
        switch (month) {
            case 1:
                s = "一月";
                break;
            case 2:
                s = "二月";
                break;
            case 3:
                s = "三月";
                break;
            case 4:
                s = "四月";
                break;
            case 5:
                s = "五月";
                break;
            case 6:
                s = "六月";
                break;
            case 7:
                s = "七月";
                break;
            case 8:
                s = "八月";
                break;
            case 9:
                s = "九月";
                break;
            case 10:
                s = "十月";
                break;
            case 11:
                s = "十一月";
                break;
            case 12:
                s = "十二月";
                break;
        }

        return s;
    }


    TextHttpResponseHandler mCustomHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            onRequestError();
            isLoading = false;
            // Its page bean goes to setListData, so a failure still feeds the list a result, one
            // built without any server data.
            CommonDataResult<CourseStudent> commonDataResult = new CommonDataResult<>();
            setListData(commonDataResult.getPageBean());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isLoading = false;
            try {
                CommonDataResult<CourseStudent> commonDataResult = new CommonDataResult<CourseStudent>();
                commonDataResult = AppOperator.createGson().fromJson(responseString, getType());
                setListData(commonDataResult.getPageBean());
                onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors go through onFailure, so they reach onRequestError and the
                // empty-result path just like a network failure.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            onRequestFinish();
        }

    };

}
