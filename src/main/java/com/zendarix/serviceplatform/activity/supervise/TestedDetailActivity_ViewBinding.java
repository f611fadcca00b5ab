/*
 * Connects TestedDetailActivity's annotated fields to views in its layout and wires the back arrow
 * to onViewClicked. unbind undoes both. Each lookup throws with a message naming the field if its
 * id is missing or has the wrong view type, so a layout change must keep every bound id and type.
 * unbind may run only once, because a second call finds target already cleared and throws.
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

public class TestedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null in unbind, which also marks this binding as
     * released.
     */
    private TestedDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back arrow.
     */
    private View titleBackView;

    @UiThread
    public TestedDetailActivity_ViewBinding(TestedDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestedDetailActivity_ViewBinding(final TestedDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // The debouncing listener ignores a click that follows too quickly after the previous one,
        // so a fast double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        target.tvTestingOrganization = Utils.findRequiredViewAsType(source, R.id.tv_testing_organization, "field 'tvTestingOrganization'", TextView.class);
        target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_num, "field 'tvReportNum'", TextView.class);
        target.tvInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'tvInspector'", TextView.class);
        target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvApprover'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.placeRecycle = Utils.findRequiredViewAsType(source, R.id.place_recycle, "field 'placeRecycle'", RecyclerView.class);
        target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestedDetailActivity target = this.target;
        // Fails fast on a repeated unbind instead of touching an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvCompanyName = null;
        target.tvIndustryType = null;
        target.tvTestingOrganization = null;
        target.tvReportNum = null;
        target.tvInspector = null;
        target.tvApprover = null;
        target.tvTime = null;
        target.placeRecycle = null;
        target.photoRecycle = null;
        target.tvRemark = null;

        // Removing the listener drops its reference to the activity held through the back view.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
