/*
 * Connects an InstrumentsListActivity to its layout. The constructor finds the back icon, the
 * title, name and count text views and the list view under a root view, stores them in the
 * activity's fields and sends back-icon clicks to onViewClicked. unbind undoes this, so it must
 * come after construction and only once.
 */
package com.zendarix.serviceplatform.activity;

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

public class InstrumentsListActivity_ViewBinding implements Unbinder {
    private InstrumentsListActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the back icon.
     */
    private View view2131296707;

    @UiThread
    public InstrumentsListActivity_ViewBinding(InstrumentsListActivity target) {
        // With no root given, the search covers the whole window through its decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstrumentsListActivity_ViewBinding(final InstrumentsListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296707 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentsListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvNum = null;
        target.recycle = null;

        view2131296707.setOnClickListener(null);
        view2131296707 = null;
    }
}
