/*
 * Fills a CheckBoxAdapter.MyHolder's three view fields from its row view by id, and sets them back
 * to null on unbind. The holder is kept in target only between these two calls, and a second
 * unbind throws because target is already null.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class CheckBoxAdapter$MyHolder_ViewBinding implements Unbinder {
  private CheckBoxAdapter.MyHolder target;

  @UiThread
  public CheckBoxAdapter$MyHolder_ViewBinding(CheckBoxAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.itemSelectTv = Utils.findRequiredViewAsType(source, R.id.item_select_tv, "field 'itemSelectTv'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.ivSelect = null;
    target.itemSelectTv = null;
    target.llAll = null;
  }
}
