/*
 * ButterKnife.bind creates this binding in ExamViewHolder's constructor. It looks up the row's
 * views by id and stores them in the holder's package-private fields. ExamAnalysisAdapter and
 * EntranceTestAdapter then read those fields when they fill a row.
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

/**
 * Fills an exam holder's five views from its row view and clears them on unbind.
 */
public class ExamAnalysisAdapter$ExamViewHolder_ViewBinding implements Unbinder {
  private ExamAnalysisAdapter.ExamViewHolder target;

  @UiThread
  public ExamAnalysisAdapter$ExamViewHolder_ViewBinding(ExamAnalysisAdapter.ExamViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if item_list_exam_analysis lacks the id or the view
    // is not of the given class; the quoted field name goes into that message.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_exam_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnalysisAdapter.ExamViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.tv_exam_name = null;
    target.tv_subject_name = null;
    target.tv_date = null;
    target.tv_view = null;
  }
}
