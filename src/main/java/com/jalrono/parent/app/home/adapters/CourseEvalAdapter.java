/*
 * Shows a list of CourseEvalInfo course evaluations, one card row each, on top of the shared
 * general recycler adapter with a header slot. The base class calls onCreateDefaultViewHolder to
 * inflate item_list_course_eval and onBindDefaultViewHolder to fill it from the item. The header
 * holder methods come from this class registering itself as the header callback. BookViewHolder's
 * view fields are filled by ButterKnife from the row layout.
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
import com.jalrono.parent.app.bean.CourseEvalInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.util.TDevice;
import com.sxu.shadowdrawable.ShadowDrawable;

/**
 * 课程评价
 */
public class CourseEvalAdapter extends BaseGeneralRecyclerAdapter<CourseEvalInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public CourseEvalAdapter( @NonNull BaseGeneralRecyclerAdapter.Callback
                                      callback, int
                                      loadingFooterId) {
        super(callback, loadingFooterId);
        // Registering itself here is what makes the two header methods below this adapter's header
        // callbacks.
        setOnLoadingHeaderCallBack(this);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take the RecyclerView's
        // layout params, while RecyclerView adds the view itself.
        return new BookViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_course_eval, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull CourseEvalInfo item, int position) {
        // The cast relies on every default holder being created by onCreateDefaultViewHolder
        // above.
        BookViewHolder viewHolder = (BookViewHolder) holder;
        viewHolder.tv_course_plan_name.setText(item.getCourse_plan_name());
        // The order number is wrapped in a fixed label, so order 3 gives 第3节课.
        viewHolder.tv_course_plan_item_order.setText("第" + item.getCourse_plan_item_order() + "节课");
        viewHolder.tv_saas_full_name.setText("教师：" + item.getSaas_full_name());
        viewHolder.tv_conent_content.setText(item.getContent());
        viewHolder.tv_time.setText(item.getCreated_at());

        // The shadow background is set again on every bind. Both dp2px results are cast to int,
        // which drops any fraction.
        ShadowDrawable.setShadowDrawable(viewHolder.lay_content,
                Color.parseColor( "#ffffff" ),  (int)TDevice.dp2px(8),  Color.parseColor( "#66000000" ),
                ( int ) TDevice.dp2px( 10 ),
                0,  0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header holder wraps the base adapter's mHeaderView, and no layout is inflated for
        // it.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

     static class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_plan_name)
        TextView tv_course_plan_name;
        @BindView(R.id.tv_course_plan_item_order)
        TextView tv_course_plan_item_order;
        @BindView(R.id.tv_saas_full_name)
        TextView tv_saas_full_name;
        @BindView(R.id.tv_conent_content)
        TextView tv_conent_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.lay_content)
        View lay_content;

        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
