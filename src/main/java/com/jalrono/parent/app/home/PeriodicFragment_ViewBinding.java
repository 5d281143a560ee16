package com.jalrono.parent.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds the list of PeriodicFragment and clears it again on unbind.
 */
public class PeriodicFragment_ViewBinding implements Unbinder {
  private PeriodicFragment target;

  @UiThread
  public PeriodicFragment_ViewBinding(PeriodicFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodicFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
