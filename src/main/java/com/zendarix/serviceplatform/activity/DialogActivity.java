/*
 * Shows the activity_dialog layout and closes itself when its text view tv is tapped. initView
 * does no setup, so that single click is all it does.
 */
package com.zendarix.serviceplatform.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;

public class DialogActivity extends BaseActivity {


    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv)
    public void onViewClicked() {
        finish();
    }
}
