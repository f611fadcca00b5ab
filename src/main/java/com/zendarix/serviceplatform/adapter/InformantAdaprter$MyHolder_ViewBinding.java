/*
 * Assigns an InformantAdaprter.MyHolder's text field and delete icon from its row view by id, and
 * sets both to null on unbind. unbind works once; calling it again throws IllegalStateException
 * because target has already been cleared.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class InformantAdaprter$MyHolder_ViewBinding implements Unbinder {
  private InformantAdaprter.MyHolder target;

  @UiThread
  public InformantAdaprter$MyHolder_ViewBinding(InformantAdaprter.MyHolder target, View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if et_informant is absent or is not an
    // EditText.
    target.etInformant = Utils.findRequiredViewAsType(source, R.id.et_informant, "field 'etInformant'", EditText.class);
    target.ivDeleteInformant = Utils.findRequiredViewAsType(source, R.id.iv_delete_informant, "field 'ivDeleteInformant'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformantAdaprter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInformant = null;
    target.ivDeleteInformant = null;
  }
}
