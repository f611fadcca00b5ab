/*
 * Fetches the bad-information list from the information service and shows it in a RecyclerView,
 * with a back button that closes the screen. initView gives the adapter the list field and starts
 * the request. The callback appends every returned record to that list and then notifies the
 * adapter once. Unlike the monitoring results screen, no category parameter is sent and nested
 * scrolling is turned off.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.UDEPublicAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.UDEBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UDEPublicActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    UDEPublicAdapter adapter;

    @Override
    protected int setMainView() {
        return R.id.rl_ude_replace;
    }

    /**
     * Only appended to, so rows from a later successful response would follow the earlier ones.
     */
    List<UDEBean.DataBean.RecordsBean> list=new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_udepublic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turning off nested scrolling stops the RecyclerView from running its own nested scroll
        // with a scrolling parent.
        recycle.setNestedScrollingEnabled(false);
        adapter=new UDEPublicAdapter(this,list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Sends only the token and user type headers, with no body parameters. A code of 1 means
        // success; any other code shows the server's message as a toast.
        OkGo.<String>post("https://platform.example/flapi/information/getBadInfoList")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UDEBean bean = new Gson().fromJson(response.body(), UDEBean.class);
                        if (bean.getCode()==1){
                            // Each record is copied into the list the adapter was built with, and
                            // a single notify afterwards redraws all rows.
                            for (int i=0;i<bean.getData().getRecords().size();i++){
                                list.add(bean.getData().getRecords().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }

                    }
                });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
