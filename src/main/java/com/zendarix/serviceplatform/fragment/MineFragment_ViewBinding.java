/*
 * Connects a MineFragment to its layout. The constructor finds ten views by id and stores them in
 * the fragment's fields. For the six row layouts it also attaches a debouncing click listener that
 * passes the tapped view to MineFragment.onViewClicked, which switches on its id. Those six views
 * are also kept here so unbind() can null the fragment's fields and then remove the listeners. The
 * constructor must run on the UI thread once the layout is inflated, and unbind() may run only
 * once.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings were already released.
   */
  private MineFragment target;

  /**
   * Untyped handles to the six clickable rows, kept only so unbind() can detach their listeners
   * after the fragment's fields are nulled.
   */
  private View rlJiancejieguoView;

  private View rlBuliangjieluView;

  private View rlDownloadView;

  private View rlAboutView;

  private View rlLoginoutView;

  private View rlPersonalView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id or the view has
    // another type, so a mismatched layout fails as soon as the fragment binds.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The order here differs from the @OnClick id list in MineFragment, which does not matter
    // because each row gets its own listener and the fragment dispatches on the view's id.
    view = Utils.findRequiredView(source, R.id.rl_jiancejieguo, "field 'rlJiancejieguo' and method 'onViewClicked'");
    target.rlJiancejieguo = Utils.castView(view, R.id.rl_jiancejieguo, "field 'rlJiancejieguo'", RelativeLayout.class);
    rlJiancejieguoView = view;
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, on top of the isFastClick checks inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buliangjilu, "field 'rlBuliangjilu' and method 'onViewClicked'");
    target.rlBuliangjilu = Utils.castView(view, R.id.rl_buliangjilu, "field 'rlBuliangjilu'", RelativeLayout.class);
    rlBuliangjieluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "field 'rlDownload' and method 'onViewClicked'");
    target.rlDownload = Utils.castView(view, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    rlDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loginout, "field 'rlLoginout' and method 'onViewClicked'");
    target.rlLoginout = Utils.castView(view, R.id.rl_loginout, "field 'rlLoginout'", RelativeLayout.class);
    rlLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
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
    // target is cleared first so that a repeated unbind() throws instead of working on nulled
    // fields.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvUnit = null;
    target.rlJiancejieguo = null;
    target.rlBuliangjilu = null;
    target.rlDownload = null;
    target.rlAbout = null;
    target.rlLoginout = null;
    target.rlPersonal = null;

    // Listeners are removed through the saved View handles, after the fields are nulled, so the
    // views no longer keep the fragment reachable through the anonymous listeners that capture it.
    rlJiancejieguoView.setOnClickListener(null);
    rlJiancejieguoView = null;
    rlBuliangjieluView.setOnClickListener(null);
    rlBuliangjieluView = null;
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlLoginoutView.setOnClickListener(null);
    rlLoginoutView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
  }
}
