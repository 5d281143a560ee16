package com.jalrono.parent.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.TitleBar;

/**
 * Binds the title bar and empty view of AddressListActivity and routes clicks on the background
 * to onClick.
 */
public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View layMainView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no view given, bindings are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'titleBar'", TitleBar.class);
    target.lay_empty = Utils.findRequiredView(source, R.id.lay_empty, "field 'lay_empty'");
    view = Utils.findRequiredView(source, R.id.lay_main, "method 'onClick'");
    layMainView = view;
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
    AddressListActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lay_empty = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    layMainView.setOnClickListener(null);
    layMainView = null;
  }
}
