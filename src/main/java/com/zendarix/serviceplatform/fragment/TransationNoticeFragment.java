/*
 * Loads a list of notices from the server into a RecyclerView and opens a detail screen for the
 * tapped row. init builds the adapter on notifyBeanslist, attaches the click handler and sends the
 * first request. getNotifyData posts the token and user type from DataCenter. When the response
 * has code 1, it refills the same list with AllNotifyBean copies of the returned records and then
 * notifies the adapter. The click handler reads rows from that same list by position.
 */
package com.zendarix.serviceplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.adapter.MessageNotifyAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.AllNotifyBean;
import com.zendarix.serviceplatform.bean.NotifyListBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易通知
 */

public class TransationNoticeFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The adapter is built on this list object, and the request refills it in place without
     * reassigning it. Rows added here therefore reach the adapter through one shared reference.
     */
    List<AllNotifyBean> notifyBeanslist = new ArrayList<>();
    MessageNotifyAdapter adapter;

    @Override
    public int setMainView() {
        return R.id.rl_notify_replace;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_transation_notice;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        adapter = new MessageNotifyAdapter(getActivityContext(), notifyBeanslist);
        recycle.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycle.setAdapter(adapter);
        // position indexes notifyBeanslist directly, so it is correct only while the list and the
        // adapter's rows match.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivityContext(), ResultsdetailsActivity.class);
                intent.putExtra("id", notifyBeanslist.get(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // The first load runs once per init. getNotifyData is public, so other code can call it
        // again to reload.
        getNotifyData();
    }

    public void getNotifyData() {
        OkGo.<String>post("https://service.example/flapi/notice/getNoticeList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NotifyListBean bean = new Gson().fromJson(response.body(), NotifyListBean.class);
                        // Only code 1 changes the list. Any other code leaves the old rows in
                        // place, and this callback handles no request errors.
                        if (bean.getCode() == 1) {
                            // Clearing first makes a repeat call replace the rows instead of
                            // adding to them. For example, 3 records returned while 5 rows are
                            // shown leave 3 rows.
                            notifyBeanslist.clear();
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {

                                // Each record is copied field by field into the type the adapter
                                // takes; the record's addtime becomes its time.
                                AllNotifyBean notifyBean = new AllNotifyBean();
                                notifyBean.setId(bean.getData().getRecords().get(i).getId());
                                notifyBean.setContent(bean.getData().getRecords().get(i).getContent());
                                notifyBean.setSender(bean.getData().getRecords().get(i).getSender());
                                notifyBean.setTime(bean.getData().getRecords().get(i).getAddtime());
                                notifyBean.setTitle(bean.getData().getRecords().get(i).getTitle());
                                notifyBeanslist.add(notifyBean);
                            }
                            // One full notify after the loop, since any row may have changed.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
