/*
 * Stand-in for lcodecore's TwinklingRefreshLayout: a FrameLayout around the content (e.g. a
 * RecyclerView, from XML). A drag down while the content is at its top calls onRefresh and shows
 * the header view until finishRefreshing(); a drag up while it is at its bottom calls onLoadMore
 * until finishLoadmore(). No animation.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View header;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int pullDistance;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** The view shown at the top while a refresh runs. */
    public void setHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean atTop() {
        View c = content();
        return c == null || !c.canScrollVertically(-1);
    }

    private boolean atBottom() {
        View c = content();
        return c == null || !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && atTop()) || (dy < -touchSlop && atBottom())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // A move is only consumed here, so neither the content nor the header follows the
            // finger, unlike the library, which pulls them along with the drag; the header appears
            // only once the finger lifts past the pull distance.
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                dragging = false;
                if (dy >= pullDistance && atTop()) {
                    startRefreshing();
                } else if (dy <= -pullDistance && atBottom()) {
                    startLoadingMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefreshing() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
            header.bringToFront();
        }
        listener.onRefresh(this);
    }

    private void startLoadingMore() {
        if (loadingMore || listener == null) {
            return;
        }
        // No footer view is shown while loading more, unlike the library, which shows its bottom
        // view until finishLoadmore().
        loadingMore = true;
        listener.onLoadMore(this);
    }
}
