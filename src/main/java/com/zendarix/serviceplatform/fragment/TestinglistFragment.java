package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.TestListAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.TestingListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ReFreshNumberTwo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list of testing organisations for one year and status, fetched 20 per page. Pull-down reloads
 * page 1 and pull-up appends the next page.
 */
public class TestinglistFragment extends BaseFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    private int page = 1;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    TestListAdapter mAdapter;
    List<TestingListBean.DataBean.TestingsBean> list = new ArrayList<>();
    /**
     * Decides whether the next request's response replaces the list (refresh, resume) or is
     * appended to it (load more).
     */
    private boolean isClear = true;//刷新是否是清除界面,默认是
    private int year;
    private int state;

    /**
     * The year and state go into the arguments Bundle so they survive the system recreating the
     * fragment.
     */
    public static TestinglistFragment newInstance(int year, int state) {
        TestinglistFragment fragment = new TestinglistFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMainView() {
        return 0;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_testinglist;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Requires creation through newInstance. Otherwise there are no arguments to read.
        Bundle bundle = getArguments();
        year = bundle.getInt("year");
        state = bundle.getInt("state");
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        initRefresh();
        initRecycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and replaces the list, so pages loaded earlier are
        // dropped when the user returns here.
        isClear = true;
        page = 1;
        requestUnitData();
    }


    private void initRefresh() {

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner stops after a fixed 1000 ms, whether or not the request has
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
                isClear = true;
                page = 1;
                requestUnitData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1000);
                isClear = false;
                // page advances before the request is sent, e.g. from 1 to 2 on the first pull-up;
                // a failed request takes it back.
                page++;
                requestUnitData();
            }
        });

    }

    /**
     * A failed load-more takes its page back, so the next one asks again; not once a later pull has
     * moved the page.
     */
    private void takeBackPage(boolean clear, int sentPage) {
        if (!clear && page == sentPage) {
            page--;
        }
    }

    private void requestUnitData() {
        // The page and whether it replaces the list are this request's, not those of a later pull.
        final int sentPage = page;
        final boolean clear = isClear;
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getTestingList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("year", year)
                .params("status", state)
                .params("page", page)
                .params("pageSize", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TestingListBean bean = new Gson().fromJson(response.body(), TestingListBean.class);
                        // Only code 1 changes the list and notifies the adapter. Any other code
                        // leaves the rows shown as they are.
                        if (bean.getCode() == 1) {
                            if (clear) {
                                list.clear();
                            }
                            for (int i = 0; i < bean.getData().getTestings().size(); i++) {
                                list.add(bean.getData().getTestings().get(i));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Posted after every successful load so that subscribers elsewhere can
                            // react to the new data.
                            EventBus.getDefault().post(new ReFreshNumberTwo());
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

    private void initRecycle() {
        // The adapter holds this same list instance, so the list is changed in place and never
        // reassigned.
        mAdapter = new TestListAdapter(getActivityContext(), list);
        recycle.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycle.setAdapter(mAdapter);
    }

}
