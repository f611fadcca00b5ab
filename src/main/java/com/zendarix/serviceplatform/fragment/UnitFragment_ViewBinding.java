/*
 * Binds a UnitFragment's views to its fields. The constructor looks up seven TextViews in the
 * given root view by id and routes clicks on the download text to the fragment's onViewClicked.
 * unbind later nulls those fields and detaches that listener.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UnitFragment_ViewBinding implements Unbinder {
  private UnitFragment target;

  /**
   * Holds the download view after binding so unbind can remove its click listener without looking
   * the view up again.
   */
  private View view2131296759;

  @UiThread
  public UnitFragment_ViewBinding(final UnitFragment target, View source) {
    this.target = target;

    View view;
    target.appIntroduce = Utils.findRequiredViewAsType(source, R.id.app_introduce, "field 'appIntroduce'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Looked up once as a plain View because it serves two bindings: the tvDownload field, cast
    // below, and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131296759 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main loop, so a burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIntroduce = null;
    target.tvUnitName = null;
    target.tvCode = null;
    target.tvSafe = null;
    target.tvPhone = null;
    target.tvDownload = null;
    target.tvLoginout = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
