/*
 * Fills the four view fields of a TestingHistoryAdapter.MyHolder from a row view and can clear
 * them again. ButterKnife.bind(this, itemView) in MyHolder finds this class by the holder's binary
 * name plus "_ViewBinding", so this class name must follow any rename of the adapter or holder.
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

public class TestingHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
  private TestingHistoryAdapter.MyHolder target;

  @UiThread
  public TestingHistoryAdapter$MyHolder_ViewBinding(TestingHistoryAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row view or the view is not of the given class, so the layout and the field types must
    // agree.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingHistoryAdapter.MyHolder target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
