/*
 * Injects the three TextViews of UDEPublicAdapter.Myholder from a row view and nulls them again on
 * unbind. ButterKnife.bind in Myholder locates this class by the name UDEPublicAdapter$Myholder
 * plus "_ViewBinding".
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UDEPublicAdapter$Myholder_ViewBinding implements Unbinder {
  private UDEPublicAdapter.Myholder target;

  @UiThread
  public UDEPublicAdapter$Myholder_ViewBinding(UDEPublicAdapter.Myholder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException with the quoted field
    // name.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UDEPublicAdapter.Myholder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCompany = null;
    target.tvTime = null;
  }
}
