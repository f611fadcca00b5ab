/*
 * Connects MonitoringResultsActivity to its layout. It finds the back button and the RecyclerView
 * by id, assigns them to the activity's fields and sends back-button taps to onViewClicked. unbind
 * undoes this by clearing the fields and the click listener, and it may run only once.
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

public class MonitoringResultsActivity_ViewBinding implements Unbinder {
  private MonitoringResultsActivity target;

  private View view2131296707;

  @UiThread
  public MonitoringResultsActivity_ViewBinding(MonitoringResultsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoringResultsActivity_ViewBinding(final MonitoringResultsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // The back button is kept here so unbind can remove its listener, which holds a reference to
    // the activity.
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringResultsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.recycle = null;

    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
