/*
 * Puts ProfessionalsAdapter.MyHolder's row container, tick image and name text into its fields
 * when the holder calls ButterKnife.bind. unbind() nulls them and, because it clears the target,
 * rejects a second call.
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

public class ProfessionalsAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProfessionalsAdapter.MyHolder target;

  @UiThread
  public ProfessionalsAdapter$MyHolder_ViewBinding(ProfessionalsAdapter.MyHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if item_professionals lacks the id or
    // declares another widget class.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.ivSelect = null;
    target.tvName = null;
  }
}
