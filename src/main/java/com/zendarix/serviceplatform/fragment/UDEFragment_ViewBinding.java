/*
 * Sets the fragment's recycle field to the RecyclerView with that id, and throws if the layout
 * lacks it. unbind nulls the field and throws when called again on an already cleared binding.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UDEFragment_ViewBinding implements Unbinder {
  private UDEFragment target;

  @UiThread
  public UDEFragment_ViewBinding(UDEFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UDEFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
