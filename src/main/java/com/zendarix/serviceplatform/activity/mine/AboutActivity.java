/*
 * Binds the arrow and the version text through ButterKnife, shows the version from FileUtils after
 * a label, and closes on the arrow.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.utils.FileUtils;

/**
 * 关于我们: the app's name (from the layout) and its version.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Two spaces separate the label from the version.
        tvVersion.setText("Version  " + FileUtils.getVersion(this));
    }

    /**
     * Reached through the binding's debouncing listener on title_back.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
