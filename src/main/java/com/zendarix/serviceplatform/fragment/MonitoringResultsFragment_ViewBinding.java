/*
 * Binds MonitoringResultsFragment's recycle field to the view with id recycle under the given root
 * view, and nulls it again in unbind. The binding holds its target until unbind, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class MonitoringResultsFragment_ViewBinding implements Unbinder {
  private MonitoringResultsFragment target;

  @UiThread
  public MonitoringResultsFragment_ViewBinding(MonitoringResultsFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
