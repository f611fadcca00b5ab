/*
 * Built through Builder with a data view and an optional refresh listener. showFailView and
 * showErrorView both call showState, which creates a centred notice TextView once, inserts it into
 * the data view's parent, and hides the data view. Tapping the notice removes it, shows the data
 * view again and calls the refresh listener.
 */
package com.zendarix.serviceplatform.varyviewhepler;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Swaps a data view for a fail or error notice in the same place. Tapping the notice brings the
 * data view back and calls the refresh listener.
 */
public class VaryViewHelper {
    private final View dataView;
    private final View.OnClickListener refreshListener;
    private TextView stateView;

    private VaryViewHelper(Builder builder) {
        dataView = builder.dataView;
        refreshListener = builder.refreshListener;
    }

    public void showFailView() {
        showState("加载失败，点击重试");
    }

    public void showErrorView() {
        showState("网络错误，点击重试");
    }

    private void showState(String text) {
        // The notice needs the data view to sit in a ViewGroup; without one, nothing changes.
        if (dataView == null || !(dataView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) dataView.getParent();
        // Only one notice view is ever created; later calls just change its text.
        if (stateView == null) {
            stateView = new TextView(dataView.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup p = (ViewGroup) stateView.getParent();
                    if (p != null) {
                        p.removeView(stateView);
                    }
                    dataView.setVisibility(View.VISIBLE);
                    if (refreshListener != null) {
                        // The listener receives the notice TextView as its clicked view.
                        refreshListener.onClick(v);
                    }
                }
            });
        }
        stateView.setText(text);
        // The notice is added only when it is detached, so a fail followed by an error does not
        // add it twice.
        if (stateView.getParent() == null) {
            // It goes right after the data view with the same layout params, so while the data
            // view is GONE the notice takes its place.
            parent.addView(stateView, parent.indexOfChild(dataView) + 1, dataView.getLayoutParams());
        }
        dataView.setVisibility(View.GONE);
    }

    public static class Builder {
        private View dataView;
        private View.OnClickListener refreshListener;

        public Builder setDataView(View view) {
            dataView = view;
            return this;
        }

        public Builder setRefreshListener(View.OnClickListener listener) {
            refreshListener = listener;
            return this;
        }

        public VaryViewHelper build() {
            return new VaryViewHelper(this);
        }
    }
}
