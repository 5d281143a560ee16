package com.jalrono.parent.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.TitleBar;

/**
 * Binds HomeworkFragment's list, title bar and date-range header, and routes clicks on the range
 * row to onClick.
 */
public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  private View layTimeRangeView;

  @UiThread
  public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'titleBar'", TitleBar.class);
    target.lay_header = Utils.findRequiredView(source, R.id.lay_header, "field 'lay_header'");
    target.tv_time_range = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tv_time_range'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_time_range, "method 'onClick'");
    layTimeRangeView = view;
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
    HomeworkFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
    target.lay_header = null;
    target.tv_time_range = null;

    // Removing the listeners stops the views from holding on to the fragment after unbind.
    layTimeRangeView.setOnClickListener(null);
    layTimeRangeView = null;
  }
}
