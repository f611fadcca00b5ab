/*
 * Looks up the three row views of a CertificateAdapter.MyHolder by resource id and stores them in
 * the holder's fields, then sets them back to null on unbind. The constructor must run first, and
 * unbind works only once, since a second call finds target null and throws IllegalStateException.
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

public class CertificateAdapter$MyHolder_ViewBinding implements Unbinder {
  private CertificateAdapter.MyHolder target;

  @UiThread
  public CertificateAdapter$MyHolder_ViewBinding(CertificateAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType reports the quoted field name if iv_type is absent from source or is
    // not an ImageView.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvCertificateName = null;
    target.llAll = null;
  }
}
