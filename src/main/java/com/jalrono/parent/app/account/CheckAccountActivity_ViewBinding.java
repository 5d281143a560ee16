/*
 * Connects CheckAccountActivity to its layout: six views are looked up once and stored in the
 * activity's fields, and taps on four of them are forwarded to the activity's single onClick,
 * which tells them apart by the view it receives. Construction binds everything; unbind undoes it
 * and may run only once per instance. The four clickable views are also kept here so unbind can
 * still reach them to detach their listeners after the activity's fields are cleared.
 */
package com.jalrono.parent.app.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds CheckAccountActivity's form fields and routes clicks on the code button, the save button,
 * the eye icon and the background to onClick.
 */
public class CheckAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is what makes a second unbind throw.
   */
  private CheckAccountActivity target;

  /**
   * This and the next three fields exist only so unbind can remove the click listeners.
   */
  private View btnSmsCodeView;

  private View ivEyeView;

  private View btnSaveView;

  private View layMainView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * first lookup throws.
   */
  @UiThread
  public CheckAccountActivity_ViewBinding(CheckAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAccountActivity_ViewBinding(final CheckAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'm_btn_sms_code' and method 'onClick'");
    // Cast as TextView, so the layout may use a Button or any other TextView subclass for the code
    // button.
    target.m_btn_sms_code = Utils.castView(view, R.id.btn_sms_code, "field 'm_btn_sms_code'", TextView.class);
    btnSmsCodeView = view;
    // The debouncing listener ignores a tap that comes before the previous accepted tap's
    // re-enable has been posted back to the main thread, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'm_iv_eye' and method 'onClick'");
    target.m_iv_eye = Utils.castView(view, R.id.iv_eye, "field 'm_iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'm_btn_save' and method 'onClick'");
    target.m_btn_save = Utils.castView(view, R.id.btn_save, "field 'm_btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_et_user_login_name = Utils.findRequiredViewAsType(source, R.id.et_user_login_name, "field 'm_et_user_login_name'", TextView.class);
    target.m_et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'm_et_password'", EditText.class);
    target.m_et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'm_et_sms_code'", EditText.class);
    // The background has no activity field, but its tap still goes to onClick, so onClick has one
    // more view to tell apart.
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
    CheckAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads these fields gets null.
    target.m_btn_sms_code = null;
    target.m_iv_eye = null;
    target.m_btn_save = null;
    target.m_et_user_login_name = null;
    target.m_et_password = null;
    target.m_et_sms_code = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layMainView.setOnClickListener(null);
    layMainView = null;
  }
}
