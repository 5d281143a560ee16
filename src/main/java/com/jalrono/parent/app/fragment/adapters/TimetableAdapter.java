/*
 * Lists a student's lessons as CourseStudent rows. Each row shows the plan name with its subject,
 * the teachers joined by commas, the lesson order and the time. It also shows a status icon, a
 * marker pair that appears only when a course teacher is set, and one chip per knowledge item in a
 * FlowLayout. Every piece of row state is set on every bind, so recycled rows never carry over
 * values from an earlier item. The header slot reuses the base adapter's header view.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.CourseStudent;
import com.jalrono.parent.api.bean.KnowledgeInfo;
import com.jalrono.parent.app.bean.TeacherInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;

import net.oschina.common.widget.FlowLayout;

public class TimetableAdapter extends BaseGeneralRecyclerAdapter<CourseStudent> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public TimetableAdapter(Callback callback, int mode) {
        super(callback, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_list_timetable, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CourseStudent item, int position) {
        BookViewHolder vh = (BookViewHolder) holder;
        // The title becomes "plan(subject)", for example "P(S)".
        vh.m_tv_title.setText(item.getCourse_plan().getCourse_plan_name() + "(" + item.getCourse_plan().getSubject_name() + ")");
        String teacher = "";
        for (TeacherInfo t : item.getTeacher()) {
            // This compares references: teacher is the empty literal only before the first append.
            // So every name after the first gets a comma in front, and teachers A and B give
            // "A,B".
            if(teacher != "") {
                teacher += ",";
            }
            teacher += t.getSaas_full_name();
        }
        // An empty teacher list leaves only the label.
        vh.m_tv_teacher.setText("教师：" + teacher);
        // The lesson order is wrapped in a fixed prefix and suffix, so order 2 becomes "第2节课".
        vh.m_tv_order.setText("第" + item.getCourse_plan_item_order() + "节课");
        vh.m_tv_begintime.setText(item.getShow_time());

        // Status codes 3 and 5 get icon_over, and every other value gets icon_unover.
        if (item.getCourse_status() == 3 || item.getCourse_status() == 5) {
            vh.m_iv_status.setImageResource(R.mipmap.icon_over);
        } else {
            vh.m_iv_status.setImageResource(R.mipmap.icon_unover);
        }

        // Both branches set the visibility because holders are recycled. Setting only one branch
        // would leave the previous row's state on screen.
        if(item.getCourse_teacher() != null){
            vh.tv_begin.setVisibility(View.VISIBLE);
            vh.iv_view.setVisibility(View.VISIBLE);
        }else {
            vh.tv_begin.setVisibility(View.GONE);
            vh.iv_view.setVisibility(View.GONE);
        }


        // Clears the chips from the item this holder showed before, so they do not pile up on
        // reuse.
        vh.m_lay_knowledge.removeAllViews();
        for (KnowledgeInfo k : item.getKnowledge()) {
            vh.m_lay_knowledge.addView(createButton(k.getKnowledge_name(), vh.m_lay_knowledge));
        }
    }


    /**
     * Inflates the chip with the FlowLayout as parent so it gets matching layout params.
     * attachToRoot is false because the caller adds the chip itself.
     */
    private TextView createButton(String str, ViewGroup layKnowledge) {
        TextView btn = (TextView) LayoutInflater.from(mContext).inflate(R.layout.timeable_item_button, layKnowledge, false);
        btn.setText(str);
        return btn;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base adapter.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView m_tv_title;
        @BindView(R.id.tv_teacher)
        TextView m_tv_teacher;
        @BindView(R.id.tv_order)
        TextView m_tv_order;
        @BindView(R.id.tv_begintime)
        TextView m_tv_begintime;
        @BindView(R.id.iv_status)
        ImageView m_iv_status;

        @BindView(R.id.lay_knowledge)
        FlowLayout m_lay_knowledge;

        @BindView(R.id.tv_begin)
        TextView tv_begin;
        @BindView(R.id.iv_view)
        ImageView iv_view;
        /**
         * ButterKnife fills the eight annotated fields from itemView when the holder is
         * constructed.
         */
        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
