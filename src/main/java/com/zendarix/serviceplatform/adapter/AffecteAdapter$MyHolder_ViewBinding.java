/*
 * Fills AffecteAdapter.MyHolder's four row fields when the holder's constructor calls
 * ButterKnife.bind, and unbind() clears them once. No listeners are set here, so unbinding only
 * nulls fields.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class AffecteAdapter$MyHolder_ViewBinding implements Unbinder {
  private AffecteAdapter.MyHolder target;

  @UiThread
  public AffecteAdapter$MyHolder_ViewBinding(AffecteAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_affecte lacks the id or declares another
    // widget class, so a broken layout fails when the holder is built.
    target.tvAffecte = Utils.findRequiredViewAsType(source, R.id.tv_affecte, "field 'tvAffecte'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.etInjured = Utils.findRequiredViewAsType(source, R.id.et_injured, "field 'etInjured'", EditText.class);
    target.etDead = Utils.findRequiredViewAsType(source, R.id.et_dead, "field 'etDead'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffecteAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind() throw above.
    this.target = null;

    target.tvAffecte = null;
    target.llCount = null;
    target.etInjured = null;
    target.etDead = null;
  }
}
