/*
 * Connects one message-notification row's views to the fields of a MessageNotifyAdapter.Myholder
 * and later releases them. The constructor looks up each view by id inside the row's root view and
 * writes it straight into the holder's package-visible fields. unbind clears those fields and
 * drops the holder reference, so each binding can be released only once.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class MessageNotifyAdapter$Myholder_ViewBinding implements Unbinder {
  private MessageNotifyAdapter.Myholder target;

  @UiThread
  public MessageNotifyAdapter$Myholder_ViewBinding(MessageNotifyAdapter.Myholder target, View source) {
    this.target = target;

    // A lookup fails with an exception when the id is absent from source, and the quoted field
    // name goes into that message.
    target.tvSendUnit = Utils.findRequiredViewAsType(source, R.id.tv_send_unit, "field 'tvSendUnit'", TextView.class);
    target.tvTtime = Utils.findRequiredViewAsType(source, R.id.tv_ttime, "field 'tvTtime'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyAdapter.Myholder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendUnit = null;
    target.tvTtime = null;
    target.ivDot = null;
    target.tvMessageTitle = null;
    target.tvContent = null;
    target.rlAll = null;
  }
}
