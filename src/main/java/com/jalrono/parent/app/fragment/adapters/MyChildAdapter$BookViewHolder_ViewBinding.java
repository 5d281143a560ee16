/*
 * Connects a MyChildAdapter.BookViewHolder to the four views of its row. The constructor looks up
 * each view by id and assigns it to the matching holder field. unbind clears those fields again.
 * Construction must come first, and unbind works only once.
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
import com.jalrono.parent.widget.PortraitView;

public class MyChildAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private MyChildAdapter.BookViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing from the row or the view has the wrong
     * type. The quoted field name is used in that error message.
     */
    @UiThread
    public MyChildAdapter$BookViewHolder_ViewBinding(MyChildAdapter.BookViewHolder target, View source) {
        this.target = target;

        target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
        target.m_tv_campus_name = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'm_tv_campus_name'", TextView.class);
        target.m_iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'm_iv_checked'", ImageView.class);
        target.m_iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'm_iv_portrait'", PortraitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChildAdapter.BookViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.m_tv_title = null;
        target.m_tv_campus_name = null;
        target.m_iv_checked = null;
        target.m_iv_portrait = null;
    }
}
