/*
 * Fetches the records for category id 6 from the information service and lists them in a vertical
 * RecyclerView, with a back button that closes the screen. initView builds the adapter around the
 * list field and then starts the request. The request callback appends the returned records to
 * that same list and asks the adapter to redraw.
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
import com.zendarix.serviceplatform.adapter.MonitoringResultsAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 监察结果
 */
public class MonitoringResultsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    MonitoringResultsAdapter adapter;

    /**
     * This is the list handed to the adapter in initView. It is only ever appended to, so rows
     * from each successful response follow any rows already there.
     */
    List<BadInforListBean.DataBean.RecordsBean> list=new ArrayList<>();
    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monitoring_results;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout manager and adapter are attached before requestData runs, so the callback
        // already has an adapter to notify when rows arrive.
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MonitoringResultsAdapter(this,list);
        recycle.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Sends the session token and the numeric user type as headers and asks for category "6".
        // A parsed code of 1 means success; any other code shows the server's message as a short
        // toast.
        OkGo.<String>post("https://platform.example/flapi/information/getListByCid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("cid","6")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BadInforListBean bean = new Gson().fromJson(response.body(), BadInforListBean.class);
                        if (bean.getCode()==1){
                            // Records are copied into the shared list one at a time, and the
                            // adapter is notified once afterwards so the whole list is rebound in
                            // a single pass.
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
