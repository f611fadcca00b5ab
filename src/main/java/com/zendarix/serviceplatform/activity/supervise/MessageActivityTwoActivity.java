/*
 * Hosts a single MessageFragment in framlayout, adding it only on first creation. The back icon
 * finishes the activity.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.fragment.MessageFragment;

public class MessageActivityTwoActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.framlayout)
    FrameLayout framlayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_two;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the saved state, so it adds none.
        if (savedInstanceState != null) {
            return;
        }
        // The transaction is committed asynchronously, so the fragment is attached on a later pass
        // of the main thread, not before initView returns.
        MessageFragment fragment = new MessageFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.framlayout, fragment).commit();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        this.finish();
    }
}
