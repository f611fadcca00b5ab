/*
 * Shows the fragment_take_evidence layout and nothing more: init does no setup and setMainView
 * returns 0.
 */
package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.view.View;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseFragment;

public class TakeEvidenceFragment extends BaseFragment {

    @Override
    protected void init(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_take_evidence;
    }

    @Override
    public int setMainView() {
        return 0;
    }
}
