package com.jalrono.parent.app.home.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;

/**
 * 入学测试. Rows look like the exam rows without the status icon.
 */
public class EntranceTestAdapter extends ExamAnalysisAdapter {

    public EntranceTestAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ExamInfo item, int position) {
        super.onBindDefaultViewHolder(holder, item, position);
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        viewHolder.iv_status.setVisibility(View.GONE);
        // EntranceTestFragment opens a row only when it has an h5_url, so "查看" shows on those
        // rows alone.
        viewHolder.tv_view.setVisibility(TextUtils.isEmpty(item.getH5_url()) ? View.GONE : View.VISIBLE);
    }
}
