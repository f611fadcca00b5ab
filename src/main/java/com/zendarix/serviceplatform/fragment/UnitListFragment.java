/*
 * Shows a paged list of units for the given type and status, loaded from one of two server lists
 * chosen by the logged-in user's type. init reads the arguments and the parent's year, then builds
 * the adapter over the list field and sets up pull-to-refresh. onResume, pull-down and load-more
 * all go through request, which picks the endpoint. Each successful response either replaces or
 * extends the list, then notifies the adapter and posts a ReFreshNumber event. The page and
 * isClear fields carry the paging state from the gesture that starts a request to its callback.
 */
package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.UnitListAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.UnitListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ReFreshNumber;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnitListFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    /**
     * Passed to the adapter only; it is not sent with the requests.
     */
    private int type;
    /**
     * One-based page number sent with each request; refresh and resume set it back to 1.
     */
    private int page = 1;
    /**
     * Read from the parent ListFragment in init, not from the "year" argument that newInstance
     * stores.
     */
    private int year;
    private int state;
    /**
     * True when the next response should replace the list (first page), false when it should be
     * appended.
     */
    private boolean isClear = true;
    UnitListAdapter mAdapter;

    /**
     * The adapter holds this same list instance, so the callbacks must change it in place rather
     * than reassign it, or the RecyclerView would not see new rows.
     */
    List<UnitListBean.DataBean.TestingsBean> list = new ArrayList<>();
    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // Arguments are only present when the fragment is created through newInstance; without
        // them this line throws.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        state = bundle.getInt("state");
        // The cast requires this fragment to be nested in a ListFragment; any other parent throws
        // ClassCastException and no parent throws NullPointerException.
        ListFragment listFragment = (ListFragment) getParentFragment();
        year = listFragment.getYear();

        refresh.setHeaderView(new SinaRefreshView(getContext()));
        initRecycle();
        initRefresh();
    }
    private void initRefresh() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner is stopped after a fixed 1000 ms, whether or not the request has
                // answered by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },1000);
                // Reset before request so the first page replaces all loaded rows.
                isClear = true;
                page = 1;
                request();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },1000);
                // Load-more fetches the next 20-row page and appends it. For example, after pages
                // 1 and 2 the list holds up to 40 rows. A failed request takes the page back.
                page++;
                isClear = false;
                request();
            }
        });

    }
    private void request() {
        // A user type of 1 goes to the regulator list; every other value goes to the
        // testing-organization list. Both send the same parameters.
        if (DataCenter.getInstance().getUserType() == 1) {//监管员
            requestUnitData();
        } else {//检测机构
            requestTestData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground it reloads the first page, replacing
        // what was shown.
        isClear = true;
        page = 1;
        request();
    }

    /**
     * A failed load-more takes its page back, so the next one asks again; not once a later pull has
     * moved the page.
     */
    private void takeBackPage(boolean clear, int sentPage) {
        // Example: load-more sends page 3 and it fails, so page drops back to 2. If a refresh set
        // page to 1 meanwhile, page no longer equals 3 and stays 1. A failed refresh (clear true)
        // never changes it.
        if (!clear && page == sentPage) {
            page--;
        }
    }

    /**
     * 监管员请求数据
     */

    private void requestUnitData() {
        // The page and whether it replaces the list are this request's, not those of a later pull.
        final int sentPage = page;
        final boolean clear = isClear;
        // Sends the current page with a fixed page size of 20 and the status from the arguments;
        // token and user type go in headers.
        OkGo.<String>post("https://service.example/flapi/regulatorySubject/getSubjectList")//
                .headers("token", DataCenter.getInstance().getToken())//
                .headers("userType", DataCenter.getInstance().getUserType() + "")//
                .params("year", year)
                .params("page", page)
                .params("pageSize", 20)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        UnitListBean unitListBean = gson.fromJson(response.body(), UnitListBean.class);
                        // Code 1 is success; only then is the list touched and the count event
                        // posted.
                        if (unitListBean.getCode()==1){
                            if (clear) {
                                list.clear();
                            }
                            // Kept rows stay first and the new rows follow in server order.
                            for (int i = 0; i < unitListBean.getData().getTestings().size(); i++) {
                                list.add(unitListBean.getData().getTestings().get(i));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Posted after each successful load, refresh or load-more alike, so
                            // subscribers elsewhere can update their counts.
                            EventBus.getDefault().post(new ReFreshNumber());
                        } else {
                            // Any code other than 1 counts as a failure for paging.
                            takeBackPage(clear, sentPage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        takeBackPage(clear, sentPage);
                    }
                });
    }
    /**
     * 检测机构请求数据
     */

    private void requestTestData() {
        // The page and whether it replaces the list are this request's, not those of a later pull.
        final int sentPage = page;
        final boolean clear = isClear;
        // Same request and callback as requestUnitData, only against the testing-organization
        // list.
        OkGo.<String>post("https://service.example/flapi/checkSubject/getSubjectList")//
                .headers("token", DataCenter.getInstance().getToken())//
                .headers("userType", DataCenter.getInstance().getUserType() + "")//
                .params("year", year)
                .params("page", page)
                .params("pageSize", 20)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        UnitListBean unitListBean = gson.fromJson(response.body(), UnitListBean.class);
                        if (unitListBean.getCode()==1){
                            if (clear) {
                                list.clear();
                            }
                            for (int i = 0; i < unitListBean.getData().getTestings().size(); i++) {
                                list.add(unitListBean.getData().getTestings().get(i));
                            }
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ReFreshNumber());
                        } else {
                            takeBackPage(clear, sentPage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        takeBackPage(clear, sentPage);
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initRecycle() {
        // Must run before any request answers, since the callbacks call
        // mAdapter.notifyDataSetChanged; init calls it before onResume can start a request.
        mAdapter = new UnitListAdapter(getActivityContext(),type,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(mAdapter);
    }

    /**
     * Stores all three values as arguments; init reads type and state from them and takes year
     * from the parent.
     */
    public static UnitListFragment newInstance(int type,int year,int state) {
        UnitListFragment fragment = new UnitListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("year", year);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMainView() {
        return 0;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_unit_list;
    }
}
