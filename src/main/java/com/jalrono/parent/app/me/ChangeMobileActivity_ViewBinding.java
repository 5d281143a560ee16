package com.jalrono.parent.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds ChangeMobileActivity's form fields and routes clicks on the code and save buttons and the
 * background to onClick.
 */
public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View btnSmsCodeView;

  private View btnSaveView;

  private View layMainView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // With no view given, bindings are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'm_btn_sms_code' and method 'onClick'");
    target.m_btn_sms_code = Utils.castView(view, R.id.btn_sms_code, "field 'm_btn_sms_code'", Button.class);
    btnSmsCodeView = view;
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
    target.m_et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'm_et_user_mobile'", EditText.class);
    target.m_et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'm_et_sms_code'", EditText.class);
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
    ChangeMobileActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_btn_sms_code = null;
    target.m_btn_save = null;
    target.m_et_user_mobile = null;
    target.m_et_sms_code = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layMainView.setOnClickListener(null);
    layMainView = null;
  }
}
