/*
 * Connects ReHistoryActivity's four annotated fields and its back-button handler to the layout's
 * views. The constructor looks each view up by id under the source view, the window's decor view
 * in the one-argument form, and stores it in the activity. title_back gets a debouncing click
 * listener that calls the no-argument onViewClicked. unbind nulls every field, detaches the
 * listener and throws if called a second time.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class ReHistoryActivity_ViewBinding implements Unbinder {
  private ReHistoryActivity target;

  private View titleBackView;

  @UiThread
  public ReHistoryActivity_ViewBinding(ReHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReHistoryActivity_ViewBinding(final ReHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when title_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReHistoryActivity target = this.target;
    // A null target marks bindings as already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvCompanyName = null;
    target.tvIndustryType = null;
    target.recycle = null;

    // The listener is removed before the reference is dropped so the view stops calling back into
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
