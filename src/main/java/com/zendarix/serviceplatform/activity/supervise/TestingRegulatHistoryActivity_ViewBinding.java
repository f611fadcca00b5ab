/*
 * Binds the activity's view fields by resource id and wires the back icon's click to
 * onViewClicked, then clears them again on unbind. The constructor looks up each view in the given
 * source view and fails if a view is absent or of the wrong type. unbind nulls every bound field
 * and removes the click listener, so the views no longer reach the activity.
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

public class TestingRegulatHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared.
   */
  private TestingRegulatHistoryActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View titleBackClickView;

  @UiThread
  public TestingRegulatHistoryActivity_ViewBinding(TestingRegulatHistoryActivity target) {
    // Uses the window's decor view as the source, so the whole activity view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingRegulatHistoryActivity_ViewBinding(final TestingRegulatHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The title_back view is looked up once and serves both as the field and as the click source.
    // The description string appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the field.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
    target.ivIfpass1 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass1, "field 'ivIfpass1'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAptitudeLevel = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_level, "field 'tvAptitudeLevel'", TextView.class);
    target.tvAptitudeNum = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_num, "field 'tvAptitudeNum'", TextView.class);
    target.tvAwardedUnit = Utils.findRequiredViewAsType(source, R.id.tv_awarded_unit, "field 'tvAwardedUnit'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.ivIfpass2 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass2, "field 'ivIfpass2'", ImageView.class);
    target.infoRecycle = Utils.findRequiredViewAsType(source, R.id.info_recycle, "field 'infoRecycle'", RecyclerView.class);
    target.ivIfpass3 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass3, "field 'ivIfpass3'", ImageView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.infoRecycle2 = Utils.findRequiredViewAsType(source, R.id.info_recycle2, "field 'infoRecycle2'", RecyclerView.class);
    target.ivIfpass4 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass4, "field 'ivIfpass4'", ImageView.class);
    target.infoRecycle3 = Utils.findRequiredViewAsType(source, R.id.info_recycle3, "field 'infoRecycle3'", RecyclerView.class);
    target.ivIfpass5 = Utils.findRequiredViewAsType(source, R.id.iv_ifpass5, "field 'ivIfpass5'", ImageView.class);
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingRegulatHistoryActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Only the bound view fields are nulled. The adapters, lists and ids on the activity are left
    // as they are.
    target.titleBack = null;
    target.tvCompanyName = null;
    target.tvIndustryType = null;
    target.tvPersonNum = null;
    target.tvAdress = null;
    target.tvLegal = null;
    target.tvArtisan = null;
    target.ivIfpass1 = null;
    target.tvCode = null;
    target.tvAptitudeLevel = null;
    target.tvAptitudeNum = null;
    target.tvAwardedUnit = null;
    target.tvValidityTime = null;
    target.ivIfpass2 = null;
    target.infoRecycle = null;
    target.ivIfpass3 = null;
    target.tvRemarks = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.infoRecycle2 = null;
    target.ivIfpass4 = null;
    target.infoRecycle3 = null;
    target.ivIfpass5 = null;
    target.photoRecycle = null;

    // Removing the listener stops the back view from holding a reference to the activity through
    // the anonymous click handler.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
