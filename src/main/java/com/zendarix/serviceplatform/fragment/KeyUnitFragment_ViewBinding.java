/*
 * Binds KeyUnitFragment's single view field from its inflated layout and clears it again on
 * unbind. The constructor must run with the layout's root view before the field is read, and
 * unbind may run only once per binding.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class KeyUnitFragment_ViewBinding implements Unbinder {
  private KeyUnitFragment target;

  @UiThread
  public KeyUnitFragment_ViewBinding(KeyUnitFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rl_fragment view or that view is not a RelativeLayout; the
    // quoted text names the field in the error.
    target.rlFragment = Utils.findRequiredViewAsType(source, R.id.rl_fragment, "field 'rlFragment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyUnitFragment target = this.target;
    // A second unbind on the same binding fails here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field so the binding no longer holds the fragment.
    this.target = null;

    target.rlFragment = null;
  }
}
