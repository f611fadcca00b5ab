/*
 * Sets the fragment's recycle field to the RecyclerView with that id under the source view, and
 * throws if the source has no such view. unbind nulls the field again and throws if it is called a
 * second time.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class TransationNoticeFragment_ViewBinding implements Unbinder {
  private TransationNoticeFragment target;

  @UiThread
  public TransationNoticeFragment_ViewBinding(TransationNoticeFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransationNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
