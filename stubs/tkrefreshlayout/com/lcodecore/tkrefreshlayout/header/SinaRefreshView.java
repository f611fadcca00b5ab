/*
 * Stand-in for lcodecore's SinaRefreshView header: a plain bar reading 正在刷新... shown while
 * the TwinklingRefreshLayout refreshes.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {

    public SinaRefreshView(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.DKGRAY);
        setText("正在刷新...");
    }
}
