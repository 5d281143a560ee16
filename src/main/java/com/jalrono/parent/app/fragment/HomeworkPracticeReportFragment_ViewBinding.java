package com.jalrono.parent.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds the report WebView of HomeworkPracticeReportFragment and clears it again on unbind.
 */
public class HomeworkPracticeReportFragment_ViewBinding implements Unbinder {
  private HomeworkPracticeReportFragment target;

  @UiThread
  public HomeworkPracticeReportFragment_ViewBinding(HomeworkPracticeReportFragment target, View source) {
    this.target = target;

    // Throws if the layout has no webview or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPracticeReportFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
