/*
 * Watches global layouts of the activity's content view and compares the window's visible height
 * with the root view's height. When the visible height changes, it reports the keyboard as shown
 * if more than a quarter of the height is hidden, and as hidden otherwise. The first measurement
 * only records the height. The listener can be set at any time, and changes seen before it is set
 * are recorded silently.
 */
package com.zendarix.serviceplatform.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard opens or closes, from the height of the activity's visible area:
 * when it loses more than a quarter of the content height, the keyboard is taken as shown.
 */
public class KeyboardStateObserver {
    private final View content;
    private int lastVisibleHeight;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // Uses the first child of android.R.id.content, or the frame itself when the frame has no
        // children.
        content = frame.getChildCount() > 0 ? frame.getChildAt(0) : frame;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardVisibility();
            }
        });
    }

    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // Repeated layouts with the same visible height end here, so the listener only fires when
        // the height actually changes.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int total = content.getRootView().getHeight();
        int hidden = total - visibleHeight;
        if (listener != null && lastVisibleHeight != 0) {
            // For example, a 2000 px root with 1200 px visible hides 800 px, which is more than
            // 500, so the keyboard is reported as shown.
            if (hidden > total / 4) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
        lastVisibleHeight = visibleHeight;
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
