/*
 * Shows the chosen year, the user name and a three-tab pager of TestinglistFragment pages, with
 * tab titles carrying counts from the server. init registers for EventBus events and sets the
 * current year and the name; requestUnitData then fetches the counts for that year and rebuilds
 * the pager through initViewPager. Choosing a year in selectYear removes the fragments instances
 * and calls requestUnitData again. A ReFreshNumberTwo event runs requestUnit, which fetches the
 * same counts but only renames the tabs of the existing adapter, so it depends on the pager having
 * been built first.
 */
package com.zendarix.serviceplatform.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.SearchActivity;
import com.zendarix.serviceplatform.activity.supervise.MessageActivityTwoActivity;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.TestingListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.AdapterTopPager;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ReFreshNumberTwo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestingOrganizationFragment extends BaseFragment {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_testing_replace)
    LinearLayout llTestingReplace;
    AdapterTopPager pagerAdapter;
    /**
     * Placeholder titles with empty counts; its length of three sizes fragments, and each
     * successful reply rewrites its entries.
     */
    private String[] mTitleStr = new String[]{"全部()", "待监管()", "已监管()"};
    /**
     * Selected year, sent with every request and passed to new pages and to search; currentyear
     * keeps the year found in setData and tops the year choices.
     */
    private int year;
    private int currentyear;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    FragmentManager fragmentManager;

    Fragment[] fragments = new Fragment[mTitleStr.length];
    /**
     * Tab titles given to AdapterTopPager, cleared and refilled in page order before each use.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages given to the adapter; initViewPager clears it and adds three fresh pages each time.
     */
    private List<Fragment> fragmentLists = new ArrayList<>();
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // EventBus rejects registration of a class with no @Subscribe method; refreshTaskNumber is
        // this one's.
        EventBus.getDefault().register(this);
        // setData must run first: it sets year, which requestUnitData sends and passes to the new
        // pages.
        setData();
        requestUnitData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // init registers again with each new view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the counts for year with status 1 and, on code 1, rebuilds the titles and the whole
     * pager; other codes change nothing and show no message. Example: getTotal 12, getUnRegulatory
     * 5 and getRegulatory 7 give tabs 全部(12), 待监管(5) and 已监管(7).
     */
    private void requestUnitData() {
        OkGo.<String>post("https://service-platform.example/flapi/regulatoryTesting/getTestingList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("year", year)
                .params("status", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that arrives after the page has left its activity (a rotation)
                        // has no pager to build.
                        if (!isAdded()) return;
                        Gson gson = new Gson();
                        TestingListBean bean = gson.fromJson(response.body(), TestingListBean.class);
                        if (bean.getCode() == 1) {
                            titles.clear();
                            // The order here matches the page order in initViewPager, index 0 to
                            // 2.
                            titles.add("全部(" + bean.getData().getTotal() + ")");
                            titles.add("待监管(" + bean.getData().getUnRegulatory() + ")");
                            titles.add("已监管(" + bean.getData().getRegulatory() + ")");
                            mTitleStr[0] = "全部(" + bean.getData().getTotal() + ")";
                            mTitleStr[1] = "待监管(" + bean.getData().getUnRegulatory() + ")";
                            mTitleStr[2] = "已监管(" + bean.getData().getRegulatory() + ")";
                            // Builds a new adapter each time, so a reload after a year change
                            // replaces every page.
                            initViewPager();
                        }
                    }
                });
    }

    /**
     * Sends the same request as requestUnitData but keeps the existing pages, passing the new
     * titles to pagerAdapter by index; it needs pagerAdapter set by an earlier initViewPager.
     */
    private void requestUnit() {
        OkGo.<String>post("https://service-platform.example/flapi/regulatoryTesting/getTestingList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("year", year)
                .params("status", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        TestingListBean bean = gson.fromJson(response.body(), TestingListBean.class);
                        if (bean.getCode() == 1) {
                            titles.clear();
                            titles.add("全部(" + bean.getData().getTotal() + ")");
                            titles.add("待监管(" + bean.getData().getUnRegulatory() + ")");
                            titles.add("已监管(" + bean.getData().getRegulatory() + ")");
                            mTitleStr[0] = "全部(" + bean.getData().getTotal() + ")";
                            mTitleStr[1] = "待监管(" + bean.getData().getUnRegulatory() + ")";
                            mTitleStr[2] = "已监管(" + bean.getData().getRegulatory() + ")";
                            pagerAdapter.setPageTitle(0, titles.get(0));
                            pagerAdapter.setPageTitle(1, titles.get(1));
                            pagerAdapter.setPageTitle(2, titles.get(2));
                        }
                    }
                });
    }

    private void setData() {
        Calendar calendar = Calendar.getInstance();
        // The local year shadows the field; the String round trip below yields the same number for
        // both fields.
        int year = calendar.get(Calendar.YEAR);
        String yearStr = String.valueOf(year);
        tvYear.setText(yearStr);
        currentyear = Integer.parseInt(yearStr);
        this.year = Integer.parseInt(yearStr);
        tvName.setText(DataCenter.getInstance().getUser());
        tvName.setText(DataCenter.getInstance().getUser());
    }

    private void initViewPager() {
        // Each call makes three fresh pages for the current year and a new AdapterTopPager over
        // them, then ties the tabs to the pager again.
        fragmentManager = getChildFragmentManager();
        fragmentLists.clear();

        fragmentLists.add(TestinglistFragment.newInstance(year, 0));
        fragmentLists.add(TestinglistFragment.newInstance(year, 1));
        fragmentLists.add(TestinglistFragment.newInstance(year, 2));

        fragments[0] = TestinglistFragment.newInstance(year, 0);
        fragments[1] = TestinglistFragment.newInstance(year, 1);
        fragments[2] = TestinglistFragment.newInstance(year, 2);

        pagerAdapter = new AdapterTopPager(fragmentManager, fragmentLists, titles);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager);
    }

    /**
     * Offers five years counting down from currentyear: with currentyear Y the choices are Y, Y-1,
     * Y-2, Y-3 and Y-4.
     */
    private void selectYear() {
        final List<String> list = new ArrayList<>();
        // Local copy, so the loop's decrement leaves the field unchanged.
        int currentyear = this.currentyear;
        int count = 5;
        for (int i = 0; i < count; i++) {
            list.add("" + currentyear);
            currentyear--;
        }

        DialogUtils.showBottomSelectDialog(getActivity(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvYear.setText(list.get(position));
                // year changes even when the early return below fires, so a later request still
                // sends the chosen year. That return happens when initViewPager has not run yet,
                // and in that case no reload is started here.
                year = Integer.parseInt(list.get(position));
                if (fragmentManager == null) {
                    return;
                }

                // commitNow runs synchronously, before requestUnitData starts reloading for the new
                // year. It removes the fragments[] instances, which were never added: the pager's
                // pages are the ones in fragmentLists.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitNow();
                requestUnitData();
            }
        });
    }

    /**
     * Handles taps on the year label, the message icon and the search bar, dispatched by view id.
     */
    @OnClick({R.id.tv_year, R.id.iv_message, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                selectYear();
                break;
            case R.id.iv_message:
                startActivity(new Intent(getActivityContext(), MessageActivityTwoActivity.class));
                break;
            case R.id.ll_search:
                // Search opens only when isFastClick returns false, and it passes type 2 with the
                // selected year.
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("year",  year);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * The message is set only when the dialog is created, so later calls keep the first message;
     * show is skipped if the dialog is already showing.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses without dropping the instance, so the next showProgressDialog reuses it.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, and requestUnit starts its request
     * from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskNumber(ReFreshNumberTwo event) {
        refreshNumber();
    }

    private void refreshNumber() {
        requestUnit();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_testing_organization;
    }

    @Override
    public int setMainView() {
        return 0;
    }
}
