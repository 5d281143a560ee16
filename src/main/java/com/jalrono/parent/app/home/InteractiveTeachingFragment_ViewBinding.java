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
 * Binds InteractiveTeachingFragment's list, title bar and month label, and routes clicks on the
 * month arrows and labels to onClick.
 */
public class InteractiveTeachingFragment_ViewBinding implements Unbinder {
  private InteractiveTeachingFragment target;

  private View tvNowView;

  private View ivPrevView;

  private View tvPrevView;

  private View ivNextView;

  private View tvNextView;

  @UiThread
  public InteractiveTeachingFragment_ViewBinding(final InteractiveTeachingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'titleBar'", TitleBar.class);
    // tv_now is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'm_tv_now' and method 'onClick'");
    target.m_tv_now = Utils.castView(view, R.id.tv_now, "field 'm_tv_now'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onClick'");
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prev, "method 'onClick'");
    tvPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    InteractiveTeachingFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
    target.m_tv_now = null;

    // Removing the listeners stops the views from holding on to the fragment after unbind.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    tvPrevView.setOnClickListener(null);
    tvPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
