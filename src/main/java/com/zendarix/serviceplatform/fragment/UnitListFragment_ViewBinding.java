/*
 * Gives UnitListFragment its RecyclerView and its TwinklingRefreshLayout from the root view.
 * unbind nulls both fields again, and it can run only once.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zendarix.serviceplatform.R;

public class UnitListFragment_ViewBinding implements Unbinder {
  private UnitListFragment target;

  @UiThread
  public UnitListFragment_ViewBinding(UnitListFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class makes the lookup throw at bind time, naming the
    // field in the message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListFragment target = this.target;
    // target is cleared here, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
  }
}
