package com.jalrono.parent.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;
import com.jalrono.parent.widget.PortraitView;

/**
 * Binds UserInfoFragment's profile views and routes clicks on its seven click targets to onClick.
 * The six numeric ids are the literals of the fragment's @OnClick; public.xml keeps them equal
 * to iv_edit, lay_nickname, rl_mychild, rl_addresslist, rl_about and rl_setting.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View view2131296500;

  private View view2131296481;

  private View view2131296566;

  private View view2131296714;

  private View view2131296707;

  private View view2131296706;

  private View view2131296715;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // iv_portrait is both a field and a click target, so it is looked up once and then
    // cast to PortraitView.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mPortrait' and method 'onClick'");
    target.mPortrait = Utils.castView(view, R.id.iv_portrait, "field 'mPortrait'", PortraitView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvName'", TextView.class);
    target.m_tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'm_tv_mobile'", TextView.class);
    target.m_tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'm_tv_nickname'", TextView.class);
    // 2131296481 is iv_edit, which the fragment also binds as m_iv_edit.
    view = Utils.findRequiredView(source, 2131296481, "field 'm_iv_edit' and method 'onClick'");
    target.m_iv_edit = Utils.castView(view, 2131296481, "field 'm_iv_edit'", ImageView.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296566, "method 'onClick'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296714, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296707, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296706, "method 'onClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296715, "method 'onClick'");
    view2131296715 = view;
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
    UserInfoFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mTvName = null;
    target.m_tv_mobile = null;
    target.m_tv_nickname = null;
    target.m_iv_edit = null;

    // Removing the listeners stops the views from holding on to the fragment after unbind.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
