/*
 * Shows the units for one year in three tabs, all, pending and done, with each tab's count in its
 * title. init sets the year to the current year, registers for EventBus events and fetches counts
 * from one of two endpoints chosen by user type. A successful reply rebuilds the pager with three
 * fresh UnitListFragment pages. Picking another year refetches and rebuilds, while a ReFreshNumber
 * event refetches and only renames the existing tabs. In every reply, code 1 is success, code 3
 * logs the user out and any other code shows the server message as a toast.
 */
package com.zendarix.serviceplatform.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.SearchActivity;
import com.zendarix.serviceplatform.activity.supervise.MessageActivityTwoActivity;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.UnitListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.AdapterTopPager;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ReFreshNumber;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重点单位
 */
public class ListFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_tomap)
    TextView tvTomap;
    @BindView(R.id.tablayout)
    TabLayout mtablayout;
    @BindView(R.id.unit_viewPager)
    ViewPager mViewPager;
    private ProgressDialog progressDialog;
    /**
     * Each successful count reply overwrites these labels; a total of 12 makes the first entry
     * "全部(12)".
     */
    private String[] mTitleStr = new String[]{"全部()", "待监管()", "已监管()"};

    /**
     * Year sent with every request and given to the search screen and to each list page; setData
     * sets it to the current year and the year dialog changes it.
     */
    private int year;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int setMainView() {
        return 0;
    }



    /**
     * The year at init; it anchors the five year options and stays unchanged when the user picks
     * another year.
     */
    private int currentyear;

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
     * Set at the end of init by casting the parent fragment, so this page must be nested in a
     * KeyUnitFragment; it is null until init runs.
     */
    KeyUnitFragment keyUnitFragment;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this registration must pair
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Must run before the request below, because it sets year, which is sent as a request
        // parameter.
        setData();
        // User type 1 uses the regulatorySubject endpoint and the 监管 labels; every other type uses
        // checkSubject and the 检测 labels.
        if (DataCenter.getInstance().getUserType() == 1) {
            requestUnitData();
        } else {
            requestTestData();
        }

        keyUnitFragment=(KeyUnitFragment)getParentFragment();
    }


    /**
     * First-load and year-change fetch for users who are not type 1; on success it replaces the
     * whole pager rather than renaming tabs.
     */
    private void requestTestData() {
        OkGo.<String>post("https://service.example/flapi/checkSubject/getSubjectList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("year", year)
                .params("status", 2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that arrives after the page has left its activity (a rotation)
                        // has no pager to build.
                        if (!isAdded()) return;
                        UnitListBean unitListBean = new Gson().fromJson(response.body(), UnitListBean.class);
                        // Code 1 fills the titles, code 3 sends the user to logout, and any other
                        // code shows getMessage as a toast.
                        if (unitListBean.getCode() == 1) {
                            // Clearing first keeps exactly three titles, one per page; total 12,
                            // unRegulatory 5 and regulatory 7 give "全部(12)", "待检测(5)" and
                            // "已检测(7)".
                            titles.clear();
                            titles.add("全部(" + unitListBean.getData().getTotal() + ")");
                            titles.add("待检测(" + unitListBean.getData().getUnRegulatory() + ")");
                            titles.add("已检测(" + unitListBean.getData().getRegulatory() + ")");
                            mTitleStr[0] = ("全部(" + unitListBean.getData().getTotal() + ")");
                            mTitleStr[1] = ("待检测(" + unitListBean.getData().getUnRegulatory() + ")");
                            mTitleStr[2] = ("已检测(" + unitListBean.getData().getRegulatory() + ")");

                            // Builds new pages bound to the current value of year, so the lists
                            // follow the year just fetched.
                            initViewPager();

                        } else if (unitListBean.getCode() == 3) {
                            LoginOut.loginOut(getContext());
                        } else {
                            ToastUtils.showShortToast(unitListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as requestTestData, but for user type 1, with the regulatorySubject endpoint and
     * the 监管 labels.
     */
    private void requestUnitData() {
        OkGo.<String>post("https://service.example/flapi/regulatorySubject/getSubjectList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("year", year)
                .params("status", 2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        UnitListBean unitListBean = new Gson().fromJson(response.body(), UnitListBean.class);
                        if (unitListBean.getCode() == 1) {
                            titles.clear();
                            titles.add("全部(" + unitListBean.getData().getTotal() + ")");
                            titles.add("待监管(" + unitListBean.getData().getUnRegulatory() + ")");
                            titles.add("已监管(" + unitListBean.getData().getRegulatory() + ")");
                            mTitleStr[0] = ("全部(" + unitListBean.getData().getTotal() + ")");
                            mTitleStr[1] = ("待监管(" + unitListBean.getData().getUnRegulatory() + ")");
                            mTitleStr[2] = ("已监管(" + unitListBean.getData().getRegulatory() + ")");
                            initViewPager();

                        } else if (unitListBean.getCode() == 3) {
                            LoginOut.loginOut(getContext());
                        } else {
                            ToastUtils.showShortToast(unitListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Refresh variant: it renames the existing tabs and keeps the pages. It depends on
     * pagerAdapter, which exists only after initViewPager has run following a successful first
     * load.
     */
    private void requestUnit() {
        OkGo.<String>post("https://service.example/flapi/regulatorySubject/getSubjectList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("year", year)
                .params("status", 2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        UnitListBean unitListBean = new Gson().fromJson(response.body(), UnitListBean.class);
                        if (unitListBean.getCode() == 1) {
                            titles.clear();
                            titles.add("全部(" + unitListBean.getData().getTotal() + ")");
                            titles.add("待监管(" + unitListBean.getData().getUnRegulatory() + ")");
                            titles.add("已监管(" + unitListBean.getData().getRegulatory() + ")");
                            mTitleStr[0] = ("全部(" + unitListBean.getData().getTotal() + ")");
                            mTitleStr[1] = ("待监管(" + unitListBean.getData().getUnRegulatory() + ")");
                            mTitleStr[2] = ("已监管(" + unitListBean.getData().getRegulatory() + ")");
                            // Renames the tabs in place; no new UnitListFragment is created, so
                            // the current pages stay.
                            pagerAdapter.setPageTitle(0, titles.get(0));
                            pagerAdapter.setPageTitle(1, titles.get(1));
                            pagerAdapter.setPageTitle(2, titles.get(2));

                        } else if (unitListBean.getCode() == 3) {
                            LoginOut.loginOut(getContext());
                        } else {
                            ToastUtils.showShortToast(unitListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Refresh variant for users who are not type 1; like requestUnit, it needs pagerAdapter to
     * have been built by an earlier successful load.
     */
    private void requestTest() {
        OkGo.<String>post("https://service.example/flapi/checkSubject/getSubjectList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("year", year)
                .params("status", 2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        UnitListBean unitListBean = new Gson().fromJson(response.body(), UnitListBean.class);
                        if (unitListBean.getCode() == 1) {
                            titles.clear();
                            titles.add("全部(" + unitListBean.getData().getTotal() + ")");
                            titles.add("待检测(" + unitListBean.getData().getUnRegulatory() + ")");
                            titles.add("已检测(" + unitListBean.getData().getRegulatory() + ")");
                            mTitleStr[0] = ("全部(" + unitListBean.getData().getTotal() + ")");
                            mTitleStr[1] = ("待检测(" + unitListBean.getData().getUnRegulatory() + ")");
                            mTitleStr[2] = ("已检测(" + unitListBean.getData().getRegulatory() + ")");
                            pagerAdapter.setPageTitle(0, titles.get(0));
                            pagerAdapter.setPageTitle(1, titles.get(1));
                            pagerAdapter.setPageTitle(2, titles.get(2));

                        } else if (unitListBean.getCode() == 3) {
                            LoginOut.loginOut(getContext());
                        } else {
                            ToastUtils.showShortToast(unitListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * The year text shown on tv_year is parsed back into both currentyear and year, so the label
     * and the request parameter start out equal.
     */
    private void setData() {
        String s = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        tvYear.setText(s);
        currentyear = Integer.parseInt(s);
        year = Integer.parseInt(s);

        tvName.setText(DataCenter.getInstance().getUser());
    }

    /**
     * All four views share this handler, which branches on the view id. Search and message are
     * guarded by NoFastClickUtils so that a double tap does not open two screens.
     */
    @OnClick({R.id.ll_search, R.id.iv_message, R.id.tv_year, R.id.tv_tomap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    // type 1 and the selected year tell SearchActivity what to search.
                    intent.putExtra("type", 1);
                    intent.putExtra("year", year);
                    startActivity(intent);
                }
                break;
            case R.id.iv_message:
                if (!NoFastClickUtils.isFastClick()) {
                    Intent messageIntent = new Intent(getActivityContext(), MessageActivityTwoActivity.class);
                    messageIntent.putExtra("type", 1);
                    startActivity(messageIntent);
                }
                break;

            case R.id.tv_year:
                selectYear();
                break;
            case R.id.tv_tomap:
                // keyUnitFragment is set in init, so this click works only after init has run.
                keyUnitFragment.chooseFragment(0);
                break;
        }
    }


    /**
     * Offers the current year and the four before it.
     */
    private void selectYear() {
        // Builds five options counting down from currentyear: for a year Y they are Y, Y-1, Y-2,
        // Y-3 and Y-4, in that order, so position 0 is always the current year.
        int i = 0;

        List<String> list = new ArrayList<>();
        int yearOption = currentyear;
        for (i = 0; i < 5; i++) {
            list.add(yearOption + "");
            yearOption--;
        }

        DialogUtils.showBottomSelectDialog(getActivity(), list, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label and year are updated before the request so that the fetch and the
                // rebuilt pages use the year just picked.
                tvYear.setText(list.get(position));
                year = Integer.parseInt(list.get(position));

                // fragmentManager is set only in initViewPager. Until a first load has succeeded,
                // a pick therefore changes the label and year but sends no request.
                if (fragmentManager == null) return;
                if (DataCenter.getInstance().getUserType() == 1) {
                    requestUnitData();
                } else {
                    requestTestData();
                }

            }
        });
    }

    /**
     * Gives the currently selected year, which can differ from currentyear after a pick.
     */
    public int getYear() {
        return year;
    }

    FragmentManager fragmentManager;

    /**
     * Each call creates three UnitListFragment pages with the arguments (1, year, tab index 0 to
     * 2) and a new adapter, which discards the previous pages.
     */
    private void initViewPager() {
        fragmentManager = getChildFragmentManager();
        // Clearing first stops repeated year changes from piling up pages beyond three.
        fragmentLists.clear();
        fragmentLists.add(UnitListFragment.newInstance(1, year, 0));
        fragmentLists.add(UnitListFragment.newInstance(1, year, 1));
        fragmentLists.add(UnitListFragment.newInstance(1, year, 2));

        // These are separate instances from those in fragmentLists; only fragmentLists is passed
        // to the adapter.
        fragments[0] = (UnitListFragment.newInstance(1, year, 0));
        fragments[1] = (UnitListFragment.newInstance(1, year, 1));
        fragments[2] = (UnitListFragment.newInstance(1, year, 2));

        // The adapter receives the same titles list that the reply just refilled, so the titles
        // must be added before this call.
        pagerAdapter = new AdapterTopPager(fragmentManager, fragmentLists, titles);
        mViewPager.setAdapter(pagerAdapter);
        // The tabs take their text from the adapter's titles.
        mtablayout.setupWithViewPager(mViewPager);
    }

    Fragment[] fragments = new Fragment[3];
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentLists = new ArrayList<>();
    AdapterTopPager pagerAdapter;

    /**
     * The dialog is created once, and its message is set only at creation, so later calls reuse
     * the first message. It is shown only if it is not already visible.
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
     * Does nothing if showProgressDialog has never created the dialog.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread because the handler leads to a change of tab titles on the
     * pager adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskNumber(ReFreshNumber event) {
        refreshNumber();
    }

    /**
     * Chooses the endpoint by user type in the same way init does, but uses the variants that only
     * rename the tabs.
     */
    private void refreshNumber() {
        if (DataCenter.getInstance().getUserType() == 1) {
            requestUnit();
        } else {
            requestTest();
        }
    }

}
