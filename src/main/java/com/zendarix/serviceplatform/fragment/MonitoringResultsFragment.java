/*
 * Shows a vertical list of records fetched from the server for cid 6. init attaches a linear
 * layout manager and an adapter over the list field to the RecyclerView, then starts requestData.
 * The callback parses the JSON reply with Gson; when its code is 1 it refills that same list and
 * notifies the adapter, and otherwise it toasts the reply's message.
 */
package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.MonitoringResultsAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MonitoringResultsFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    MonitoringResultsAdapter adapter;
    /**
     * Row source handed to the adapter in init; requestData clears and refills this same instance
     * rather than assigning a new list.
     */
    List<BadInforListBean.DataBean.RecordsBean> list = new ArrayList<>(); //不良

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MonitoringResultsAdapter(getContext(), list);
        recycle.setAdapter(adapter);

        // Runs after adapter is assigned, because onSuccess calls adapter.notifyDataSetChanged.
        requestData();
    }

    private void requestData() {
        // The token and userType headers are read from DataCenter when the request is built; cid
        // is sent as the fixed string 6.
        OkGo.<String>post("https://service-platform.example/flapi/information/getListByCid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("cid", "6")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BadInforListBean bean = gson.fromJson(response.body(), BadInforListBean.class);
                        // Any code other than 1 leaves the current rows untouched and only shows
                        // the message.
                        if (bean.getCode() == 1) {
                            // Each successful response replaces the rows already shown.
                            list.clear();
                            // Copies the records in reply order, so row i shows record i.
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                list.add(bean.getData().getRecords().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_monitoring_results;
    }

    @Override
    public int setMainView() {
        return 0;
    }
}
