/*
 * Fills the terms text from a string resource and closes when the back view is tapped; it makes no
 * request and keeps no state.
 */
package com.zendarix.serviceplatform.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;

/**
 * Shows the terms of use (string resource user_terms_content); the back arrow closes it.
 */
public class UserTermsActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_terms;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_terms)).setText(R.string.user_terms_content);
        // The back control is a plain view found by id, so no binding class is involved.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
