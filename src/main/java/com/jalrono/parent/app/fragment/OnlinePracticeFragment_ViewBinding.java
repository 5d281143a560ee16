package com.jalrono.parent.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.ui.empty.EmptyLayout;
import com.jalrono.parent.widget.TitleBar;

/**
 * Binds the WebView, title bar and empty layout of OnlinePracticeFragment and clears them again on
 * unbind.
 */
public class OnlinePracticeFragment_ViewBinding implements Unbinder {
  private OnlinePracticeFragment target;

  @UiThread
  public OnlinePracticeFragment_ViewBinding(OnlinePracticeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.m_lay_titlebar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'm_lay_titlebar'", TitleBar.class);
    target.m_error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'm_error_layout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePracticeFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.m_lay_titlebar = null;
    target.m_error_layout = null;
  }
}
