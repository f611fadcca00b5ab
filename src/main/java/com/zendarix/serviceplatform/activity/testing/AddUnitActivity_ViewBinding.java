/*
 * Binds the views of an AddUnitActivity layout to that activity's fields and sends clicks on eight
 * of them to its onViewClicked method, then undoes all of it in unbind. The constructor looks up
 * each view by resource id inside a source view, checks that it has the field's type, and stores
 * it on the target. Views that also take clicks are kept in this binder's own fields so unbind can
 * detach their listeners. Binding happens once, in the constructor, and unbind may run only once
 * after it.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

/**
 * Holds the activity it filled in and the clickable views. Together these are all the state unbind
 * needs to reverse the binding.
 */
public class AddUnitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. A null value here means unbind has
     * already run.
     */
    private AddUnitActivity target;

    /**
     * One reference per view that got a click listener. These eight fields are the only record of
     * which listeners unbind must remove.
     */
    private View titleBackClickView;
    private View rlUnitLocationClickView;
    private View rlRiskTypeClickView;
    private View rlClassifyClickView;
    private View rlDockingtypeClickView;
    private View rlDetectionperiodClickView;
    private View tvReportClickView;
    private View rlPlaceClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * first. Otherwise the required lookups below fail.
     */
    @UiThread
    public AddUnitActivity_ViewBinding(AddUnitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or any view of the wrong class, makes the lookup throw right
     * away. The descriptive strings passed in name the field, or the field and method, in that
     * error.
     */
    @UiThread
    public AddUnitActivity_ViewBinding(final AddUnitActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because such a view is needed for the field, the stored
        // reference and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackClickView = view;
        // Every listener calls the same onViewClicked with the clicked view, so the activity can
        // only tell the eight controls apart by that view. The debouncing base class drops a click
        // that comes in while an earlier debounced click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view with no click handler is found and cast in one step, and it is not tracked for
        // unbind.
        target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_unit_location, "field 'rlUnitLocation' and method 'onViewClicked'");
        target.rlUnitLocation = Utils.castView(view, R.id.rl_unit_location, "field 'rlUnitLocation'", RelativeLayout.class);
        rlUnitLocationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_risk_type, "field 'rlRiskType' and method 'onViewClicked'");
        target.rlRiskType = Utils.castView(view, R.id.rl_risk_type, "field 'rlRiskType'", RelativeLayout.class);
        rlRiskTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_classify, "field 'rlClassify' and method 'onViewClicked'");
        target.rlClassify = Utils.castView(view, R.id.rl_classify, "field 'rlClassify'", RelativeLayout.class);
        rlClassifyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dockingtype, "field 'rlDockingtype' and method 'onViewClicked'");
        target.rlDockingtype = Utils.castView(view, R.id.rl_dockingtype, "field 'rlDockingtype'", RelativeLayout.class);
        rlDockingtypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detectionperiod, "field 'rlDetectionperiod' and method 'onViewClicked'");
        target.rlDetectionperiod = Utils.castView(view, R.id.rl_detectionperiod, "field 'rlDetectionperiod'", RelativeLayout.class);
        rlDetectionperiodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The six text inputs below are only stored. Reading their contents is left to the
        // activity.
        target.etUnitCode = Utils.findRequiredViewAsType(source, R.id.et_unit_code, "field 'etUnitCode'", EditText.class);
        target.etUnitDizhi = Utils.findRequiredViewAsType(source, R.id.et_unit_dizhi, "field 'etUnitDizhi'", EditText.class);
        target.etLegalperson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalperson'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSafeperson = Utils.findRequiredViewAsType(source, R.id.et_safeperson, "field 'etSafeperson'", EditText.class);
        target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity stores rlThunderReplace, but this binder adds no listener to it.
        target.rlThunderReplace = Utils.findRequiredViewAsType(source, R.id.rl_thunder_replace, "field 'rlThunderReplace'", RelativeLayout.class);
        target.tvUnitLocation = Utils.findRequiredViewAsType(source, R.id.tv_unit_location, "field 'tvUnitLocation'", TextView.class);
        target.tvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'tvRiskType'", TextView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        target.tvDockingtype = Utils.findRequiredViewAsType(source, R.id.tv_dockingtype, "field 'tvDockingtype'", TextView.class);
        target.tvDetectionperiod = Utils.findRequiredViewAsType(source, R.id.tv_detectionperiod, "field 'tvDetectionperiod'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        // rlPlace is the last of the eight clickable views. Its rlPlaceClickView must be set here,
        // or unbind would fail when it calls setOnClickListener on a null reference.
        view = Utils.findRequiredView(source, R.id.rl_place, "field 'rlPlace' and method 'onViewClicked'");
        target.rlPlace = Utils.castView(view, R.id.rl_place, "field 'rlPlace'", RelativeLayout.class);
        rlPlaceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The final two inputs. If they are missing from the layout, the whole constructor throws,
        // even though the fields before them were already set.
        target.etJingdu = Utils.findRequiredViewAsType(source, R.id.et_jingdu, "field 'etJingdu'", EditText.class);
        target.etWeidu = Utils.findRequiredViewAsType(source, R.id.et_weidu, "field 'etWeidu'", EditText.class);
    }

    /**
     * Subclasses that override this must call it, so the activity's fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets this.target be cleared first. A second call then finds null and
        // throws instead of clearing everything again.
        AddUnitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 24 view fields set by the constructor are cleared, so the activity no longer keeps
        // views from its old layout.
        target.titleBack = null;
        target.etUnitName = null;
        target.rlUnitLocation = null;
        target.rlRiskType = null;
        target.rlClassify = null;
        target.rlDockingtype = null;
        target.rlDetectionperiod = null;
        target.etUnitCode = null;
        target.etUnitDizhi = null;
        target.etLegalperson = null;
        target.etPhone = null;
        target.etSafeperson = null;
        target.etPhone2 = null;
        target.tvReport = null;
        target.rlThunderReplace = null;
        target.tvUnitLocation = null;
        target.tvRiskType = null;
        target.tvClassify = null;
        target.tvDockingtype = null;
        target.tvDetectionperiod = null;
        target.tvPlace = null;
        target.rlPlace = null;
        target.etJingdu = null;
        target.etWeidu = null;

        // Each anonymous listener holds the final target, so removing the listeners stops the
        // views from keeping the activity reachable. Each reference field is then cleared as well.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        rlUnitLocationClickView.setOnClickListener(null);
        rlUnitLocationClickView = null;
        rlRiskTypeClickView.setOnClickListener(null);
        rlRiskTypeClickView = null;
        rlClassifyClickView.setOnClickListener(null);
        rlClassifyClickView = null;
        rlDockingtypeClickView.setOnClickListener(null);
        rlDockingtypeClickView = null;
        rlDetectionperiodClickView.setOnClickListener(null);
        rlDetectionperiodClickView = null;
        tvReportClickView.setOnClickListener(null);
        tvReportClickView = null;
        rlPlaceClickView.setOnClickListener(null);
        rlPlaceClickView = null;
    }
}
