package com.zendarix.serviceplatform.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: the design library's TabLayout (setupWithViewPager and the rest).
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
