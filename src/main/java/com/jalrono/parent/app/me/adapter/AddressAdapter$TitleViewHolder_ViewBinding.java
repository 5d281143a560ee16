package com.jalrono.parent.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Fills a section-title holder's view from its row view and clears it on unbind.
 */
public class AddressAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.TitleViewHolder target;

  @UiThread
  public AddressAdapter$TitleViewHolder_ViewBinding(AddressAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
