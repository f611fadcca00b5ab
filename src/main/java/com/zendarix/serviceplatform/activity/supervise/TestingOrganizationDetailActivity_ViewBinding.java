/*
 * Binds the views of the activity's detail layout to its fields and sends four clickable views to
 * one click handler, then undoes both. The two-argument constructor looks up each id under a
 * source view, casts it to the field's type and stores it on the target. The clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. Construction
 * and unbind are marked for the UI thread, and unbind works once per binding.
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

public class TestingOrganizationDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which also marks the
     * binding as cleared.
     */
    private TestingOrganizationDetailActivity target;

    /**
     * These four fields hold the views that got click listeners, kept only so unbind can remove
     * those listeners.
     */
    private View view2131296707;
    private View view2131296767;
    private View view2131296766;
    private View view2131296745;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
     * the activity's view tree.
     */
    @UiThread
    public TestingOrganizationDetailActivity_ViewBinding(TestingOrganizationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id cannot be found or does not match the field's type, Butterknife throws and puts the
     * given description in the message, so the layout and the field types must agree.
     */
    @UiThread
    public TestingOrganizationDetailActivity_ViewBinding(final TestingOrganizationDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because it is used twice: cast for the field and kept
        // for the click listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296707 = view;
        // Every listener calls the same onViewClicked, which must tell clicks apart by the view
        // passed in; the debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_record, "field 'tvHistoryRecord' and method 'onViewClicked'");
        target.tvHistoryRecord = Utils.castView(view, R.id.tv_history_record, "field 'tvHistoryRecord'", TextView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need no listener, so each is found and cast in one step and not kept
        // in this object.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
        target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvAptitudeLevel = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_level, "field 'tvAptitudeLevel'", TextView.class);
        target.tvAptitudeNum = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_num, "field 'tvAptitudeNum'", TextView.class);
        target.tvAwardedUnit = Utils.findRequiredViewAsType(source, R.id.tv_awarded_unit, "field 'tvAwardedUnit'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
        target.infoRecycle = Utils.findRequiredViewAsType(source, R.id.info_recycle, "field 'infoRecycle'", RecyclerView.class);
        target.formRecycle = Utils.findRequiredViewAsType(source, R.id.form_recycle, "field 'formRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.infoRecycle2 = Utils.findRequiredViewAsType(source, R.id.info_recycle2, "field 'infoRecycle2'", RecyclerView.class);
        target.infoRecycle3 = Utils.findRequiredViewAsType(source, R.id.info_recycle3, "field 'infoRecycle3'", RecyclerView.class);
        target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_charge_pic, "field 'tvChargePic' and method 'onViewClicked'");
        target.tvChargePic = Utils.castView(view, R.id.tv_charge_pic, "field 'tvChargePic'", TextView.class);
        view2131296745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestingOrganizationDetailActivity target = this.target;
        // A second call fails here at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as released even if a later step throws.
        this.target = null;

        // Drops the activity's references to every bound view, including the clickable ones.
        target.titleBack = null;
        target.tvHistoryRecord = null;
        target.tvCompanyName = null;
        target.tvIndustryType = null;
        target.tvPersonNum = null;
        target.tvAdress = null;
        target.tvLegal = null;
        target.tvArtisan = null;
        target.tvCode = null;
        target.tvAptitudeLevel = null;
        target.tvAptitudeNum = null;
        target.tvAwardedUnit = null;
        target.tvValidityTime = null;
        target.infoRecycle = null;
        target.formRecycle = null;
        target.tvGo = null;
        target.infoRecycle2 = null;
        target.infoRecycle3 = null;
        target.tvPhone1 = null;
        target.tvPhone2 = null;
        target.tvChargePic = null;

        // Removing the listeners releases their hold on the target, so the views no longer keep
        // the activity reachable through those listeners.
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296745.setOnClickListener(null);
        view2131296745 = null;
    }
}
