/*
 * Wires the seven views of one exam row into a HomeworkAdapter.BookViewHolder and clears them
 * again in unbind. The constructor reads every view from the given row view by id, casts each to
 * TextView or ImageView, and throws if an id is missing. unbind may run only once, because it
 * nulls its target first and throws on a second call.
 */
package com.jalrono.parent.app.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

public class HomeworkAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.BookViewHolder target;

  @UiThread
  public HomeworkAdapter$BookViewHolder_ViewBinding(HomeworkAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    target.tv_exam_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
    // iv_status and iv_view are bound as ImageView, so changing their type in the layout makes
    // this cast fail at bind time.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    target.tv_begin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tv_begin'", TextView.class);
    target.tv_exam_type_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_name, "field 'tv_exam_type_name'", TextView.class);
    target.tv_item_order = Utils.findRequiredViewAsType(source, R.id.tv_item_order, "field 'tv_item_order'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdapter.BookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes any later unbind throw.
    this.target = null;

    target.tv_exam_name = null;
    target.iv_status = null;
    target.iv_view = null;
    target.tv_begin = null;
    target.tv_exam_type_name = null;
    target.tv_item_order = null;
    target.tv_date = null;
  }
}
