/*
 * Shows three tabbed pages: messages, monitoring results and UDE records. A ViewPager is backed by
 * a FragmentPagerAdapter, and the TabLayout takes its tab titles from that adapter. The back icon
 * finishes the activity.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.fragment.MessageFragment;
import com.zendarix.serviceplatform.fragment.MonitoringResultsFragment;
import com.zendarix.serviceplatform.fragment.UDEFragment;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The titles are matched to fragments by index. getCount uses fragments.length while
     * getPageTitle reads this array, so both must keep the same length.
     */
    String[] strings = {"消息通知", "监督检测结果", "不良记录"};
    Fragment[] fragments = new Fragment[3];
    PagerAdapter pagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewPager();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment stored for
     * that position. After recreation, the restored fragments are shown rather than these new
     * instances.
     */
    private void initViewPager() {
        fragments[0] = new MessageFragment();
        fragments[1] = new MonitoringResultsFragment();
        fragments[2] = new UDEFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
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
        // Builds one tab per adapter page from getPageTitle and keeps tab selection and the page
        // in sync.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        this.finish();
    }
}
