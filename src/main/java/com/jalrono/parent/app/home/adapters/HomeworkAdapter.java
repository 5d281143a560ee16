/*
 * Lists ExamInfo test records as rows of item_list_homework on top of the shared general recycler
 * adapter. That adapter calls the default holder methods for items and the header methods
 * registered in the constructor. Binding shows the exam name, lesson order and date, picks a
 * finished or unfinished status icon from the student's exam status, and styles the type label by
 * its exact text. Every branch sets all of its outputs, so a recycled holder never keeps the
 * previous row's state.
 */
package com.jalrono.parent.app.home.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;

/**
 * 历次测试
 */
public class HomeworkAdapter extends BaseGeneralRecyclerAdapter<ExamInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public HomeworkAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback
                                   callback, int
                                   loadingFooterId) {
        super(callback, loadingFooterId);
        // Makes this adapter its own header callback, which the two header methods below fulfil.
        setOnLoadingHeaderCallBack(this);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_homework, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ExamInfo item, int position) {
        // The cast relies on every default holder coming from onCreateDefaultViewHolder above.
        BookViewHolder viewHolder = (BookViewHolder) holder;
        viewHolder.tv_exam_name.setText(item.getExam_name());

        // Only status 3 counts as finished: it shows icon_over and reveals tv_begin and iv_view.
        // Any other value, such as 1, shows icon_unover and removes both views from layout with
        // GONE.
        if (item.getExam_student_status() == 3) {
            viewHolder.iv_status.setImageResource(R.mipmap.icon_over);
            viewHolder.tv_begin.setVisibility(View.VISIBLE);
            viewHolder.iv_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_status.setImageResource(R.mipmap.icon_unover);
            viewHolder.tv_begin.setVisibility(View.GONE);
            viewHolder.iv_view.setVisibility(View.GONE);
        }
        viewHolder.tv_exam_type_name.setText(item.getExam_type_name());
        // The lesson order is put into a fixed label, so order 2 gives 第2节.
        viewHolder.tv_item_order.setText("第" + item.getCourse_plan_item_order() + "节");
        // The type label gets one color and background when its name exactly equals the literal
        // 课后练习, and the other pair for any other name.
        if (item.getExam_type_name().equals("课后练习")) {
            viewHolder.tv_exam_type_name.setTextColor(mContext.getResources().getColor(R.color.exam_text_color));
            viewHolder.tv_exam_type_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_puper));
        } else {
            viewHolder.tv_exam_type_name.setTextColor(mContext.getResources().getColor(R.color.error_setting_select_text));
            viewHolder.tv_exam_type_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_orange_grade));
        }
        viewHolder.tv_date.setText(item.getCreated_at());

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_exam_name)
        TextView tv_exam_name;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.iv_view)
        ImageView iv_view;
        @BindView(R.id.tv_begin)
        TextView tv_begin;
        @BindView(R.id.tv_exam_type_name)
        TextView tv_exam_type_name;
        @BindView(R.id.tv_item_order)
        TextView tv_item_order;
        @BindView(R.id.tv_date)
        TextView tv_date;


        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
