/*
 * Sets PolicyReportFragment's tab strip and pager fields from its inflated root and clears them on
 * unbind. The tab strip is the app's own TabLayout class, not the support one, so the layout must
 * use that class for the cast to succeed.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.tablayout.TabLayout;

/**
 * Binds tabLayout and viewpager from the fragment's root view.
 */
public class PolicyReportFragment_ViewBinding implements Unbinder {
  private PolicyReportFragment target;

  @UiThread
  public PolicyReportFragment_ViewBinding(PolicyReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so a
    // layout change shows up as soon as the fragment binds.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyReportFragment target = this.target;
    // unbind may run once; clearing target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
