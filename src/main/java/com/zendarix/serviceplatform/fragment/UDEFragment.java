/*
 * Loads a list of records from one server call into a RecyclerView with nested scrolling turned
 * off. init sets up the adapter on the shared list and sends the request once. When the response
 * has code 1, the returned records replace the list contents and the adapter is notified. For any
 * other code, the server's message appears in a short toast.
 */
package com.zendarix.serviceplatform.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.UDEPublicAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.UDEBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 失信处分
 */

public class UDEFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    UDEPublicAdapter adapter;
    List<UDEBean.DataBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_ude;
    }

    @Override
    public int setMainView() {
        return R.id.rl_ude_replace;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // With nested scrolling off, the list scrolls together with an enclosing scrolling parent
        // instead of taking the scroll itself.
        recycle.setNestedScrollingEnabled(false);
        // The adapter is given this fragment's list object, and requestData changes that object in
        // place, so both see the same rows.
        adapter = new UDEPublicAdapter(getContext(), list);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/information/getBadInfoList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UDEBean bean = new Gson().fromJson(response.body(), UDEBean.class);
                        if (bean.getCode() == 1) {
                            // Clearing before copying keeps a repeated request from doubling the
                            // rows.
                            list.clear();
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                list.add(bean.getData().getRecords().get(i));
                            }
                            // A single full notify covers both the cleared rows and the newly
                            // added ones.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-1 code keeps the previous rows and shows the server's text.
                            // Failed requests have no handler here and change nothing.
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }
}
