/*
 * Binds SelectTypeActivity's back image and list from a root view, and routes the back image's
 * clicks through a debounced listener to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Required lookups fail at bind time if an id is missing or the
 * view has another type. The back view is kept in a field only so unbind can detach its listener.
 * unbind nulls both fields and throws IllegalStateException if called again.
 */
package com.zendarix.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectTypeActivity_ViewBinding implements Unbinder {
    private SelectTypeActivity target;

    private View view2131296707;

    @UiThread
    public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.recycle = null;

        view2131296707.setOnClickListener(null);
        view2131296707 = null;
    }
}
