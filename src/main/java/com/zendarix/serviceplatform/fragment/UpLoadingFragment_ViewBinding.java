/*
 * Binds UpLoadingFragment's twelve view fields and routes clicks on six of them to the single
 * onViewClicked method. Those six views are also kept in the view… fields so that unbind can
 * detach their listeners. The constructor needs the inflated root and runs on the UI thread.
 * unbind nulls every field, then removes the six listeners, and it may only be called once.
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

public class UpLoadingFragment_ViewBinding implements Unbinder {
  private UpLoadingFragment target;

  /**
   * Holds each clickable view past construction, because unbind needs the view to clear its
   * listener after the fragment field is already null.
   */
  private View view2131296455;

  private View view2131296589;

  private View view2131296458;

  private View view2131296466;

  private View view2131296759;

  private View view2131296456;

  @UiThread
  public UpLoadingFragment_ViewBinding(final UpLoadingFragment target, View source) {
    this.target = target;

    View view;
    target.tvTesting = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tvTesting'", TextView.class);
    // Each clickable view is found once and then cast, so the same view object backs both the
    // field and the listener. A missing view throws with a message naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_remove_testing, "field 'ivRemoveTesting' and method 'onViewClicked'");
    target.ivRemoveTesting = Utils.castView(view, R.id.iv_remove_testing, "field 'ivRemoveTesting'", ImageView.class);
    view2131296455 = view;
    // The DebouncingOnClickListener filters out rapid repeat clicks. Every doClick passes the view
    // to onViewClicked, which must branch on the view's id to tell the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_testing, "field 'rlSelectTesting' and method 'onViewClicked'");
    target.rlSelectTesting = Utils.castView(view, R.id.rl_select_testing, "field 'rlSelectTesting'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields such as the start date get no listener, so they have no view… field.
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
    target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvSafeName = Utils.findRequiredViewAsType(source, R.id.tv_safe_name, "field 'tvSafeName'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    // The download text is clickable too, and it uses the same routing as the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_removerar, "field 'ivRemoverar' and method 'onViewClicked'");
    target.ivRemoverar = Utils.castView(view, R.id.iv_removerar, "field 'ivRemoverar'", ImageView.class);
    view2131296456 = view;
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
    UpLoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first so that the fragment no longer refers to the views after unbind.
    target.tvTesting = null;
    target.ivRemoveTesting = null;
    target.rlSelectTesting = null;
    target.tvDateStart = null;
    target.ivSelectDate = null;
    target.tvDateEnd = null;
    target.ivUpload = null;
    target.tvUnitName = null;
    target.tvSafeName = null;
    target.tvPhonenumber = null;
    target.tvDownload = null;
    target.ivRemoverar = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // keeping the fragment reachable.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
