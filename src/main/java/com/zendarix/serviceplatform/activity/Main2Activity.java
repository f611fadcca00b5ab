/*
 * Shows a four-tab bottom bar over three fragments. Each of the first three tabs switches to the
 * fragment at the same index in getFragments. The fourth opens ThunderReportActivity and then
 * selects again whichever tab the bar reports as current. The bar is filled in onCreate after the
 * base class has run, so the bottombar field must be bound by then.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.testing.ThunderReportActivity;
import com.zendarix.serviceplatform.base.BaseFragmentActivity;
import com.zendarix.serviceplatform.fragment.TransationNoticeFragment;
import com.zendarix.serviceplatform.fragment.UnitFragment;
import com.zendarix.serviceplatform.fragment.UpLoadingFragment;
import com.zendarix.serviceplatform.view.BottomBar;
import com.zendarix.serviceplatform.view.BottomBarTab;

public class Main2Activity extends BaseFragmentActivity {

    @BindView(R.id.bottombar)
    BottomBar bottombar;

    @Override
    public Fragment[] getFragments() {
        // The order here is the index that chooseFragment uses, so it must match tabs 0 to 2 as
        // added in setBottombar.
        return new Fragment[]{
                new UnitFragment(),
                new TransationNoticeFragment(),
                new UpLoadingFragment(),
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottombar();
    }

    private void setBottombar() {
        bottombar.addItem(new BottomBarTab(this, R.mipmap.unit_select, R.mipmap.unit_nor, this.getResources().getString(R.string.count_info)))
                .addItem(new BottomBarTab(this, R.mipmap.notice_select, R.mipmap.notice_nor, this.getResources().getString(R.string.transtation_notice)))
                .addItem(new BottomBarTab(this, R.mipmap.testing_select, R.mipmap.testing_nor, this.getResources().getString(R.string.uploading)))
                .addItem(new BottomBarTab(this, R.mipmap.takeevidence_select, R.mipmap.takeevidence_nor, this.getResources().getString(R.string.thunder_disaster_report)));
        bottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions 0, 1 and 2 map one to one onto the three fragments; position 3 has no
                // fragment.
                if (position <= 2) {
                    chooseFragment(position);
                } else {
                    Intent intent = new Intent(Main2Activity.this, ThunderReportActivity.class);
                    Main2Activity.this.startActivity(intent);
                    // After the report screen is launched, the bar's current position is applied
                    // again to both the bar and the fragment area, so the two show the same tab.
                    int currentItem = bottombar.getCurrentItemPosition();
                    bottombar.setCurrentItem(currentItem);
                    chooseFragment(currentItem);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main2;
    }

    @Override
    public int replaceLayout() {
        return R.id.rl_fragment2;
    }
}
