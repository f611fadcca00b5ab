/*
 * Connects LoginActivity2's @BindView fields and its onViewClicked handler to views inside a given
 * root. The constructor looks up each required id, failing if a view is absent or of the wrong
 * type, and stores the view in the activity. It gives the four clickable views debouncing
 * listeners that forward to onViewClicked. Those views are also kept here so that unbind can
 * detach their listeners and null every field.
 */
package com.zendarix.serviceplatform.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which marks the binding as cleared.
   */
  private LoginActivity2 target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View rlSelectTypeView;
  private View ivCodeView;
  private View loginView;
  private View loginProtocolView;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // The text passed with each lookup names the field in the error raised when the view is
    // missing or has an unexpected type.
    target.appIntroduce = Utils.findRequiredViewAsType(source, R.id.app_introduce, "field 'appIntroduce'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onViewClicked'");
    target.rlSelectType = Utils.castView(view, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    rlSelectTypeView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "field 'loginProtocol' and method 'onViewClicked'");
    target.loginProtocol = Utils.castView(view, R.id.login_protocol, "field 'loginProtocol'", TextView.class);
    loginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIntroduce = null;
    target.tvType = null;
    target.ivSelect = null;
    target.rlSelectType = null;
    target.etName = null;
    target.etPassword = null;
    target.etCode = null;
    target.ivCode = null;
    target.login = null;
    target.loginProtocol = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    rlSelectTypeView.setOnClickListener(null);
    rlSelectTypeView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginProtocolView.setOnClickListener(null);
    loginProtocolView = null;
  }
}
