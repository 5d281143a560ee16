/*
 * Shows the selected child's growth track: statistic counters above a two-column timeline of
 * growth messages. initData prepares the staggered grid and the dot decoration. Every onResume
 * sends two independent requests, one for the statistics and one for the timeline, and refreshes
 * the child name from AccountHelper. Each request has its own handler, which parses the JSON reply
 * with Gson and writes straight into the bound views. The fragment owns the timeline list mList
 * and shares it by reference with the adapter, which is created lazily on the first non-empty
 * reply.
 */
package com.jalrono.parent.app.main.tabs;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CommonDataResult;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.app.bean.GrowthMessageInfo;
import com.jalrono.parent.app.bean.GrowthStatisticsInfo;
import com.jalrono.parent.app.bean.TimeLineEvent;
import com.jalrono.parent.app.fragment.adapters.DotTimeLineAdapter;
import com.jalrono.parent.app.me.MyChildActivity;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.vivian.timelineitemdecoration.itemdecoration.DotItemDecoration;
import com.vivian.timelineitemdecoration.itemdecoration.SpanIndexListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人轨迹标签界面
 */

public class TrackTabFragment extends BaseFragment implements View.OnClickListener{
    String TAG="TrackTabFragment";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_empty)
    View recycler_empty;
    /**
     * Backing list for the timeline adapter; every reply clears and refills it in place, so the
     * adapter sees new content without being recreated.
     */
    List<TimeLineEvent> mList=new ArrayList<>();
    /**
     * Stays null until the first reply that contains at least one event.
     */
    DotTimeLineAdapter mAdapter;
    DotItemDecoration mItemDecoration;
    @BindView(R.id.tv_knowledge_count)
    TextView tv_knowledge_count;
    @BindView(R.id.tv_exam_count)
    TextView tv_exam_count;
    @BindView(R.id.tv_homework_count)
    TextView tv_homework_count;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;
    @BindView(R.id.tv_course_count)
    TextView tv_course_count;
    @BindView(R.id.tv_child_name)
    TextView tv_child_name;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_tab;
    }

    @Override
    protected void initData() {
        super.initData();
        // Palette of five dot colours passed to the decoration; the single dot colour set below
        // repeats the last of them.
        List<Integer> colors=new ArrayList();
        colors.add(Color.parseColor("#C5F5C7"));
        colors.add(Color.parseColor("#DAC9FF"));
        colors.add(Color.parseColor("#FFD3D3"));
        colors.add(Color.parseColor("#F9E69A"));
        colors.add(Color.parseColor("#B9DDFF"));

        // Two vertical spans; the span an item lands in decides, in the listener below, which side
        // layout it shows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mItemDecoration = new DotItemDecoration.Builder(getActivity())
                .setOrientation(1)//布局方向
                .setItemStyle(0)//条目显示的类型
                .setTopDistance(50)//距离顶部的距离，单位：dp
                .setItemInterVal(50)//条目之间的距离，单位：dp
                .setItemPaddingLeft(10)//条目左边框内边距，单位：dp
                .setItemPaddingRight(10)//条目右边框内边距，单位：dp
                .setDotColor(Color.parseColor("#B9DDFF"))//时间轴时间点的颜色
                .setDotColors(colors)//时间轴时间点的颜色的list
                .setDotRadius(5)//时间轴时间点的半径,单位：dp
                .setDotPaddingTop(0)//时间轴时间点距离竖直线的Padding，单位：dp
                .setDotInItemOrientationCenter(false)//竖直线和时间点是否居中创建
                .setLineColor(Color.parseColor("#dcdcdc"))//时间轴竖直线的颜色
                .setLineWidth(1) //竖线宽度 和dot的线宽，单位：dp
                .setEndText("")//时间轴竖直线末尾的文字
                .setTextColor(Color.WHITE)//时间轴竖直线末尾的文字颜色
                .setTextSize(10)//时间轴竖直线末尾的文字颜色大小,单位：sp
                .setDotPaddingText(2)//时间轴竖直线末尾的文字距离竖线的padding,单位：dp
                .setBottomDistance(40)//时间轴视图距离底部的高度，单位：dp
                .create();
        // Keeps each item's layout in step with its span: one of lay_left and lay_right is visible
        // and the other gone, so an item never shows both.
        mItemDecoration.setSpanIndexListener(new SpanIndexListener() {
            @Override
            public void onSpanIndexChange(View view, int span) {
                Log.i("Info", "view:" + view+"  span:"+span);
                View lay_left=view.findViewById(R.id.lay_left);
                View lay_right=view.findViewById(R.id.lay_right);
                //DotItemDecoration中判断为左边的view
                if (span == 0) {
                    lay_left.setVisibility(View.VISIBLE);
                    lay_right.setVisibility(View.GONE);

                }else {
                    lay_left.setVisibility(View.GONE);
                    lay_right.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent on every resume and answer independently, so the counters and the
        // timeline may update in either order.
        requestStatisticsData();
        requestGrowthTrajectoryData();
        // With no child selected, the name view keeps whatever text it already had.
        ChildInfo childInfo= AccountHelper.getChild();
        if(childInfo!=null){
            tv_child_name.setText(childInfo.getUser_full_name());
        }
    }

    void requestGrowthTrajectoryData(){
        OSChinaApi.growth_trajectory_list(growthtrajectoryHandler);
    }
    void requestStatisticsData(){
        OSChinaApi.growth_trajectory_growth_statistics(statisticsHandler);
    }

    TextHttpResponseHandler growthtrajectoryHandler=new TextHttpResponseHandler() {
        // A failed timeline request leaves the previous events and the empty view as they were.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Log.i(TAG,responseString);
            // The anonymous TypeToken carries the generic type, so getData yields
            // GrowthMessageInfo items.
            CommonDataResult<GrowthMessageInfo> growthMessageInfos= AppOperator.createGson().fromJson(responseString,new TypeToken<CommonDataResult<GrowthMessageInfo>>(){}.getType());
            // Clearing first means each reply replaces the previous events rather than adding to
            // them.
            mList.clear();
            // An empty list, a missing list or an empty body shows the empty view and leaves the
            // timeline with no events.
            if(growthMessageInfos!=null&&growthMessageInfos.getData()!=null&&growthMessageInfos.getData().size()>0){
                recycler_empty.setVisibility(View.GONE);
                TimeLineEvent timeLineEvent;
                for (GrowthMessageInfo item:growthMessageInfos.getData()) {
                    // Each growth message becomes one event holding its creation time and its
                    // message text.
                    timeLineEvent=new TimeLineEvent();
                    timeLineEvent.setTime(item.getCreated_at());
                    timeLineEvent.setEvent(item.getMessage_content());
                    mList.add(timeLineEvent);
                }
            }else{
                recycler_empty.setVisibility(View.VISIBLE);
            }

            // Worked case: a first reply with no events leaves the adapter null and attaches no
            // decoration; a later reply with three events attaches the decoration and builds the
            // adapter over mList. This branch runs only while the adapter is null, so the
            // decoration is added only once.
            if(mAdapter==null){
                if(mList.size()>0){
                    mRecyclerView.addItemDecoration(mItemDecoration);
                    mAdapter=new DotTimeLineAdapter(getActivity(),mList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }else{
                // The adapter holds mList itself, so a notify is enough to show the refilled or
                // emptied list.
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    TextHttpResponseHandler statisticsHandler=new TextHttpResponseHandler() {
        // A failed statistics request leaves the counters showing their previous text.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            GrowthStatisticsInfo growthStatisticsInfo= AppOperator.createGson().fromJson(responseString,new TypeToken<GrowthStatisticsInfo>(){}.getType());
            tv_knowledge_count.setText(growthStatisticsInfo.getKnowledge_count()+"个");
            tv_exam_count.setText(growthStatisticsInfo.getExam_count()+"次");
            // Homework and courses read as finished over total, so 3 finished out of 5 homework
            // shows as 3/5 followed by the unit suffix.
            tv_homework_count.setText(growthStatisticsInfo.getHomework_finish_count()+"/"+growthStatisticsInfo.getHomework_all_count()+"次");
            tv_error_count.setText(growthStatisticsInfo.getError_question_count()+"个");
            tv_course_count.setText(growthStatisticsInfo.getFinish_course_count()+"/"+growthStatisticsInfo.getAll_course_count()+"节");
        }
    };

    @OnClick({R.id.tv_child_name,R.id.iv_portrait})
    @Override
    public void onClick(View view) {
        // The child name and the portrait open the same child screen.
        switch (view.getId()) {
            case  R.id.tv_child_name:
            case  R.id.iv_portrait:
                MyChildActivity.show(mContext);
                break;
        }
    }
}
