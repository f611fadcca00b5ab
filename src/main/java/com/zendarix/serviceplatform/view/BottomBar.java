package com.zendarix.serviceplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs of equal width. The first tab added starts selected. A tap on another tab
 * calls onTabSelected(position, previous) and only then moves the current position, so inside the
 * listener getCurrentItemPosition() still gives the previous tab; a tap on the current tab calls
 * onTabReselected. setCurrentItem posts a tap on the tab.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setSelected(position == currentPosition);
        return this;
    }

    private void select(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int previous = currentPosition;
        if (listener != null) {
            listener.onTabSelected(position, previous);
        }
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabUnselected(previous);
        }
        tabs.get(previous).setSelected(false);
        currentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        listener = onTabSelectedListener;
    }

    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < tabs.size()) {
                    tabs.get(position).performClick();
                }
            }
        });
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
