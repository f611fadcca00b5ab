/*
 * Connects a SupervisionUnitActivity to the views in its layout and routes their clicks back to
 * it. The constructor looks up each required view under the source root by id, casts it to the
 * declared widget type and stores it in the matching field of the target. Nine of those views also
 * get a click listener that forwards to target.onViewClicked, and are kept in this object's own
 * fields. unbind reverses the work once: it clears the target's view fields, detaches the nine
 * listeners and then refuses any further call.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.MyGridView;

public class SupervisionUnitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private SupervisionUnitActivity target;

    /**
     * These nine fields keep the views that received click listeners, so unbind can detach exactly
     * those listeners without looking the views up again; each is assigned once in the
     * two-argument constructor.
     */
    private View view2131296707;
    private View view2131296484;
    private View view2131296479;
    private View view2131296486;
    private View view2131296481;
    private View view2131296485;
    private View view2131296480;
    private View view2131296811;
    private View view2131296458;

    @UiThread
    public SupervisionUnitActivity_ViewBinding(SupervisionUnitActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail on the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupervisionUnitActivity_ViewBinding(final SupervisionUnitActivity target, View source) {
        // Stored first so unbind can later tell a live binding from a cleared one.
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // the quoted description is used in that message; castView likewise throws if the view is
        // not the requested class.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296707 = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are enabled again
        // after an earlier one, and otherwise calls doClick; every bound click goes to the same
        // onViewClicked, which receives the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views: they are looked up and cast in one step and get no listener, so they
        // need no extra field here.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
        target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
        target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
        target.radioPass1 = Utils.findRequiredViewAsType(source, R.id.radio_pass1, "field 'radioPass1'", TextView.class);
        // Only the row layout is clickable; the icon and label views beside it are plain fields
        // the activity can update from its own click handling.
        view = Utils.findRequiredView(source, R.id.ll_pass1, "field 'llPass1' and method 'onViewClicked'");
        target.llPass1 = Utils.castView(view, R.id.ll_pass1, "field 'llPass1'", LinearLayout.class);
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotpass1 = Utils.findRequiredViewAsType(source, R.id.iv_notpass1, "field 'ivNotpass1'", ImageView.class);
        target.radioNotpass1 = Utils.findRequiredViewAsType(source, R.id.radio_notpass1, "field 'radioNotpass1'", TextView.class);
        // Same pattern as the row above, for the view named llNotpass1; both rows share one
        // handler, so onViewClicked must tell them apart by the view it is given.
        view = Utils.findRequiredView(source, R.id.ll_notpass1, "field 'llNotpass1' and method 'onViewClicked'");
        target.llNotpass1 = Utils.castView(view, R.id.ll_notpass1, "field 'llNotpass1'", LinearLayout.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.ivPass3 = Utils.findRequiredViewAsType(source, R.id.iv_pass3, "field 'ivPass3'", ImageView.class);
        target.radioPass3 = Utils.findRequiredViewAsType(source, R.id.radio_pass3, "field 'radioPass3'", TextView.class);
        // The third pair of rows is bound here, before the views named with 2, so field order
        // follows this sequence of lookups rather than the numbering in the names.
        view = Utils.findRequiredView(source, R.id.ll_pass3, "field 'llPass3' and method 'onViewClicked'");
        target.llPass3 = Utils.castView(view, R.id.ll_pass3, "field 'llPass3'", LinearLayout.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotpass3 = Utils.findRequiredViewAsType(source, R.id.iv_notpass3, "field 'ivNotpass3'", ImageView.class);
        target.radioNotpass3 = Utils.findRequiredViewAsType(source, R.id.radio_notpass3, "field 'radioNotpass3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_notpass3, "field 'llNotpass3' and method 'onViewClicked'");
        target.llNotpass3 = Utils.castView(view, R.id.ll_notpass3, "field 'llNotpass3'", LinearLayout.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
        target.tvIndustryType2 = Utils.findRequiredViewAsType(source, R.id.tv_industry_type2, "field 'tvIndustryType2'", TextView.class);
        target.tvIndustryDockingType = Utils.findRequiredViewAsType(source, R.id.tv_industry_docking_type, "field 'tvIndustryDockingType'", TextView.class);
        target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
        target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
        target.radioPass2 = Utils.findRequiredViewAsType(source, R.id.radio_pass2, "field 'radioPass2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pass2, "field 'llPass2' and method 'onViewClicked'");
        target.llPass2 = Utils.castView(view, R.id.ll_pass2, "field 'llPass2'", LinearLayout.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNotpass2 = Utils.findRequiredViewAsType(source, R.id.iv_notpass2, "field 'ivNotpass2'", ImageView.class);
        target.radioNotpass2 = Utils.findRequiredViewAsType(source, R.id.radio_notpass2, "field 'radioNotpass2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_notpass2, "field 'llNotpass2' and method 'onViewClicked'");
        target.llNotpass2 = Utils.castView(view, R.id.ll_notpass2, "field 'llNotpass2'", LinearLayout.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etRemarks and tvEtnum are bound side by side; nothing in this binding links them, so any
        // text between them is the activity's job.
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The view named tvReport is bound as a TextView but also receives a click listener.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gvPhoto is cast to MyGridView, so the layout must declare that exact class at this id,
        // or castView throws.
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
        target.tvPhonel = Utils.findRequiredViewAsType(source, R.id.tv_phonel, "field 'tvPhonel'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Last clickable view; its listener field is assigned before the constructor returns, so
        // all nine listener fields are non-null once construction succeeds.
        view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
        target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
        view2131296458 = view;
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
        // Reads the target into a local and nulls the field before clearing anything, so a second
        // call throws IllegalStateException instead of failing midway.
        SupervisionUnitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned so the activity stops referring to its views;
        // code that touches these fields after unbind gets a NullPointerException.
        target.titleBack = null;
        target.tvCompanyName = null;
        target.tvIndustryType = null;
        target.tvAdress = null;
        target.tvLegal = null;
        target.tvArtisan = null;
        target.ivPass1 = null;
        target.radioPass1 = null;
        target.llPass1 = null;
        target.ivNotpass1 = null;
        target.radioNotpass1 = null;
        target.llNotpass1 = null;
        target.tvCode = null;
        target.ivPass3 = null;
        target.radioPass3 = null;
        target.llPass3 = null;
        target.ivNotpass3 = null;
        target.radioNotpass3 = null;
        target.llNotpass3 = null;
        target.tvRisk = null;
        target.tvIndustryType2 = null;
        target.tvIndustryDockingType = null;
        target.tvCycle = null;
        target.ivPass2 = null;
        target.radioPass2 = null;
        target.llPass2 = null;
        target.ivNotpass2 = null;
        target.radioNotpass2 = null;
        target.llNotpass2 = null;
        target.etRemarks = null;
        target.tvEtnum = null;
        target.scrollView = null;
        target.tvReport = null;
        target.gvPhoto = null;
        target.tvPhonel = null;
        target.tvPhone2 = null;
        target.tvDate = null;
        target.ivSelectDate = null;

        // The anonymous listeners hold a reference to the target, so setting each listener to null
        // removes the path from the views back to the activity. These fields cannot be null here,
        // because the check above stops any repeat call.
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
    }
}
