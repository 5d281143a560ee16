package com.jalrono.parent.app.home.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;

/**
 * 入学测试
 */
public class EntranceTestAdapter extends BaseGeneralRecyclerAdapter<ExamInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public EntranceTestAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new ExamViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_entrance_test, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ExamInfo item, int position) {
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        viewHolder.tv_exam_name.setText(item.getExam_name());
        viewHolder.tv_subject_name.setText(item.getSubject_name());
        viewHolder.tv_date.setText(item.getCreated_at());
        // EntranceTestFragment opens a row only when it has an h5_url, so "查看" shows on those
        // rows alone.
        if (item.getH5_url() != null && !item.getH5_url().isEmpty()) {
            viewHolder.tv_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_view.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Fields are bound by id from item_list_entrance_test when the holder is built.
     */
    static class ExamViewHolder extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, itemView);
        }
    }
}
