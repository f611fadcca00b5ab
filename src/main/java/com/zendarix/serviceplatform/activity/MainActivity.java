/*
 * Main screen whose tabs and fragments depend on the user type read from DataCenter. Types 1 and 2
 * both get three fragments and a five-tab bar. Tabs 0 and 1 show fragments 0 and 1, tab 4 shows
 * fragment 2, and tabs 2 and 3 open another screen and then restore the bar's current tab. The two
 * types differ only in the labels, the second fragment and the screen behind tab 3. Back must be
 * pressed twice within two seconds to close the app, and hideBar and showBar let other code hide
 * or show the bar.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.TakeEvidenceActivity;
import com.zendarix.serviceplatform.activity.testing.ThunderReportActivity;
import com.zendarix.serviceplatform.base.BaseFragmentActivity;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.fragment.KeyUnitFragment;
import com.zendarix.serviceplatform.fragment.MineFragment;
import com.zendarix.serviceplatform.fragment.PolicyReportFragment;
import com.zendarix.serviceplatform.fragment.TestingOrganizationFragment;
import com.zendarix.serviceplatform.utils.AppManager;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.view.BottomBar;
import com.zendarix.serviceplatform.view.BottomBarTab;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.bottombar)
    BottomBar bottombar;

    private int userType = DataCenter.getInstance().getUserType();

    @Override
    public Fragment[] getFragments() {
        // Only types 1 and 2 yield a fragment list. The third entry is the one tab 4 shows, so
        // there are fewer fragments than tabs.
        if (DataCenter.getInstance().getUserType() == 1) {
            return new Fragment[]{
                    new KeyUnitFragment(),
                    new TestingOrganizationFragment(),
                    new MineFragment(),
            };
        } else if (DataCenter.getInstance().getUserType() == 2) {
            return new Fragment[]{
                    new KeyUnitFragment(),
                    new PolicyReportFragment(),
                    new MineFragment(),
            };
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields so that bottombar is set before setBottombar uses it.
        ButterKnife.bind(this);
        setBottombar();
    }

    private void setBottombar() {
        // Both branches build five tabs in the same order, and the listener's positions 0 to 4
        // follow that order. A user type other than 1 or 2 gets no tabs and no listener.
        if (DataCenter.getInstance().getUserType() == 1) {
            bottombar.addItem(new BottomBarTab(this, R.mipmap.unit_select, R.mipmap.unit_nor, this.getResources().getString(R.string.key_unit)))
                    .addItem(new BottomBarTab(this, R.mipmap.testing_select, R.mipmap.testing_nor, this.getResources().getString(R.string.test_organization)))
                    .addItem(new BottomBarTab(this, R.mipmap.code_select, R.mipmap.code_nor, this.getResources().getString(R.string.take_qr_code)))
                    .addItem(new BottomBarTab(this, R.mipmap.takeevidence_select, R.mipmap.takeevidence_nor, this.getResources().getString(R.string.take_evidence)))
                    .addItem(new BottomBarTab(this, R.mipmap.mine_select, R.mipmap.mine_nor, this.getResources().getString(R.string.mine)));
            bottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, int prePosition) {
                    // Tab positions do not match fragment indexes: tabs 2 and 3 have no fragment,
                    // and tab 4 uses index 2.
                    switch (position) {
                        case 0:
                            chooseFragment(0);
                            break;
                        case 1:
                            chooseFragment(1);
                            break;
                        case 2:
                            Intent intent = new Intent(MainActivity.this, QRActivity2.class);
                            MainActivity.this.startActivity(intent);
                            // Once the scanner is started, the bar's current position is set again
                            // and its fragment shown. Tab 4 owns fragment index 2, so position 4
                            // is mapped down: a current position of 4 shows fragment 2, and a
                            // position of 1 shows fragment 1.
                            int currentItem = bottombar.getCurrentItemPosition();
                            bottombar.setCurrentItem(currentItem);
                            if (currentItem == 4) {
                                chooseFragment(2);
                            } else
                                chooseFragment(currentItem);
                            break;
                        case 3:
                            // Same pattern as the QR tab, with TakeEvidenceActivity as the target.
                            intent = new Intent(MainActivity.this, TakeEvidenceActivity.class);
                            MainActivity.this.startActivity(intent);
                            currentItem = bottombar.getCurrentItemPosition();
                            bottombar.setCurrentItem(currentItem);
                            if (currentItem == 4) {
                                chooseFragment(2);
                            } else
                                chooseFragment(currentItem);
                            break;
                        case 4:
                            // The last tab sits at position 4 but is the third fragment.
                            chooseFragment(2);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }
            });
        } else if (DataCenter.getInstance().getUserType() == 2) {
            bottombar.addItem(new BottomBarTab(this, R.mipmap.unit_select, R.mipmap.unit_nor, this.getResources().getString(R.string.key_unit)))
                    .addItem(new BottomBarTab(this, R.mipmap.testing_select, R.mipmap.testing_nor, this.getResources().getString(R.string.zhengcebiaozhun)))
                    .addItem(new BottomBarTab(this, R.mipmap.code_select, R.mipmap.code_nor, this.getResources().getString(R.string.take_qr_code)))
                    .addItem(new BottomBarTab(this, R.mipmap.takeevidence_select, R.mipmap.takeevidence_nor, this.getResources().getString(R.string.thunder_report)))
                    .addItem(new BottomBarTab(this, R.mipmap.mine_select, R.mipmap.mine_nor, this.getResources().getString(R.string.mine)));
            bottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, int prePosition) {
                    // Same mapping as for user type 1; only the screen opened by tab 3 differs.
                    switch (position) {
                        case 0:
                            chooseFragment(0);
                            break;
                        case 1:
                            chooseFragment(1);
                            break;
                        case 2:
                            Intent intent = new Intent(MainActivity.this, QRActivity2.class);
                            MainActivity.this.startActivity(intent);
                            int currentItem = bottombar.getCurrentItemPosition();
                            bottombar.setCurrentItem(currentItem);
                            if (currentItem == 4) {
                                chooseFragment(2);
                            } else
                                chooseFragment(currentItem);
                            break;
                        case 3:
                            // Type 2 users get ThunderReportActivity here instead of
                            // TakeEvidenceActivity.
                            intent = new Intent(MainActivity.this, ThunderReportActivity.class);
                            MainActivity.this.startActivity(intent);
                            currentItem = bottombar.getCurrentItemPosition();
                            bottombar.setCurrentItem(currentItem);
                            if (currentItem == 4) {
                                chooseFragment(2);
                            } else
                                chooseFragment(currentItem);
                            break;
                        case 4:
                            chooseFragment(2);
                            break;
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
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Worked case: a press at 10000 ms shows the hint and stores 10000. A press at 11500 ms is
        // 1500 ms later, within the window, so the app closes. A press at 12500 ms would instead
        // show the hint again.
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShortToast(R.string.exit_app_on_next_tap);
            firstTime = secondTime;
        } else {
            // AppManager is asked to finish all activities, then System.exit ends the process.
            super.onBackPressed();
            AppManager.getInstance().finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * Public so that other code can hide the bar; GONE also frees its space in the layout.
     */
    public void hideBar() {
        bottombar.setVisibility(View.GONE);
    }

    public void showBar() {
        bottombar.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public int replaceLayout() {
        return R.id.rl_fragment;
    }
}
