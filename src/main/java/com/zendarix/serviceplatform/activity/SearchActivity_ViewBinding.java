/*
 * Connects SearchActivity's four view fields to its layout and sends clicks on the clear icon, the
 * cancel text and the list view to onViewClicked. unbind reverses both steps and may run only
 * once.
 */
package com.zendarix.serviceplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View view2131296318;

  private View view2131296742;

  private View view2131296575;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // etSearch gets no click listener here. Its editor action listener is set in
    // SearchActivity.initView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_search, "field 'closeSearch' and method 'onViewClicked'");
    target.closeSearch = Utils.castView(view, R.id.close_search, "field 'closeSearch'", ImageView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle, "field 'recycle' and method 'onViewClicked'");
    target.recycle = Utils.castView(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view2131296575 = view;
    // This listener fires on taps on the RecyclerView itself, apart from the adapter's item
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.closeSearch = null;
    target.tvCancle = null;
    target.recycle = null;

    // The anonymous listeners hold the activity, so removing them lets these views drop that
    // reference.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
