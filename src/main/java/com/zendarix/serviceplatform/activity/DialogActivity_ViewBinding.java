/*
 * Binds DialogActivity's tv from a root view, or from the window's decor view, and routes its
 * clicks through a debounced listener to onViewClicked. unbind reverses this and throws if the
 * bindings were already cleared.
 */
package com.zendarix.serviceplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    private View view2131296719;

    @UiThread
    public DialogActivity_ViewBinding(DialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogActivity_ViewBinding(final DialogActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the field and the click target, so the same view is cast to
        // TextView and given the listener. The lookup fails if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;

        // The listener is removed through the saved view, because the target's tv field was nulled
        // just above.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
    }
}
