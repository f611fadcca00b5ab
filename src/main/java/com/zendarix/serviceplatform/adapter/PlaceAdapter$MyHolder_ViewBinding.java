/*
 * Connects a place row's EditText and delete icon to a PlaceAdapter.MyHolder, looking both up by
 * id in source; unbind nulls them and releases the holder.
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

public class PlaceAdapter$MyHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.MyHolder target;

  @UiThread
  public PlaceAdapter$MyHolder_ViewBinding(PlaceAdapter.MyHolder target, View source) {
    this.target = target;

    // Both lookups fail with an exception if source lacks the id.
    target.etInformant = Utils.findRequiredViewAsType(source, R.id.et_informant, "field 'etInformant'", EditText.class);
    target.ivDeleteInformant = Utils.findRequiredViewAsType(source, R.id.iv_delete_informant, "field 'ivDeleteInformant'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceAdapter.MyHolder target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInformant = null;
    target.ivDeleteInformant = null;
  }
}
