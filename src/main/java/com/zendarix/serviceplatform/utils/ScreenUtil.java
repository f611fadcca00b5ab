package com.zendarix.serviceplatform.utils;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.zendarix.serviceplatform.MyApplication;

/**
 * Screen size in pixels, from the application's display metrics.
 */
public class ScreenUtil {

    public static Rect getScreen() {
        DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
}
