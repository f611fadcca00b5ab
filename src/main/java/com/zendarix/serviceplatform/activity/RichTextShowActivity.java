/*
 * Screen that only supplies activity_rich_text_show as its content layout, returns 0 from
 * setMainView and does no setup in initView.
 */
package com.zendarix.serviceplatform.activity;

import android.os.Bundle;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;

public class RichTextShowActivity extends BaseActivity{

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rich_text_show;
    }
}
