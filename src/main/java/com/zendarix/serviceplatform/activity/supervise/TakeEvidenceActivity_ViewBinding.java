/*
 * Connects each view field of TakeEvidenceActivity to its layout view by id and routes clicks on
 * the back, remove-unit, select-unit, select-date and submit views to onViewClicked. Every lookup
 * is required, so a layout missing one of these ids fails during construction with the field named
 * in the message. unbind() nulls the activity's fields and detaches the five click listeners. It
 * can succeed only once and throws if the bindings were already cleared.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.MyGridView;

public class TakeEvidenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private TakeEvidenceActivity target;

  /**
   * The clickable views are kept so that unbind() can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewTitleBack;

  private View viewRemoveUnit;

  private View viewReport;
  private View viewSelectDate;

  private View viewSelectUnit;

  @UiThread
  public TakeEvidenceActivity_ViewBinding(TakeEvidenceActivity target) {
    // Binds against the window's decor view, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeEvidenceActivity_ViewBinding(final TakeEvidenceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove_unit, "field 'ivRemoveUnit' and method 'onViewClicked'");
    target.ivRemoveUnit = Utils.castView(view, R.id.iv_remove_unit, "field 'ivRemoveUnit'", ImageView.class);
    viewRemoveUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_unit, "field 'rlSelectUnit' and method 'onViewClicked'");
    target.rlSelectUnit = Utils.castView(view, R.id.rl_select_unit, "field 'rlSelectUnit'", RelativeLayout.class);
    viewSelectUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
    target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.persinRecycle = Utils.findRequiredViewAsType(source, R.id.persin_recycle, "field 'persinRecycle'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeEvidenceActivity target = this.target;
    // A second unbind() is rejected here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvUnit = null;
    target.ivRemoveUnit = null;
    target.rlSelectUnit = null;
    target.tvDate = null;
    target.ivSelectDate = null;
    target.gvPhoto = null;
    target.tvReport = null;
    target.persinRecycle = null;
    target.etRemarks = null;
    target.tvEtnum = null;
    target.scrollView = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRemoveUnit.setOnClickListener(null);
    viewRemoveUnit = null;
    viewSelectUnit.setOnClickListener(null);
    viewSelectUnit = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
