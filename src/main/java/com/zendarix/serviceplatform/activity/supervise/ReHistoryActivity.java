/*
 * Shows the regulatory-record history of one company named in the launching intent. initView reads
 * companyId, company and cate from the intent, shows the name and category, builds the list
 * adapter over the shared list, and then posts companyId to the getRegulatoryRecord endpoint with
 * the token and userType headers taken from DataCenter. On a successful reply with code 1, the
 * records are copied into AllRegulatoryRecordBean items, the list is refilled in place and the
 * adapter is notified.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.BeRegulatedHistoryAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AllRegulatoryRecordBean;
import com.zendarix.serviceplatform.bean.RegulatoryRecordBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ReHistoryActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<AllRegulatoryRecordBean> list = new ArrayList<>();
    BeRegulatedHistoryAdapter adapter;
    private int companyId;
    private String company;
    private String cate;

    @Override
    protected int setMainView() {
        return R.id.rl_tested_history_replace;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_re_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing companyId extra falls back to 0, and that value is still sent in the request.
        companyId = intent.getIntExtra("companyId", 0);
        company = intent.getStringExtra("company");
        cate = intent.getStringExtra("cate");
        tvCompanyName.setText(company);
        tvIndustryType.setText(cate);
        // The adapter must exist before the request starts, because the success callback calls
        // adapter.notifyDataSetChanged.
        initRecycle();
        requestData();
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/subject/getRegulatoryRecord")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("companyId", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        RegulatoryRecordBean recordBean = new Gson().fromJson(body, RegulatoryRecordBean.class);
                        // Only code 1 changes the list; any other code leaves the previous
                        // contents on screen.
                        if (recordBean.getCode() == 1) {
                            // A null records list returns before the clear, so the old entries
                            // stay; an empty list clears the display.
                            if (recordBean.getData().getRecords() == null) {
                                return;
                            }
                            list.clear();
                            // Each record is copied field by field into a new
                            // AllRegulatoryRecordBean, keeping checkDate, company, companyId, id
                            // and status; for example a reply with three records yields three rows
                            // in the same order.
                            for (int i = 0; i < recordBean.getData().getRecords().size(); i++) {
                                AllRegulatoryRecordBean bean = new AllRegulatoryRecordBean();
                                bean.setCheckDate(recordBean.getData().getRecords().get(i).getCheckDate());
                                bean.setCompany(recordBean.getData().getRecords().get(i).getCompany());
                                bean.setCompanyId(recordBean.getData().getRecords().get(i).getCompanyId());
                                bean.setId(recordBean.getData().getRecords().get(i).getId());
                                bean.setStatus(recordBean.getData().getRecords().get(i).isStatus());
                                list.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Vertical linear list with nested scrolling turned off; the adapter is given this activity,
     * the constant 1 and the shared list.
     */
    private void initRecycle() {
        recycle.setNestedScrollingEnabled(false);
        adapter = new BeRegulatedHistoryAdapter(this, 1, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
