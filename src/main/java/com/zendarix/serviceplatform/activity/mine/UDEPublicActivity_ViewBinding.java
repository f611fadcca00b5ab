/*
 * Fills UDEPublicActivity's titleBack and recycle fields and sends arrow taps to its
 * onViewClicked; unbind clears the fields and the listener.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UDEPublicActivity_ViewBinding implements Unbinder {
  private UDEPublicActivity target;

  /**
   * The arrow, held so its listener can be removed on unbind.
   */
  private View view2131296707;

  @UiThread
  public UDEPublicActivity_ViewBinding(UDEPublicActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UDEPublicActivity_ViewBinding(final UDEPublicActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming titleBack, if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // recycle is required too; only its type is checked and no listener is attached.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UDEPublicActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.recycle = null;

    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
