/*
 * Connects TestedHistoryActivity's annotated fields to views in its layout and routes back-arrow
 * clicks to onViewClicked, then releases both in unbind. A missing or mistyped id makes binding
 * throw with the field name in the message. unbind works once only.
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

public class TestedHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is nulled by unbind, which is how a second unbind is detected.
     */
    private TestedHistoryActivity target;

    private View titleBackView;

    @UiThread
    public TestedHistoryActivity_ViewBinding(TestedHistoryActivity target) {
        // The decor view is the search root, so the layout must be set before this constructor is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestedHistoryActivity_ViewBinding(final TestedHistoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // Debounced listener, so rapid repeated taps on back trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestedHistoryActivity target = this.target;
        // A second unbind throws rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvCompanyName = null;
        target.tvIndustryType = null;
        target.recycle = null;

        // Clearing the listener releases its hold on the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
