package com.jalrono.parent.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Fills the closing row's count view from its row view and clears it on unbind.
 */
public class AddressAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.TotalViewHolder target;

  @UiThread
  public AddressAdapter$TotalViewHolder_ViewBinding(AddressAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
  }
}
