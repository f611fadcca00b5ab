/*
 * Dialog subclass whose window can be given an animation, size and gravity, or placed just under a
 * view through showAsDropDown.
 */
package com.zendarix.serviceplatform.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendarix.serviceplatform.R;

public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        this(context, R.style.AppTheme_PopupDialogTheme);
    }

    public PopupDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public void setAnimationStyle(int animStyle) {
        Window window = getWindow();
        window.setWindowAnimations(animStyle);
    }

    public void setLayout(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setGravity(int gravity) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = gravity;
    }

    /**
     * Scratch buffer that getLocationInWindow fills. It is static, so every instance reuses the
     * same two ints.
     */
    final static private int[] mDrawingLocation=new int[2];
    /**
     * Places the dialog's top-left corner at the anchor's bottom-left plus offsets. Example:
     * anchor at (40, 200), height 50, xOff 10, yOff 5, extraYOff 0 gives x = 50, y = 255.
     */
    public void showAsDropDown(View v, int xOff, int yOff, int extraYOff) {
        int screenX = 0;
        int screenY = 0;
        // The vertical shift starts below the anchor by adding the anchor's full height before the
        // offset.
        int displacementY = v.getHeight() + yOff;
        v.getLocationInWindow(mDrawingLocation);
        screenX = mDrawingLocation[0]+xOff;
        screenY = mDrawingLocation[1]+displacementY;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Left-top gravity makes x and y count from the top-left corner instead of from the
        // centre.
        attributes.gravity = Gravity.LEFT | Gravity.TOP;
        attributes.x = screenX;
        attributes.y = screenY + extraYOff;
        // The position is written before show(), so the dialog appears at the computed spot.
        show();
    }

    private void init() {

    }
}
