/*
 * Hosts two child pages, a MapFragment and a ListFragment, and places them into the rl_fragment
 * container that it hands to its base class through replaceLayout. The nested ListFragment reaches
 * back to this parent through getParentFragment and calls chooseFragment(0) on it.
 */
package com.zendarix.serviceplatform.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseMoreFragment;

/**
 * 重点单位
 */
public class KeyUnitFragment extends BaseMoreFragment {
    @BindView(R.id.rl_fragment)
    RelativeLayout rlFragment;


    @Override
    public Fragment[] getFragments() {
        // ListFragment calls chooseFragment(0) on this parent, so the position of each page in
        // this array matters when reordering.
        return new Fragment[]{new MapFragment(), new ListFragment()};
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_key_unit;
    }

    @Override
    public int setMainView() {
        return 0;
    }


    @Override
    public void initView(View view) {
    }


    @Override
    public int replaceLayout() {
        // Same container id as the bound rlFragment field.
        return R.id.rl_fragment;
    }
}
