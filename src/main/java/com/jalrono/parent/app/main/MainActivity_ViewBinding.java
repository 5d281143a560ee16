/*
 * Binds MainActivity's four tab labels by id and gives each one a debounced click listener that
 * forwards to MainActivity.onClick. That method maps the id to a tab index, then either selects
 * that tab or tells the already selected one it was reselected. Each clicked view is also kept in
 * its own field, so unbind can remove its listener and drop the reference. Unbind may run only
 * once.
 */
package com.jalrono.parent.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds MainActivity's four tab labels and routes their clicks to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View viewTabHome;

  private View viewTabTrack;

  private View viewTabMessage;

  private View viewTabMe;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the ids are searched for in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The cast throws if the view is not a
    // TextView, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onClick'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TextView.class);
    viewTabHome = view;
    // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
    // runs, so a double tap on a tab reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_track, "field 'mTabTrack' and method 'onClick'");
    target.mTabTrack = Utils.castView(view, R.id.tab_track, "field 'mTabTrack'", TextView.class);
    viewTabTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "field 'mTabMessage' and method 'onClick'");
    target.mTabMessage = Utils.castView(view, R.id.tab_message, "field 'mTabMessage'", TextView.class);
    viewTabMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onClick'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TextView.class);
    viewTabMe = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabTrack = null;
    target.mTabMessage = null;
    target.mTabMe = null;

    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabTrack.setOnClickListener(null);
    viewTabTrack = null;
    viewTabMessage.setOnClickListener(null);
    viewTabMessage = null;
    viewTabMe.setOnClickListener(null);
    viewTabMe = null;
  }
}
