/*
 * Shows a fixed list of CourseNotifyInfo course notices with a plain RecyclerView adapter, one row
 * per list entry and no header. The caller's list is kept as given and read by position at bind
 * time, so its size and contents decide what getItemCount and onBindViewHolder see. Each row shows
 * a subject icon, chosen from a name-to-resource map built once in the constructor, along with
 * student, time, course and campus text.
 */
package com.jalrono.parent.app.home.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.jalrono.parent.api.bean.CourseNotifyInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 消息通告
 */
public class CourseNoticeAdapter extends RecyclerView.Adapter<CourseNoticeAdapter.CourseNoticeViewHolder>  {
    private Context mContext;
    private List<CourseNotifyInfo> mList;
    RequestManager loader;
    /**
     * Maps a subject name to its icon resource id; the map is filled only in the constructor.
     */
    HashMap<String, Integer> images = new HashMap<>();

    public CourseNoticeAdapter(BaseGeneralRecyclerAdapter.Callback callback, Context context, List<CourseNotifyInfo> courses) {

        mContext = context;
        this.loader = callback.getImgLoader();
        // The list is stored by reference, not copied, so later changes made by the caller show up
        // here once the adapter is notified.
        mList = courses;
        // Nine subject names are keyed by their exact text, so a name with extra spaces or
        // different wording finds no entry.
        images.put("语文", R.mipmap.icon_chinese);
        images.put("英语", R.mipmap.icon_english);
        images.put("数学", R.mipmap.icon_mathematics);
        images.put("物理", R.mipmap.icon_physics);
        images.put("化学", R.mipmap.icon_chemistry);
        images.put("生物", R.mipmap.icon_biology);
        images.put("政治", R.mipmap.icon_politics);
        images.put("历史", R.mipmap.icon_history);
        images.put("地理", R.mipmap.icon_geography);
    }

    @Override
    @NonNull
    public CourseNoticeViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new CourseNoticeViewHolder(LayoutInflater.from(mContext)
                .inflate( R.layout.item_list_course_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseNoticeViewHolder holder, int position) {
        CourseNotifyInfo courseNotifyInfo = mList.get(position);
        // The icon is looked up by subject name in the map built by the constructor. Another or
        // a missing name shows no icon.
        Integer image = images.get(courseNotifyInfo.getSubject_name());
        // Passing 0 instead of skipping the call matters because holders are recycled. Without it,
        // a reused row would keep an earlier row's icon.
        holder.iv_thumb.setImageResource(image != null ? image : 0);
        holder.tv_student_name.setText( courseNotifyInfo.getStudent_user_full_name());
        holder.tv_time.setText(courseNotifyInfo.getCourse_time());

        holder.tv_course_name.setText(courseNotifyInfo.getCourse_plan_name());
        holder.tv_school_name.setText(courseNotifyInfo.getCampus_name());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CourseNoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_school_name)
        TextView tv_school_name;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;


        CourseNoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
