/*
 * Binds InstrumentsDetailsActivity's back image, three text views and list from a root view. The
 * back image's clicks go through a debounced listener to onViewClicked. All lookups are required,
 * so a layout that lacks one of these ids, or holds a view of another type, fails at bind time.
 * The back view is saved in a field only so unbind can detach its listener.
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

public class InstrumentsDetailsActivity_ViewBinding implements Unbinder {
    private InstrumentsDetailsActivity target;

    private View view2131296707;

    @UiThread
    public InstrumentsDetailsActivity_ViewBinding(InstrumentsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstrumentsDetailsActivity_ViewBinding(final InstrumentsDetailsActivity target, View source) {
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
        // These four views are only assigned and get no listener, so unbind just nulls them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once: it clears target first, and a later call throws
        // IllegalStateException.
        InstrumentsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvNum = null;
        target.recycle = null;

        // The saved view is used here because target.titleBack was already nulled above.
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
    }
}
