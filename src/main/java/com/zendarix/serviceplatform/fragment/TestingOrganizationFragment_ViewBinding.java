/*
 * Finds the views a TestingOrganizationFragment needs under a source view, stores them in the
 * fragment's fields, and sends clicks on three of them to its onViewClicked. unbind reverses this:
 * it nulls those fields and removes the click listeners. The constructor must run before unbind.
 * unbind works only once per binding, because the first call clears the target that later calls
 * check.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class TestingOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings were
   * already cleared.
   */
  private TestingOrganizationFragment target;

  /**
   * The clickable views are kept here too, so unbind can still remove their listeners after it has
   * nulled the target's fields.
   */
  private View llSearchView;
  private View ivMessageView;
  private View tvYearView;

  @UiThread
  public TestingOrganizationFragment_ViewBinding(final TestingOrganizationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field and method when the source has no view with this id,
    // so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener filters out rapid repeated clicks. All three clickable views call
    // the same target method, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTestingReplace = Utils.findRequiredViewAsType(source, R.id.ll_testing_replace, "field 'llTestingReplace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingOrganizationFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tvType = null;
    target.tvName = null;
    target.ivMessage = null;
    target.tvMessageNum = null;
    target.tablayout = null;
    target.tvYear = null;
    target.viewPager = null;
    target.llTestingReplace = null;

    // Each anonymous listener holds the target fragment, so it is detached before the view
    // reference is dropped.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
