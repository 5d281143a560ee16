/*
 * Butterknife binding for TrackTabFragment. The constructor looks up eight views in the inflated
 * layout and assigns them to the fragment's fields, failing if any required view is missing. It
 * also attaches debouncing click listeners to the child-name view and the portrait view, which
 * forward to the fragment's onClick, and it keeps both views so unbind can detach them. unbind
 * works once: it clears every field and both listeners, and any later call throws.
 */
package com.jalrono.parent.app.main.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

public class TrackTabFragment_ViewBinding implements Unbinder {
  private TrackTabFragment target;

  /**
   * Holds the child-name view only so unbind can remove its click listener.
   */
  private View view2131296834;

  /**
   * Holds the portrait view for the same reason; the portrait is bound for clicks only and has no
   * field in the fragment.
   */
  private View view2131296500;

  @UiThread
  public TrackTabFragment_ViewBinding(final TrackTabFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.recycler_empty = Utils.findRequiredView(source, R.id.recycler_empty, "field 'recycler_empty'");
    target.tv_knowledge_count = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tv_knowledge_count'", TextView.class);
    target.tv_exam_count = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tv_exam_count'", TextView.class);
    target.tv_homework_count = Utils.findRequiredViewAsType(source, R.id.tv_homework_count, "field 'tv_homework_count'", TextView.class);
    target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
    target.tv_course_count = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tv_course_count'", TextView.class);
    // The child-name view is both assigned to a field and wired for clicks, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_child_name, "field 'tv_child_name' and method 'onClick'");
    target.tv_child_name = Utils.castView(view, R.id.tv_child_name, "field 'tv_child_name'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.recycler_empty = null;
    target.tv_knowledge_count = null;
    target.tv_exam_count = null;
    target.tv_homework_count = null;
    target.tv_error_count = null;
    target.tv_course_count = null;
    target.tv_child_name = null;

    // The listeners are removed before the views are dropped, so the detached views no longer call
    // into the fragment.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
