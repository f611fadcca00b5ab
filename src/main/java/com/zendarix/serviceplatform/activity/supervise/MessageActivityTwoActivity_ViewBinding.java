/*
 * Wires MessageActivityTwoActivity to its layout. The constructor looks up the back icon and the
 * frame container by id and attaches a debounced click listener that calls onViewClicked. unbind
 * clears the fields and the listener.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class MessageActivityTwoActivity_ViewBinding implements Unbinder {
  private MessageActivityTwoActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131296707;

  @UiThread
  public MessageActivityTwoActivity_ViewBinding(MessageActivityTwoActivity target) {
    // Lookups start from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivityTwoActivity_ViewBinding(final MessageActivityTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in its message, if title_back is missing or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.framlayout = Utils.findRequiredViewAsType(source, R.id.framlayout, "field 'framlayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivityTwoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.framlayout = null;

    // Detaching the listener releases its reference to the activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
