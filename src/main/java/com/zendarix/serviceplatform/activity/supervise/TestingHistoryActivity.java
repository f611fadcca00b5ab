/*
 * Lists test records linked to one company, using the company name, category and a person count
 * passed in the intent. It posts the company id as "tid" with a fixed page size and fills a
 * vertical list from the reply. list backs the adapter and is cleared and refilled on success. Any
 * other reply code shows the server message as a toast. The back arrow finishes the activity.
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
import com.zendarix.serviceplatform.adapter.TestingHistoryAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.TestingHistoryBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TestingHistoryActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private int companyId;
    private String company;
    private String cate;
    /**
     * Person count from the intent, 0 when absent.
     */
    private int num;
    List<TestingHistoryBean.DataBean.RecordsBean> list = new ArrayList<>();
    TestingHistoryAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_testing_history;
    }

    @Override
    protected int setMainView() {
        return R.id.rl_testing_hisory_replace;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        companyId = intent.getIntExtra("companyId", 0);
        company = intent.getStringExtra("company");
        cate = intent.getStringExtra("cate");
        num = intent.getIntExtra("num", 0);
        tvCompanyName.setText(company);
        tvIndustryType.setText(cate);
        // Concatenating with "" passes a String. setText with a bare int would be read as a string
        // resource id and fail.
        tvPersonNum.setText(num + "");
        // The adapter must exist before the request, because the callback notifies it.
        initRecycle();
        requestData();
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/checkSubject/getRcodeListBytid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("tid", companyId)
                .params("pageSize", 50)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TestingHistoryBean bean = new Gson().fromJson(response.body(), TestingHistoryBean.class);
                        // Code 1 means success. The list is cleared before copying, so an empty
                        // record list empties the screen.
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

    /**
     * Nested scrolling is off, so this list does not run its own nested scroll inside the screen.
     */
    private void initRecycle() {
        adapter = new TestingHistoryAdapter(this, list);
        recycle.setNestedScrollingEnabled(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
