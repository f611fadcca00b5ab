/*
 * Wires BeRegulatedHistoryActivity to its layout for ButterKnife. The constructor looks up every
 * @BindView field by id and stores it on the activity. It also attaches a debounced click listener
 * on title_back that calls onViewClicked. unbind reverses all of this once, nulling each field and
 * detaching the listener, so the activity's views are no longer referenced.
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

public class BeRegulatedHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared by unbind and is used there to detect a second call.
   */
  private BeRegulatedHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131296707;

  @UiThread
  public BeRegulatedHistoryActivity_ViewBinding(BeRegulatedHistoryActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeRegulatedHistoryActivity_ViewBinding(final BeRegulatedHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is required. A layout without any one of these ids fails here rather
    // than later with a null view.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
    target.ivIfpass1 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass1, "field 'ivIfpass1'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivIfpass2 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass2, "field 'ivIfpass2'", ImageView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvIndustryType2 = Utils.findRequiredViewAsType(source, R.id.tv_industry_type2, "field 'tvIndustryType2'", TextView.class);
    target.tvIndustryDockingType = Utils.findRequiredViewAsType(source, R.id.tv_industry_docking_type, "field 'tvIndustryDockingType'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.ivIfpass3 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass3, "field 'ivIfpass3'", ImageView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeRegulatedHistoryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvCompanyName = null;
    target.tvIndustryType = null;
    target.tvAdress = null;
    target.tvLegal = null;
    target.tvArtisan = null;
    target.ivIfpass1 = null;
    target.tvCode = null;
    target.ivIfpass2 = null;
    target.tvRisk = null;
    target.tvIndustryType2 = null;
    target.tvIndustryDockingType = null;
    target.tvCycle = null;
    target.ivIfpass3 = null;
    target.tvRemarks = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.photoRecycle = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
