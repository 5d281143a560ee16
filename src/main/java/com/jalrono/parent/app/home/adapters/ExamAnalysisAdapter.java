/*
 * Shows exam records as rows with a name, a subject, a creation date and a status icon.
 * BaseGeneralRecyclerAdapter calls onCreateDefaultViewHolder to build a row and
 * onBindDefaultViewHolder to fill it from an ExamInfo. EntranceTestAdapter extends this class and
 * reuses its binding. It then hides the status icon and decides by its own rule when the view text
 * appears.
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

/**
 * 考试分析
 */
public class ExamAnalysisAdapter extends BaseGeneralRecyclerAdapter<ExamInfo> {

    public ExamAnalysisAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params, while the RecyclerView still does the attaching itself.
        return new ExamViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_exam_analysis, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ExamInfo item, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns an ExamViewHolder.
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        viewHolder.tv_exam_name.setText(item.getExam_name());
        viewHolder.tv_subject_name.setText(item.getSubject_name());
        viewHolder.tv_date.setText(item.getCreated_at());
        // Status 3 is the one ExamAnalysisFragment opens, so only it gets the finished icon and
        // the "查看" text. Both branches set both views because rows are recycled.
        if (item.getExam_student_status() == 3) {
            viewHolder.iv_status.setImageResource(R.mipmap.icon_over);
            viewHolder.tv_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_status.setImageResource(R.mipmap.icon_unover);
            viewHolder.tv_view.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are bound by id from item_list_exam_analysis when the holder is built.
     */
    static class ExamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_exam_name)
        TextView tv_exam_name;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_view)
        TextView tv_view;

        ExamViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs ExamAnalysisAdapter$ExamViewHolder_ViewBinding, so all five
            // fields are set before the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
