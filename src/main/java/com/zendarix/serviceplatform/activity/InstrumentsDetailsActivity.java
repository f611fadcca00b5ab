/*
 * Shows one instrument's header and its certificate list, loaded from the server by instrument id
 * and type. launch packs id, type, name and num into the intent, and initView reads them back.
 * initView then fills the title and header text, attaches the adapter over list and fetches. The
 * POST sends the stored token and user type as headers along with id and type. On code 1 the list
 * is replaced with the returned entries and refreshed; on code 3 the user is logged out; on any
 * other code the server message is shown as a toast.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Context;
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
import com.zendarix.serviceplatform.adapter.CertificateAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.CertificateBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class InstrumentsDetailsActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    List<CertificateBean.DataBean> list = new ArrayList<>();
    CertificateAdapter adapter;
    int id;
    int type;
    String name;
    String num;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_instruments_details;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras give 0 for id and type, and null for name and num.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        name = intent.getStringExtra("name");
        num = intent.getStringExtra("num");
        tvTitle.setText(name);
        // tvName shows the label "编号" followed by num, so num "A12" displays "编号A12". name goes
        // into both the title and tvNum.
        tvName.setText("编号"+num);
        tvNum.setText(name);

        // The adapter wraps list before the fetch, so the reply only has to refill list and
        // notify.
        adapter = new CertificateAdapter(this, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        getData();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    public static void launch(Context context, int id, int type, String name, String num) {
        Intent intent = new Intent(context, InstrumentsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("num", num);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void getData() {
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getInstrumentDetailById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("id", id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CertificateBean bean = gson.fromJson(response.body(), CertificateBean.class);
                        if (bean.getCode() == 1) {
                            // The list is cleared first, so a reload replaces rows instead of
                            // adding to them.
                            list.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(bean.getData().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Code 3 hands this activity to LoginOut.loginOut. Every other code
                            // that is not 1 shows the server's message as a short toast.
                            if (bean.getCode() == 3) {
                                LoginOut.loginOut(InstrumentsDetailsActivity.this);
                            } else {
                                ToastUtils.showShortToast(bean.getMessage());
                            }

                        }
                    }
                });
    }
}
