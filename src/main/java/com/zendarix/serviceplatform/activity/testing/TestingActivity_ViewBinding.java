/*
 * Fills 21 view fields of a TestingActivity from its layout and sends clicks on seven of them to
 * the activity's onViewClicked, with the reverse done in unbind. The constructor finds each view
 * by id in a source view, checks its class and assigns it, keeping clickable views in this
 * binder's fields. unbind runs once, clearing the activity's fields first and then each stored
 * view's listener and reference.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.MyGridView;

/**
 * This binder's state is the activity it bound and the seven views it attached listeners to.
 */
public class TestingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A later call to unbind sees null and throws.
     */
    private TestingActivity target;

    /**
     * Seven listener owners, declared in a different order from the one the constructor uses to
     * bind them. Only these are detached in unbind.
     */
    private View titleBackClickView;
    private View ivRemoveUnitClickView;
    private View rlSelectUnitClickView;
    private View ivRemoveCodeClickView;
    private View ivSelectDateClickView;
    private View tvReportClickView;
    private View llSelcetClickView;

    /**
     * Resolves ids against the window's decor view, so it only works after the activity has set
     * its content view.
     */
    @UiThread
    public TestingActivity_ViewBinding(TestingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws at once, naming the field in its message, when an id is missing
     * from source or the view's class does not match.
     */
    @UiThread
    public TestingActivity_ViewBinding(final TestingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackClickView = view;
        // All seven listeners forward the clicked view to the same handler, so the activity has to
        // branch on that view to know which control was clicked. Clicks that arrive while a
        // debounced click is still being handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        // ivRemoveUnit and rlSelectUnit are the two clickable controls that this screen binds and
        // the TestingActivityTwo binding in this package does not.
        view = Utils.findRequiredView(source, R.id.iv_remove_unit, "field 'ivRemoveUnit' and method 'onViewClicked'");
        target.ivRemoveUnit = Utils.castView(view, R.id.iv_remove_unit, "field 'ivRemoveUnit'", ImageView.class);
        ivRemoveUnitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_unit, "field 'rlSelectUnit' and method 'onViewClicked'");
        target.rlSelectUnit = Utils.castView(view, R.id.rl_select_unit, "field 'rlSelectUnit'", RelativeLayout.class);
        rlSelectUnitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view that needs no click handler is found and cast in one call, and it is not tracked
        // for unbind.
        target.placeRecycle = Utils.findRequiredViewAsType(source, R.id.place_recycle, "field 'placeRecycle'", RecyclerView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_remove_code, "field 'ivRemoveCode' and method 'onViewClicked'");
        target.ivRemoveCode = Utils.castView(view, R.id.iv_remove_code, "field 'ivRemoveCode'", ImageView.class);
        ivRemoveCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
        target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
        target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
        ivSelectDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.testingRecycle = Utils.findRequiredViewAsType(source, R.id.testing_recycle, "field 'testingRecycle'", RecyclerView.class);
        target.approverRecycle = Utils.findRequiredViewAsType(source, R.id.approver_recycle, "field 'approverRecycle'", RecyclerView.class);
        // MyGridView is the app's own view class, so the cast only succeeds if the layout uses
        // that class at this id.
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
        // Uses the id scrollView, spelled the same way as the field, so a rename in the layout
        // must also change this lookup.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The ll_selcet id and the llSelcet field are spelled exactly as declared elsewhere, and
        // the lookup depends on that match.
        view = Utils.findRequiredView(source, R.id.ll_selcet, "field 'llSelcet' and method 'onViewClicked'");
        target.llSelcet = Utils.castView(view, R.id.ll_selcet, "field 'llSelcet'", LinearLayout.class);
        llSelcetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The final lookup. If it throws, the binder is left half built and must not be unbound.
        target.testingRecycle1 = Utils.findRequiredViewAsType(source, R.id.testing_recycle1, "field 'testingRecycle1'", RecyclerView.class);
    }

    /**
     * Subclass overrides must call this, or the activity's views and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying and nulling this.target before any other work means a second call throws before
        // it touches anything else.
        TestingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 21 view fields that the constructor assigned.
        target.titleBack = null;
        target.tvUnit = null;
        target.ivRemoveUnit = null;
        target.rlSelectUnit = null;
        target.placeRecycle = null;
        target.etCode = null;
        target.ivRemoveCode = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.ivSelectDate = null;
        target.testingRecycle = null;
        target.approverRecycle = null;
        target.gvPhoto = null;
        target.etRemarks = null;
        target.tvEtnum = null;
        target.scrollView = null;
        target.tvReport = null;
        target.ivSelect = null;
        target.tvName = null;
        target.llSelcet = null;
        target.testingRecycle1 = null;

        // The listeners capture the activity, so each one is removed before its reference is
        // dropped. That leaves the views holding nothing that points back to the activity.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        ivRemoveUnitClickView.setOnClickListener(null);
        ivRemoveUnitClickView = null;
        rlSelectUnitClickView.setOnClickListener(null);
        rlSelectUnitClickView = null;
        ivRemoveCodeClickView.setOnClickListener(null);
        ivRemoveCodeClickView = null;
        ivSelectDateClickView.setOnClickListener(null);
        ivSelectDateClickView = null;
        tvReportClickView.setOnClickListener(null);
        tvReportClickView = null;
        llSelcetClickView.setOnClickListener(null);
        llSelcetClickView = null;
    }
}
