/*
 * Puts AddUnitTestActivity's search field, clear icon, cancel text and list into the activity's
 * fields. Clicks on the icon and on the cancel text both go to the activity's one
 * onViewClicked(View), which must tell them apart by the view it receives. unbind() undoes all of
 * this and may run only once.
 */
package com.zendarix.serviceplatform.activity.supervise;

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

public class AddUnitTestActivity_ViewBinding implements Unbinder {
  private AddUnitTestActivity target;

  /**
   * Kept only so unbind() can remove the clear icon's listener after the activity's own field has
   * been nulled.
   */
  private View viewCloseSearch;

  private View viewCancle;

  @UiThread
  public AddUnitTestActivity_ViewBinding(AddUnitTestActivity target) {
    // Searches from the window's decor view, so the content view must already be set; a required
    // id that is missing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUnitTestActivity_ViewBinding(final AddUnitTestActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_search, "field 'closeSearch' and method 'onViewClicked'");
    target.closeSearch = Utils.castView(view, R.id.close_search, "field 'closeSearch'", ImageView.class);
    viewCloseSearch = view;
    // The debouncing wrapper stops rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUnitTestActivity target = this.target;
    // The first call clears this.target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.closeSearch = null;
    target.tvCancle = null;
    target.recycle = null;

    // Removing the listeners drops the handlers that captured the activity, so the views no longer
    // reference it.
    viewCloseSearch.setOnClickListener(null);
    viewCloseSearch = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
