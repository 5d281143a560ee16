/*
 * Wires the six views of one stage feedback card into a StageFeedbackAdapter.BookViewHolder and
 * later releases them. The constructor looks up each view by id in the row view, keeping
 * lay_content as a plain View and casting the rest to TextView. unbind clears its target, then
 * nulls the same fields.
 */
package com.jalrono.parent.app.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

public class StageFeedbackAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private StageFeedbackAdapter.BookViewHolder target;

  @UiThread
  public StageFeedbackAdapter$BookViewHolder_ViewBinding(StageFeedbackAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    // lay_content needs no cast because the holder field is a plain View, but a missing id still
    // throws.
    target.lay_content = Utils.findRequiredView(source, R.id.lay_content, "field 'lay_content'");
    target.tv_campus_name = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'tv_campus_name'", TextView.class);
    target.tv_saas_full_name = Utils.findRequiredViewAsType(source, R.id.tv_saas_full_name, "field 'tv_saas_full_name'", TextView.class);
    target.tv_student_user_full_name = Utils.findRequiredViewAsType(source, R.id.tv_student_user_full_name, "field 'tv_student_user_full_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageFeedbackAdapter.BookViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_content = null;
    target.tv_campus_name = null;
    target.tv_saas_full_name = null;
    target.tv_student_user_full_name = null;
    target.tv_class_name = null;
    target.tv_time = null;
  }
}
