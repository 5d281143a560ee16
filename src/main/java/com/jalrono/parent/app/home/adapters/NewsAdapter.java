/*
 * Drives the home news list: a header built once in the constructor, followed by rows of
 * InformationInfo items. The header holds a swipeable banner strip, four shortcut buttons and a
 * course-notice list. Callers push header data through setBannerList and setCourseNotifyList.
 * These refill the lists that the inner BannerAdapter and the CourseNoticeAdapter read, notify
 * those adapters, then show or hide the matching block. Both banner pages and news rows load their
 * images through the Glide RequestManager taken from the callback.
 */
package com.jalrono.parent.app.home.adapters;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.BannerInfo;
import com.jalrono.parent.api.bean.CourseNotifyInfo;
import com.jalrono.parent.api.bean.InformationInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯. The header (lay_news_header) holds the banners, the four feature buttons and the
 * course notices; the rows are the news items.
 */
public class NewsAdapter extends BaseGeneralRecyclerAdapter<InformationInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack, View.OnClickListener {

    /**
     * Glide request manager from the callback, shared by the news rows and the banner pages.
     */
    private RequestManager mLoader;
    private List<BannerInfo> mBannerList = new ArrayList<>();
    private List<CourseNotifyInfo> mCourseNotifyList = new ArrayList<>();
    private BannerAdapter mBannerAdapter;
    private CourseNoticeAdapter mCourseNoticeAdapter;
    /**
     * Kept as fields so the setters can switch the banner strip and the notice block between
     * visible and gone.
     */
    private RecyclerView rv_banner;
    private View lay_course_notice;

    /**
     * Builds the header once. Its two inner lists keep their list objects for the adapter's whole
     * life, so the setters only refill them and notify.
     */
    public NewsAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
        // Registers this adapter as the base class's header callback, which supplies
        // onCreateHeaderHolder and onBindHeaderHolder.
        setOnLoadingHeaderCallBack(this);
        mLoader = callback.getImgLoader();

        // mHeaderView is the base adapter's header field. It must be set before any header holder
        // is requested, since onCreateHeaderHolder wraps it as it is.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.lay_news_header, null, false);
        // Inflated without a parent, so the header gets its full-width params here.
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rv_banner = (RecyclerView) mHeaderView.findViewById(R.id.rv_banner);
        rv_banner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes each fling settle on exactly one banner, so the horizontal list
        // pages one banner at a time.
        new PagerSnapHelper().attachToRecyclerView(rv_banner);
        mBannerAdapter = new BannerAdapter();
        rv_banner.setAdapter(mBannerAdapter);

        lay_course_notice = mHeaderView.findViewById(R.id.lay_course_notice);
        RecyclerView rv_course_notice = (RecyclerView) mHeaderView.findViewById(R.id.rv_course_notice);
        rv_course_notice.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so the notice list moves with the outer news list instead of
        // scrolling on its own.
        rv_course_notice.setNestedScrollingEnabled(false);
        // The notice adapter is handed mCourseNotifyList itself, which is why setCourseNotifyList
        // must refill that list rather than assign a new one.
        mCourseNoticeAdapter = new CourseNoticeAdapter(callback, mContext, mCourseNotifyList);
        rv_course_notice.setAdapter(mCourseNoticeAdapter);

        // All four shortcuts share onClick, which tells them apart by view id.
        mHeaderView.findViewById(R.id.tv_timetable).setOnClickListener(this);
        mHeaderView.findViewById(R.id.tv_homework).setOnClickListener(this);
        mHeaderView.findViewById(R.id.tv_school_feedback).setOnClickListener(this);
        mHeaderView.findViewById(R.id.tv_academic_report).setOnClickListener(this);
    }

    /**
     * Replaces the banners. A null or empty list hides the banner strip.
     */
    public void setBannerList(List<BannerInfo> bannerList) {
        mBannerList.clear();
        if (bannerList != null) {
            mBannerList.addAll(bannerList);
        }
        // Notify before switching visibility. For example, passing null clears the old banners, so
        // the adapter reports 0 items and rv_banner becomes GONE.
        mBannerAdapter.notifyDataSetChanged();
        rv_banner.setVisibility(mBannerList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the course notices. A null or empty list hides the notice block.
     */
    public void setCourseNotifyList(List<CourseNotifyInfo> courseNotifyList) {
        mCourseNotifyList.clear();
        if (courseNotifyList != null) {
            mCourseNotifyList.addAll(courseNotifyList);
        }
        mCourseNoticeAdapter.notifyDataSetChanged();
        lay_course_notice.setVisibility(mCourseNotifyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each shortcut opens a page in the simple-back container through UIHelper. Any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_timetable:
                UIHelper.showSimpleBack(mContext, SimpleBackPage.InteractiveTeaching);
                break;
            case R.id.tv_homework:
                // HomeworkFragment shows its title bar and date range only with showHeader.
                Bundle bundle = new Bundle();
                bundle.putBoolean("showHeader", true);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.Homework, bundle);
                break;
            case R.id.tv_school_feedback:
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SchoolFeedback);
                break;
            case R.id.tv_academic_report:
                UIHelper.showSimpleBack(mContext, SimpleBackPage.AcademicReport);
                break;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_news, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull InformationInfo item, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        viewHolder.tv_title.setText(item.getTitle());
        viewHolder.tv_date.setText(item.getCreated_at());
        // Glide loads the image asynchronously. For a recycled ImageView it replaces the request
        // made for the earlier row, so a late image does not land on the wrong item.
        mLoader.load(item.getImage()).into(viewHolder.iv_image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Every call wraps the same header view, so the header is never inflated again.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    /**
     * The header's views are filled by the two setters, so there is nothing to bind.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Banner pages: one image each, loaded from the banner's image URL.
     */
    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // inflated page.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_list_news_banner, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The page's root view is cast straight to ImageView, so item_list_news_banner must
            // have an ImageView as its root.
            mLoader.load(mBannerList.get(position).getImage()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so setBannerList only has to notify.
            return mBannerList.size();
        }
    }

    /**
     * Fields are bound by id from item_list_news when the holder is built.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_date)
        TextView tv_date;

        NewsViewHolder(View itemView) {
            super(itemView);
            // Sets the three fields through NewsAdapter$NewsViewHolder_ViewBinding before the
            // holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
