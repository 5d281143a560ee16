/*
 * Looks up SettingsFragment's title bar, cache-size label and five clickable rows in the inflated
 * layout, stores some of them in the fragment's fields, and gives each row a debouncing listener
 * that forwards to the fragment's one onClick. The row views are also kept here, so unbind can
 * detach their listeners later. unbind works once; a second call throws.
 */
package com.jalrono.parent.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.TitleBar;

/**
 * Binds SettingsFragment's views and routes clicks on the five setting rows to onClick.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private SettingsFragment target;

  /**
   * The row views are kept here because three of the rows (feedback, about, clean cache) have no
   * field in the fragment, yet their listeners still have to be removed.
   */
  private View rlLogoutView;

  private View rlChangepswView;

  private View rlFeedbackView;

  private View rlAboutView;

  private View rlCleanCacheView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    // rl_logout is both a field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.rl_logout, "field 'mCancel'", LinearLayout.class);
    rlLogoutView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call this same method, so the fragment tells them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepsw, "field 'm_rl_changepsw' and method 'onClick'");
    // The field is a plain View, so no cast is needed here, unlike rl_logout.
    target.m_rl_changepsw = view;
    rlChangepswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no fragment field, only a click handler.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClick'");
    rlCleanCacheView = view;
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
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCacheSize = null;
    target.mCancel = null;
    target.m_rl_changepsw = null;

    // Detaching listeners means the row views no longer reach the fragment through the anonymous
    // listeners after unbind.
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlChangepswView.setOnClickListener(null);
    rlChangepswView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
  }
}
