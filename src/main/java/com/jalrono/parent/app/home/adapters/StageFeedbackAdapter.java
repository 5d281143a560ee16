/*
 * Shows StageFeebackInfo stage feedback entries as shadowed cards from item_list_stagefeedback on
 * the shared general recycler adapter. That adapter calls the default holder methods for items and
 * the header methods registered in the constructor. Each card reads nested objects of the item for
 * the campus, author, student and class names, each prefixed with a fixed label, plus the creation
 * time.
 */
package com.jalrono.parent.app.home.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.app.bean.StageFeebackInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.util.TDevice;
import com.sxu.shadowdrawable.ShadowDrawable;

/**
 * 阶段性反馈
 */
public class StageFeedbackAdapter extends BaseGeneralRecyclerAdapter<StageFeebackInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public StageFeedbackAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback
                                        callback, int
                                        loadingFooterId) {
        super(callback, loadingFooterId);
        // Registers the header callback, so the base adapter's header holder comes from
        // onCreateHeaderHolder below.
        setOnLoadingHeaderCallBack(this);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_stagefeedback, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull StageFeebackInfo item, int position) {
        // The cast relies on every default holder being made by onCreateDefaultViewHolder above.
        BookViewHolder viewHolder = (BookViewHolder) holder;
        // The campus name is reached through the student user rather than the item itself, so each
        // step of getStudent_user().getCampus() must return an object for binding to succeed.
        viewHolder.tv_campus_name.setText("反馈学校：" + item.getStudent_user().getCampus().getCampus_name());
        // A null full name still concatenates, giving the label followed by the text null.
        viewHolder.tv_saas_full_name.setText("反 馈 人：" + item.getCreate_user().getSaas_full_name());
        viewHolder.tv_student_user_full_name.setText("反馈对象：" + item.getStudent_user().getStudent_user_full_name());
        viewHolder.tv_class_name.setText("学习名称：" + item.getClasses().getClass_name());
        viewHolder.tv_time.setText(item.getCreated_at());

        // The shadow background is reapplied on each bind with the same arguments. Both dp2px
        // results are cast to int, so a fractional pixel value is truncated.
        ShadowDrawable.setShadowDrawable(viewHolder.lay_content,
                Color.parseColor( "#ffffff" ), (int) TDevice.dp2px(8), Color.parseColor( "#66000000" ),
                ( int ) TDevice.dp2px( 10 ),
                0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // No layout is inflated for the header; the holder wraps the base adapter's mHeaderView.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_content)
        View lay_content;
        @BindView(R.id.tv_campus_name)
        TextView tv_campus_name;
        @BindView(R.id.tv_saas_full_name)
        TextView tv_saas_full_name;
        @BindView(R.id.tv_student_user_full_name)
        TextView tv_student_user_full_name;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
