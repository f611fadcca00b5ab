/*
 * Hosts two PolicyFragment pages under the tabs named in strings: page 0 is built with type 2 and
 * page 1 with type 3. init builds both pages up front. A FragmentPagerAdapter serves them by
 * position, takes its count from the fragments array and its titles from strings at the same
 * index, and the tab layout then follows the pager.
 */
package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.view.tablayout.TabLayout;

public class PolicyReportFragment extends BaseFragment {

    String[] strings = {"政策", "标准"};
    /**
     * Sized from strings so every title has exactly one page slot.
     */
    Fragment[] fragments = new Fragment[strings.length];

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    PagerAdapter pagerAdapter;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initViewPager();
    }

    private void initViewPager() {
        fragments[0] = PolicyFragment.newInstance(2);
        fragments[1] = PolicyFragment.newInstance(3);
        // Pages are added to this fragment's child fragment manager.
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created in initViewPager rather than new ones.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return strings[position];
            }
        };
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_policy_report;
    }

    @Override
    public int setMainView() {
        return 0;
    }
}
