/*
 * Connects a TestingActivityTwo screen to its layout by storing 19 views on the activity, and
 * sends clicks on five of them to the activity's onViewClicked. The constructor does all the
 * lookups in source. Clickable views are kept here so unbind can remove their listeners after
 * clearing the activity's fields. Calling unbind a second time throws.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * The state is the bound activity plus five clickable views. It is filled only by the constructor
 * and emptied by unbind.
 */
public class TestingActivityTwo_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs, and null after that.
     */
    private TestingActivityTwo target;

    /**
     * Listener owners recorded for unbind. The other bound views have no listeners and are not
     * tracked.
     */
    private View titleBackClickView;
    private View ivRemoveCodeClickView;
    private View ivSelectDateClickView;
    private View llSelcetClickView;
    private View tvReportClickView;

    /**
     * Searches the window's decor view, which only holds these ids once the activity has set its
     * content view.
     */
    @UiThread
    public TestingActivityTwo_ViewBinding(TestingActivityTwo target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required id that is absent, or a view whose class does not match the field, throws at once
     * with the given description. Any fields set before that point stay set.
     */
    @UiThread
    public TestingActivityTwo_ViewBinding(final TestingActivityTwo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackClickView = view;
        // All five listeners pass the clicked view to one shared handler, which must choose its
        // action from that view alone. Debouncing drops a click that arrives while another
        // debounced click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups without a click handler find and cast the view in one step.
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        // The RecyclerView and grid fields receive only the view itself. Adapters and layout
        // managers are outside this binder.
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
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The id and field name here are kept exactly as the layout and the activity spell them,
        // so both must change together.
        view = Utils.findRequiredView(source, R.id.ll_selcet, "field 'llSelcet' and method 'onViewClicked'");
        target.llSelcet = Utils.castView(view, R.id.ll_selcet, "field 'llSelcet'", LinearLayout.class);
        llSelcetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.approverRecycle = Utils.findRequiredViewAsType(source, R.id.approver_recycle, "field 'approverRecycle'", RecyclerView.class);
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
        // The scroll container is bound by an id without underscores, unlike its neighbours, and
        // it still must match the layout's resource name.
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
        // testingRecycle1 is the last lookup. A failure here throws after all the earlier fields
        // and listeners are already set.
        target.testingRecycle1 = Utils.findRequiredViewAsType(source, R.id.testing_recycle1, "field 'testingRecycle1'", RecyclerView.class);
    }

    /**
     * Overrides must call this version so the bindings really are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The stored activity is moved to a local and cleared before any other work. That is how a
        // second call is detected and rejected.
        TestingActivityTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field this binder assigned on the activity.
        target.titleBack = null;
        target.etUnit = null;
        target.placeRecycle = null;
        target.etCode = null;
        target.ivRemoveCode = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.ivSelectDate = null;
        target.testingRecycle = null;
        target.ivSelect = null;
        target.tvName = null;
        target.llSelcet = null;
        target.approverRecycle = null;
        target.gvPhoto = null;
        target.etRemarks = null;
        target.tvEtnum = null;
        target.scrollView = null;
        target.tvReport = null;
        target.testingRecycle1 = null;

        // Listeners are anonymous classes that capture the activity, so clearing them releases it
        // from the views. This assumes the constructor finished, because a reference left null
        // after a failed bind would throw here.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        ivRemoveCodeClickView.setOnClickListener(null);
        ivRemoveCodeClickView = null;
        ivSelectDateClickView.setOnClickListener(null);
        ivSelectDateClickView = null;
        llSelcetClickView.setOnClickListener(null);
        llSelcetClickView = null;
        tvReportClickView.setOnClickListener(null);
        tvReportClickView = null;
    }
}
