/*
 * Wires the five views of one course notice row into a CourseNoticeAdapter.CourseNoticeViewHolder
 * and releases them on unbind. Each lookup in the constructor throws if the id is missing from the
 * row or the view is not of the stated type. unbind nulls the same fields after clearing its
 * target.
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

public class CourseNoticeAdapter$CourseNoticeViewHolder_ViewBinding implements Unbinder {
  private CourseNoticeAdapter.CourseNoticeViewHolder target;

  @UiThread
  public CourseNoticeAdapter$CourseNoticeViewHolder_ViewBinding(
      CourseNoticeAdapter.CourseNoticeViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message of a failed lookup.
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNoticeAdapter.CourseNoticeViewHolder target = this.target;
    // A second unbind call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thumb = null;
    target.tv_student_name = null;
    target.tv_time = null;
    target.tv_course_name = null;
    target.tv_school_name = null;
  }
}
