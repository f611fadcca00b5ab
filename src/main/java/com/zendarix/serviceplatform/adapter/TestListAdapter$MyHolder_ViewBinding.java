/*
 * Fills TestListAdapter.MyHolder's six row fields from testlist_adapter_layout when the holder's
 * constructor calls ButterKnife.bind, and unbind() clears them once. No listeners are set here;
 * TestListAdapter attaches them in onBindViewHolder.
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

public class TestListAdapter$MyHolder_ViewBinding implements Unbinder {
  private TestListAdapter.MyHolder target;

  @UiThread
  public TestListAdapter$MyHolder_ViewBinding(TestListAdapter.MyHolder target, View source) {
    this.target = target;

    // If the layout lacks any of these ids, or declares another widget class for one, the holder's
    // constructor throws.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind() throw above.
    this.target = null;

    target.tvButton = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvState = null;
    target.rlAll = null;
    target.tvLast = null;
  }
}
