/*
 * Wires a MapFragment to its inflated layout. The constructor looks up eighteen views under source
 * by id and stores each in the matching fragment field. Seven of them also get a debouncing click
 * listener that passes every click to the fragment's single onViewClicked(View) method, which
 * receives the clicked view and so can tell them apart. Those seven views are also kept in this
 * object's own fields so unbind() can detach their listeners later. Construction must run on the
 * UI thread after the layout exists, and unbind() may be called only once.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zendarix.serviceplatform.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private MapFragment target;

  /**
   * Untyped handles to the seven clickable views, kept apart from the fragment's typed fields so
   * unbind() can still remove their listeners after it has nulled those fields.
   */
  private View llRefreshLoactionView;

  private View ivMessageView;

  private View closeDialogView;

  private View tvTestingHistoryView;

  private View tvStartRegulationView;

  private View ivRefreshMapView;

  private View tvTolistView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class, and the quoted string names the field in that message, so a
    // layout change that drops or retypes a view fails here at bind time.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvLoction = Utils.findRequiredViewAsType(source, R.id.tv_loction, "field 'tvLoction'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the fragment
    // field, saved for unbind() and given a listener; the description names both the field and the
    // method because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.ll_refresh_loaction, "field 'llRefreshLoaction' and method 'onViewClicked'");
    target.llRefreshLoaction = Utils.castView(view, R.id.ll_refresh_loaction, "field 'llRefreshLoaction'", LinearLayout.class);
    llRefreshLoactionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap, even across two of these views, reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the tapped view, so the fragment
        // distinguishes the sources by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onViewClicked'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", ImageView.class);
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTestingName = Utils.findRequiredViewAsType(source, R.id.tv_testing_name, "field 'tvTestingName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_testing_history, "field 'tvTestingHistory' and method 'onViewClicked'");
    target.tvTestingHistory = Utils.castView(view, R.id.tv_testing_history, "field 'tvTestingHistory'", TextView.class);
    tvTestingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_regulation, "field 'tvStartRegulation' and method 'onViewClicked'");
    target.tvStartRegulation = Utils.castView(view, R.id.tv_start_regulation, "field 'tvStartRegulation'", TextView.class);
    tvStartRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_map, "field 'ivRefreshMap' and method 'onViewClicked'");
    target.ivRefreshMap = Utils.castView(view, R.id.iv_refresh_map, "field 'ivRefreshMap'", ImageView.class);
    ivRefreshMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tolist, "field 'tvTolist' and method 'onViewClicked'");
    target.tvTolist = Utils.castView(view, R.id.tv_tolist, "field 'tvTolist'", TextView.class);
    tvTolistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else so a repeated call finds null and throws
    // instead of working on already-nulled fields; @CallSuper requires any overriding subclass to
    // call this version.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout, which would
    // otherwise keep the whole view tree, MapView included, reachable.
    target.map = null;
    target.tvLoction = null;
    target.tvStreet = null;
    target.llRefreshLoaction = null;
    target.tvType = null;
    target.tvName = null;
    target.ivMessage = null;
    target.closeDialog = null;
    target.tvCompanyName = null;
    target.tvTestingName = null;
    target.tvIndustryType = null;
    target.tvLastTime = null;
    target.tvTestingHistory = null;
    target.tvStartRegulation = null;
    target.rlDialog = null;
    target.ivRefreshMap = null;
    target.tvTolist = null;
    target.tvMessageNum = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the saved View fields are used because the typed fragment fields were nulled just
    // above.
    llRefreshLoactionView.setOnClickListener(null);
    llRefreshLoactionView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    tvTestingHistoryView.setOnClickListener(null);
    tvTestingHistoryView = null;
    tvStartRegulationView.setOnClickListener(null);
    tvStartRegulationView = null;
    ivRefreshMapView.setOnClickListener(null);
    ivRefreshMapView = null;
    tvTolistView.setOnClickListener(null);
    tvTolistView = null;
  }
}
