/*
 * Shows the user's notice list. init binds a RecyclerView to an adapter that shares the
 * notifyBeanslist instance, then getNotifyData posts to the notice-list endpoint with the token
 * and user type from DataCenter. When the response code is 1, the callback empties the shared
 * list, copies id, content, sender, addtime and title from each record into a new AllNotifyBean,
 * and tells the adapter to redraw. Tapping a row opens ResultsdetailsActivity with that row's id
 * and a type extra of 1.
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

public class MessageFragment extends BaseFragment {
    @BindView(R.id.mrecycle)
    RecyclerView mrecycle;
    MessageNotifyAdapter mAdapter;
    /**
     * Passed by reference to the adapter in init, so it must be changed in place with clear and
     * add and never reassigned, or the adapter would keep showing the old list.
     */
    List<AllNotifyBean> notifyBeanslist = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mAdapter = new MessageNotifyAdapter(getContext(), notifyBeanslist);
        mrecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mrecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(MessageFragment.this.getContext(), ResultsdetailsActivity.class);
                // position indexes the same list the adapter displays, so it matches the tapped
                // row as long as every change to the list is followed by notifyDataSetChanged.
                intent.putExtra("id", notifyBeanslist.get(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // Called last so the adapter and its click listener already exist when the response
        // callback uses mAdapter.
        getNotifyData();
    }

    @Override
    public int setMainView() {
        return R.id.rl_message_replace;
    }

    public void getNotifyData() {
        OkGo.<String>post("https://service.example/flapi/notice/getNoticeList").headers("token", DataCenter.getInstance().getToken()).headers("userType", "" + DataCenter.getInstance().getUserType()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NotifyListBean notifyListBean = new Gson().fromJson(response.body(), NotifyListBean.class);
                // Any other code leaves the previous rows on screen unchanged, and nothing is
                // shown to the user.
                if (notifyListBean.getCode() == 1) {
                    // Clearing before adding makes each successful refresh replace the rows
                    // instead of appending them; for example, 3 old notices and 2 returned records
                    // leave 2 rows.
                    notifyBeanslist.clear();
                    for (int i = 0; i < notifyListBean.getData().getRecords().size(); i++) {
                        AllNotifyBean notifyBean = new AllNotifyBean();
                        notifyBean.setId(notifyListBean.getData().getRecords().get(i).getId());
                        notifyBean.setContent(notifyListBean.getData().getRecords().get(i).getContent());
                        notifyBean.setSender(notifyListBean.getData().getRecords().get(i).getSender());
                        notifyBean.setTime(notifyListBean.getData().getRecords().get(i).getAddtime());
                        notifyBean.setTitle(notifyListBean.getData().getRecords().get(i).getTitle());
                        notifyBeanslist.add(notifyBean);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
