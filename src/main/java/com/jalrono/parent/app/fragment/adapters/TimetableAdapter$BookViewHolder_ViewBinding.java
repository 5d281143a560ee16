/*
 * Connects a TimetableAdapter.BookViewHolder to the eight views of a timetable row. The
 * constructor looks up each view by id, checks its type and assigns it to the matching holder
 * field. unbind clears all eight fields. It can run only once per binding, because it nulls the
 * target first and throws if it finds the target already null.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

import net.oschina.common.widget.FlowLayout;

public class TimetableAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private TimetableAdapter.BookViewHolder target;

    /**
     * Every lookup is required: a missing id or a wrong view type throws, and the message names
     * the field.
     */
    @UiThread
    public TimetableAdapter$BookViewHolder_ViewBinding(TimetableAdapter.BookViewHolder target, View source) {
        this.target = target;

        target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
        target.m_tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'm_tv_teacher'", TextView.class);
        target.m_tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'm_tv_order'", TextView.class);
        target.m_tv_begintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'm_tv_begintime'", TextView.class);
        target.m_iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'm_iv_status'", ImageView.class);
        // The knowledge container must be a FlowLayout, because the adapter adds one inflated chip
        // per knowledge item to it.
        target.m_lay_knowledge = Utils.findRequiredViewAsType(source, R.id.lay_knowledge, "field 'm_lay_knowledge'", FlowLayout.class);
        // Unlike the other fields, tv_begin and iv_view have no m_ prefix. Their names are used
        // exactly as declared on the holder.
        target.tv_begin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tv_begin'", TextView.class);
        target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimetableAdapter.BookViewHolder target = this.target;
        // Guards against a second unbind after the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder keeps no view references once these fields are cleared.
        target.m_tv_title = null;
        target.m_tv_teacher = null;
        target.m_tv_order = null;
        target.m_tv_begintime = null;
        target.m_iv_status = null;
        target.m_lay_knowledge = null;
        target.tv_begin = null;
        target.iv_view = null;
    }
}
