/*
 * Connects TestingHistoryActivity's annotated fields, including the person-count text, to views in
 * its layout and routes back-arrow clicks to onViewClicked. unbind releases all of them. Binding
 * throws with the field name when an id is missing or of the wrong type, so layout changes must
 * keep each id. unbind may be called only once.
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

public class TestingHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. unbind sets it to null, which makes a repeated unbind detectable.
     */
    private TestingHistoryActivity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View titleBackView;

    @UiThread
    public TestingHistoryActivity_ViewBinding(TestingHistoryActivity target) {
        // Looks views up from the decor view, which needs the content layout already in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestingHistoryActivity_ViewBinding(final TestingHistoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // Debounced, so taps arriving in quick succession call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestingHistoryActivity target = this.target;
        // Throws on a second unbind instead of clearing released fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvCompanyName = null;
        target.tvIndustryType = null;
        target.tvPersonNum = null;
        target.recycle = null;

        // Detaching the listener ends its reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
