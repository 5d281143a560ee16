/*
 * Binds the four toggle buttons of MessageSettingFragment from a root view and releases them
 * again. The constructor must get a source view that holds every id, because
 * findRequiredViewAsType fails when a view is missing or has another type. unbind nulls the four
 * fields and the stored target, so the binding can be released only once.
 */
package com.jalrono.parent.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.ToggleButton;

public class MessageSettingFragment_ViewBinding implements Unbinder {
  private MessageSettingFragment target;

  @UiThread
  public MessageSettingFragment_ViewBinding(MessageSettingFragment target, View source) {
    this.target = target;

    target.mtb_show_msg_detail = Utils.findRequiredViewAsType(source, R.id.tb_show_msg_detail, "field 'mtb_show_msg_detail'", ToggleButton.class);
    target.mtb_no_show_sys_msg = Utils.findRequiredViewAsType(source, R.id.tb_no_show_sys_msg, "field 'mtb_no_show_sys_msg'", ToggleButton.class);
    target.mtb_msg_voice = Utils.findRequiredViewAsType(source, R.id.tb_msg_voice, "field 'mtb_msg_voice'", ToggleButton.class);
    target.mtb_msg_shock = Utils.findRequiredViewAsType(source, R.id.tb_msg_shock, "field 'mtb_msg_shock'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtb_show_msg_detail = null;
    target.mtb_no_show_sys_msg = null;
    target.mtb_msg_voice = null;
    target.mtb_msg_shock = null;
  }
}
