/*
 * Fills thirteen ThunderReportActivity fields from its layout and gives five of those views
 * debouncing handlers that forward the clicked view. Each required lookup throws if the layout
 * lacks the id or declares another widget class, so the layout and these fields must change
 * together. unbind() may be called only once; it nulls every field, then removes each listener
 * through the saved view references.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.MyGridView;

/**
 * Binds ThunderReportActivity's views and sends clicks from five views to onViewClicked(View).
 */
public class ThunderReportActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); also acts as the flag that rejects a second unbind().
     */
    private ThunderReportActivity target;

    /**
     * These five keep the views that got listeners, apart from the activity's fields, so unbind()
     * can still reach them after it has nulled those fields.
     */
    private View titleBackClickView;
    private View tvReportClickView;
    private View ivRemoveAffectedNameClickView;
    private View ivRemoveAffectedAddressClickView;
    private View ivSelectDateClickView;

    @UiThread
    public ThunderReportActivity_ViewBinding(ThunderReportActivity target) {
        // Uses the window's decor view as the search root, so call it only after setContentView;
        // before that the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThunderReportActivity_ViewBinding(final ThunderReportActivity target, View source) {
        this.target = target;

        View view;
        // Views that need a listener are found untyped and then cast. The untyped view is stored
        // for unbinding, the typed one goes to the activity, and castView throws if the widget
        // class differs.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackClickView = view;
        // The handler passes the clicked view through, so onViewClicked must switch on its id to
        // tell the five sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a listener are found and cast in one step.
        target.etAffectedName = Utils.findRequiredViewAsType(source, R.id.et_affected_name, "field 'etAffectedName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_remove_affected_name, "field 'ivRemoveAffectedName' and method 'onViewClicked'");
        target.ivRemoveAffectedName = Utils.castView(view, R.id.iv_remove_affected_name, "field 'ivRemoveAffectedName'", ImageView.class);
        ivRemoveAffectedNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAffectedAddress = Utils.findRequiredViewAsType(source, R.id.et_affected_address, "field 'etAffectedAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_remove_affected_address, "field 'ivRemoveAffectedAddress' and method 'onViewClicked'");
        target.ivRemoveAffectedAddress = Utils.castView(view, R.id.iv_remove_affected_address, "field 'ivRemoveAffectedAddress'", ImageView.class);
        ivRemoveAffectedAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
        target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
        ivSelectDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.affectedRecyclreview = Utils.findRequiredViewAsType(source, R.id.affected_recyclreview, "field 'affectedRecyclreview'", RecyclerView.class);
        // The layout must declare a MyGridView, or a subclass of it, at this id, or the cast check
        // throws.
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThunderReportActivity target = this.target;
        // A repeated call fails here, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the activity holding no views from the torn-down layout.
        target.titleBack = null;
        target.tvReport = null;
        target.etAffectedName = null;
        target.ivRemoveAffectedName = null;
        target.etAffectedAddress = null;
        target.ivRemoveAffectedAddress = null;
        target.tvDate = null;
        target.ivSelectDate = null;
        target.affectedRecyclreview = null;
        target.gvPhoto = null;
        target.etRemarks = null;
        target.tvEtnum = null;
        target.scrollView = null;

        // Clearing each listener breaks the link from the view to its anonymous handler, which
        // captured the activity as target.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        tvReportClickView.setOnClickListener(null);
        tvReportClickView = null;
        ivRemoveAffectedNameClickView.setOnClickListener(null);
        ivRemoveAffectedNameClickView = null;
        ivRemoveAffectedAddressClickView.setOnClickListener(null);
        ivRemoveAffectedAddressClickView = null;
        ivSelectDateClickView.setOnClickListener(null);
        ivSelectDateClickView = null;
    }
}
