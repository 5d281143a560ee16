/*
 * Connects an OnlinePracticeAdapter.OnlinePracticeViewHolder to the seven views of an option row.
 * Three containers are fetched as plain Views, and four text views are fetched with a type check.
 * unbind nulls all seven fields. The holder skips binding when its item view is the header, so
 * these lookups run only on option rows, where all the ids exist.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.jalrono.parent.R;

public class OnlinePracticeAdapter$OnlinePracticeViewHolder_ViewBinding implements Unbinder {
    private OnlinePracticeAdapter.OnlinePracticeViewHolder target;

    @UiThread
    public OnlinePracticeAdapter$OnlinePracticeViewHolder_ViewBinding(OnlinePracticeAdapter.OnlinePracticeViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns an untyped View, which is enough here because the containers
        // are only shown, hidden or clicked.
        target.m_lay_selected = Utils.findRequiredView(source, R.id.lay_selected, "field 'm_lay_selected'");
        target.m_lay_normal = Utils.findRequiredView(source, R.id.lay_normal, "field 'm_lay_normal'");
        target.m_lay_root = Utils.findRequiredView(source, R.id.lay_root, "field 'm_lay_root'");
        // findRequiredViewAsType throws if the view is not a FlexibleRichTextView. The quoted name
        // appears in that error.
        target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", FlexibleRichTextView.class);
        target.m_tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'm_tv_option'", TextView.class);
        target.m_tv_title_selected = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'm_tv_title_selected'", FlexibleRichTextView.class);
        target.m_tv_option_selected = Utils.findRequiredViewAsType(source, R.id.tv_option_selected, "field 'm_tv_option_selected'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePracticeAdapter.OnlinePracticeViewHolder target = this.target;
        // Because the target is nulled first, a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer references any of the row's views.
        target.m_lay_selected = null;
        target.m_lay_normal = null;
        target.m_lay_root = null;
        target.m_tv_title = null;
        target.m_tv_option = null;
        target.m_tv_title_selected = null;
        target.m_tv_option_selected = null;
    }
}
