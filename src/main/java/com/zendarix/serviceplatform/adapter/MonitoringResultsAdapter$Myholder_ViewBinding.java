/*
 * Connects a monitoring-result row's container, content text and time text to a
 * MonitoringResultsAdapter.Myholder. Views are found by id inside source and stored directly in
 * the holder's fields; unbind nulls them and forgets the holder.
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

public class MonitoringResultsAdapter$Myholder_ViewBinding implements Unbinder {
  private MonitoringResultsAdapter.Myholder target;

  @UiThread
  public MonitoringResultsAdapter$Myholder_ViewBinding(MonitoringResultsAdapter.Myholder target,
      View source) {
    this.target = target;

    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringResultsAdapter.Myholder target = this.target;
    // Clearing target first makes any later unbind call throw, so bindings are released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
