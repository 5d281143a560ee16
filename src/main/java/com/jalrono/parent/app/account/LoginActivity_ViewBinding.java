package com.jalrono.parent.app.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

/**
 * Binds LoginActivity's fields and routes clicks on the login button, the account history arrow,
 * the eye icon, the two links and the background to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View ivEyeView;

  private View ivMoreView;

  private View tvForgetPswView;

  private View tvUserAgreementView;

  private View layMainView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no view given, bindings are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.m_et_user_login_name = Utils.findRequiredViewAsType(source, R.id.et_user_login_name, "field 'm_et_user_login_name'", EditText.class);
    target.m_lay_username = Utils.findRequiredView(source, R.id.lay_username, "field 'm_lay_username'");
    target.m_et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'm_et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'm_btn_login' and method 'onClick'");
    target.m_btn_login = Utils.castView(view, R.id.btn_login, "field 'm_btn_login'", Button.class);
    btnLoginView = view;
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
    // Click-only views are not stored on the activity, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
    tvForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LoginActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_et_user_login_name = null;
    target.m_lay_username = null;
    target.m_et_password = null;
    target.m_btn_login = null;
    target.m_iv_eye = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    layMainView.setOnClickListener(null);
    layMainView = null;
  }
}
