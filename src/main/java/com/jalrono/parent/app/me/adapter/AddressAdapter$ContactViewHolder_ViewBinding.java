package com.jalrono.parent.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Fills a contact holder's four views from its row view and clears them on unbind.
 */
public class AddressAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ContactViewHolder target;

  @UiThread
  public AddressAdapter$ContactViewHolder_ViewBinding(AddressAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role_name = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.line = null;
  }
}
