/*
 * Lists past inspection records for one company. It shows the company name and category passed in
 * the intent, then posts the company id and fills a vertical list from the reply. list is the
 * adapter's backing data. A successful reply clears and refills it, and any other reply code shows
 * the server message as a toast. The back arrow finishes the activity.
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
import com.zendarix.serviceplatform.adapter.TestedHistoryAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.TestedHistoryBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TestedHistoryActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Company id from the intent. It is 0 when the extra is absent and is sent as the "cid"
     * parameter.
     */
    private int companyId;
    private String company;
    private String cate;
    List<TestedHistoryBean.DataBean.RecordsBean> list = new ArrayList<>();
    TestedHistoryAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tested_history;
    }

    @Override
    protected int setMainView() {
        return R.id.rl_tested_history_replace;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        companyId = intent.getIntExtra("companyId", 0);
        company = intent.getStringExtra("company");
        cate = intent.getStringExtra("cate");
        // A missing string extra is null, which the text views display as empty text.
        tvCompanyName.setText(company);
        tvIndustryType.setText(cate);
        // The adapter is created before the request, because the callback notifies it.
        initRecycle();
        requestData();
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/checkSubject/getRcodeListBycid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("cid", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On code 1 the list is cleared first, so a reply with zero records
                        // empties the screen rather than keeping old rows.
                        TestedHistoryBean bean = new Gson().fromJson(response.body(), TestedHistoryBean.class);
                        if (bean.getCode() == 1) {
                            list.clear();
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

    private void initRecycle() {
        // Nested scrolling is off, so this list does not run its own nested scroll inside the
        // screen.
        recycle.setNestedScrollingEnabled(false);
        adapter = new TestedHistoryAdapter(this, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
