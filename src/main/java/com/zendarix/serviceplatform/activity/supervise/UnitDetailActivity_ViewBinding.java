/*
 * Connects UnitDetailActivity's annotated fields to views found by id under a root view and sends
 * clicks on the back, history and action views to onViewClicked. The constructor looks up each
 * required view and casts it to its field type, and ButterKnife's Utils throws when a view is
 * missing or has the wrong type. unbind clears all fields and detaches the three listeners, and
 * may be called only once.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class UnitDetailActivity_ViewBinding implements Unbinder {
  private UnitDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields have been set to null.
   */
  private View viewTitleBack;

  private View viewHistoryRecord;

  private View viewGo;

  @UiThread
  public UnitDetailActivity_ViewBinding(UnitDetailActivity target) {
    // With this constructor the search root is the activity window's decor view, so any view in
    // the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitDetailActivity_ViewBinding(final UnitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView because the raw View is also
    // needed to attach the listener; the other views use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat clicks before calling
    // doClick, so each listener forwards the view that was clicked to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_record, "field 'tvHistoryRecord' and method 'onViewClicked'");
    target.tvHistoryRecord = Utils.castView(view, R.id.tv_history_record, "field 'tvHistoryRecord'", TextView.class);
    viewHistoryRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvIndustryType2 = Utils.findRequiredViewAsType(source, R.id.tv_industry_type2, "field 'tvIndustryType2'", TextView.class);
    target.tvIndustryDockingType = Utils.findRequiredViewAsType(source, R.id.tv_industry_docking_type, "field 'tvIndustryDockingType'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvPhonel = Utils.findRequiredViewAsType(source, R.id.tv_phonel, "field 'tvPhonel'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.rlJianguan = Utils.findRequiredViewAsType(source, R.id.rl_jianguan, "field 'rlJianguan'", LinearLayout.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.llJiance = Utils.findRequiredViewAsType(source, R.id.ll_jiance, "field 'llJiance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is set to null before the fields are cleared, so a second unbind call hits the
    // null check and throws instead of clearing the fields twice.
    UnitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvHistoryRecord = null;
    target.tvCompanyName = null;
    target.tvIndustryType = null;
    target.tvAdress = null;
    target.tvLegal = null;
    target.tvArtisan = null;
    target.tvCode = null;
    target.tvRisk = null;
    target.tvIndustryType2 = null;
    target.tvIndustryDockingType = null;
    target.tvCycle = null;
    target.tvGo = null;
    target.recycle = null;
    target.tvPhonel = null;
    target.tvPhone2 = null;
    target.rlJianguan = null;
    target.recycle2 = null;
    target.llJiance = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity, so
    // the views no longer keep it in memory.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewHistoryRecord.setOnClickListener(null);
    viewHistoryRecord = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
