/*
 * Wires the views of one course evaluation row into a CourseEvalAdapter.BookViewHolder and later
 * releases them. The constructor looks up each view by id in the given row view and stores it in
 * the holder's field. unbind clears the stored target and then nulls the same six fields, so it
 * may run only once per binding.
 */
package com.jalrono.parent.app.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

public class CourseEvalAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private CourseEvalAdapter.BookViewHolder target;

  @UiThread
  public CourseEvalAdapter$BookViewHolder_ViewBinding(CourseEvalAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the row layout, and the quoted field name
    // is used only in that error message. The AsType calls below also cast the found view to
    // TextView.
    target.lay_content = Utils.findRequiredView(source, R.id.lay_content, "field 'lay_content'");
    target.tv_course_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_name, "field 'tv_course_plan_name'", TextView.class);
    target.tv_course_plan_item_order = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_item_order, "field 'tv_course_plan_item_order'", TextView.class);
    target.tv_saas_full_name = Utils.findRequiredViewAsType(source, R.id.tv_saas_full_name, "field 'tv_saas_full_name'", TextView.class);
    target.tv_conent_content = Utils.findRequiredViewAsType(source, R.id.tv_conent_content, "field 'tv_conent_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvalAdapter.BookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a second unbind call throw on the check above.
    this.target = null;

    target.lay_content = null;
    target.tv_course_plan_name = null;
    target.tv_course_plan_item_order = null;
    target.tv_saas_full_name = null;
    target.tv_conent_content = null;
    target.tv_time = null;
  }
}
