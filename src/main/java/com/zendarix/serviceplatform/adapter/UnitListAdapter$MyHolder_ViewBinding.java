/*
 * Looks up each of the seven views that a UnitListAdapter.MyHolder row needs, by resource id under
 * the row's root view, and stores them in the holder's fields. The constructor binds everything at
 * once and fails if any id is missing. unbind nulls the same fields and the stored target, so a
 * second unbind call is rejected.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UnitListAdapter$MyHolder_ViewBinding implements Unbinder {
  private UnitListAdapter.MyHolder target;

  @UiThread
  public UnitListAdapter$MyHolder_ViewBinding(UnitListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListAdapter.MyHolder target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so any repeat call
    // fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvState = null;
    target.rlAll = null;
    target.view = null;
    target.tvLast = null;
  }
}
