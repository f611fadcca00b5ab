/*
 * Builds a vertical icon-over-label tab in code, centred with 4 dp top and bottom padding. The
 * setSelected override swaps the icon resource and the label colour together with the view's
 * selected state. BottomBar calls setSelected when tabs are added and when the selection changes.
 */
package com.zendarix.serviceplatform.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;

/**
 * One tab of the BottomBar: an icon over a label. Selected, it shows the selected icon and the
 * app colour; otherwise the normal icon and grey.
 */
public class BottomBarTab extends LinearLayout {
    private final int selectedIcon;
    private final int normalIcon;
    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int selectedIconRes, int normalIconRes, String titleText) {
        super(context);
        selectedIcon = selectedIconRes;
        normalIcon = normalIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // dp converts density-independent pixels to pixels; at density 3, dp(4) gives 12 px.
        int pad = dp(4);
        setPadding(0, pad, 0, pad);

        icon = new ImageView(context);
        int size = dp(24);
        addView(icon, new LayoutParams(size, size));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setText(titleText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(2);
        addView(title, lp);
        // Sets the initial normal icon and grey label, since no image has been set on the icon
        // yet.
        setSelected(false);
    }

    private int dp(int v) {
        // The cast to int truncates any fractional pixel value.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedIcon : normalIcon);
        title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.app_main_color : R.color.font_hint_color));
    }
}
