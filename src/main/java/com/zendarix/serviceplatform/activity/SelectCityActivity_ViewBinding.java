/*
 * Looks up the title arrow, the title text and the list in SelectCityActivity's view tree, stores
 * them in its fields and routes arrow taps to onViewClicked; unbind reverses all of it.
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

/**
 * Binds SelectCityActivity's views and sends back taps to onViewClicked.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    /**
     * Kept so unbind can remove the click listener, which holds the activity.
     */
    private View titleBackClickView;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // The one-argument form searches the activity's whole window, so it must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, quoting the field name, when the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvTitle = null;
        target.recycle = null;

        // Detaching the listener drops its captured reference to the activity.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
    }
}
