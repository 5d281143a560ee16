/*
 * Wires UserInfoEditFragment to its layout: the constructor fills the two view fields and attaches
 * a debouncing click listener on btn_save that calls onClick, and unbind undoes all three.
 */
package com.jalrono.parent.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.TitleBar;

/**
 * Binds UserInfoEditFragment's title bar and input field and routes the save button to onClick.
 */
public class UserInfoEditFragment_ViewBinding implements Unbinder {
  private UserInfoEditFragment target;

  private View viewSave;

  @UiThread
  public UserInfoEditFragment_ViewBinding(final UserInfoEditFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.lay_titlebar, "field 'mTitleBar'", TitleBar.class);
    target.m_et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'm_et_value'", EditText.class);
    // btn_save has no field in the fragment; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    UserInfoEditFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.m_et_value = null;

    // Dropping the listener releases the anonymous class's reference to the fragment.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
