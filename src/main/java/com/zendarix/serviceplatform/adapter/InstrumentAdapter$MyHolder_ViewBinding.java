/*
 * Binds the five views of an InstrumentAdapter.MyHolder by id when constructed, and sets them to
 * null in unbind. The holder is kept only between the constructor and one unbind; a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class InstrumentAdapter$MyHolder_ViewBinding implements Unbinder {
  private InstrumentAdapter.MyHolder target;

  @UiThread
  public InstrumentAdapter$MyHolder_ViewBinding(InstrumentAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    target.tvYiqi = Utils.findRequiredViewAsType(source, R.id.tv_yiqi, "field 'tvYiqi'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Uses findRequiredView instead of a typed lookup because the holder field is a plain View, so
    // any view class fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostion = null;
    target.tvYiqi = null;
    target.tvNum = null;
    target.view = null;
    target.llAll = null;
  }
}
