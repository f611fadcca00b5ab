/*
 * Lists the instruments of one company for a given instrument id and regulatory id, and opens the
 * detail screen for a tapped row. launch passes companyId, instrumentId, regulatoryId and name,
 * and initView reads them back. initView then sets the title and header name, attaches the adapter
 * over list with a click handler, and fetches. The POST carries the stored token and user type as
 * headers and the three ids as parameters. On code 1 the reply supplies type, the total shown in
 * tvNum, and the rows that replace list; code 3 logs out, and other codes show the server message
 * as a toast.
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
import com.zendarix.serviceplatform.adapter.InstrumentsListAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.InstrumnetBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class InstrumentsListActivity extends BaseActivity {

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

    List<InstrumnetBean.DataBean.InstrumentListBean> list = new ArrayList<>();
    InstrumentsListAdapter adapter;
    int companyId;
    int instrumentId;
    int regulatoryId;
    /**
     * launch does not pass type. It stays 0 until a code-1 reply sets it, and it is then forwarded
     * to the detail screen on each click.
     */
    int type;
    String name;
    String num;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_instruments_list;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing ids default to 0 and are sent to the server as they are.
        companyId = intent.getIntExtra("companyId", 0);
        instrumentId = intent.getIntExtra("instrumentId", 0);
        regulatoryId = intent.getIntExtra("regulatoryId", 0);
        name = intent.getStringExtra("name");
        tvTitle.setText(name);
        tvName.setText(name);
        adapter = new InstrumentsListAdapter(this, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int p) {
                // Row p opens the detail screen with that row's id and num plus this screen's type
                // and name. For example, if the reply set type to 2, tapping row 1 passes
                // list.get(1).getId(), 2, name and list.get(1).getNum(). type is read when the
                // click happens, so it reflects the latest reply.
                InstrumentsDetailsActivity.launch(InstrumentsListActivity.this, list.get(p).getId(),type,name,list.get(p).getNum());
            }
        });
        getData();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    public static void launch(Context context, int companyId, int instrumentId, int regulatoryId,String name) {
        Intent intent = new Intent(context, InstrumentsListActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("instrumentId", instrumentId);
        intent.putExtra("regulatoryId", regulatoryId);
        intent.putExtra("name", name);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void getData() {
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getInstrumentListById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("companyId", companyId)
                .params("instrumentId", instrumentId)
                .params("regulatoryId", regulatoryId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        InstrumnetBean bean = gson.fromJson(response.body(), InstrumnetBean.class);
                        if (bean.getCode() == 1) {
                            // type is taken from the reply here, ahead of any row click that reads
                            // it.
                            type=bean.getData().getType();
                            // The total is shown with the suffix "块", so a total of 5 displays
                            // "5块".
                            tvNum.setText(bean.getData().getTotal()+"块");
                            // Clearing first makes a repeated load replace rows rather than append
                            // them.
                            list.clear();
                            for (int i = 0;i<bean.getData().getInstrumentList().size();i++) {
                                list.add(bean.getData().getInstrumentList().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Code 3 hands this activity to LoginOut.loginOut. Any other code that
                            // is not 1 shows the server's message as a short toast.
                            if (bean.getCode() == 3) {
                                LoginOut.loginOut(InstrumentsListActivity.this);
                            } else {
                                ToastUtils.showShortToast(bean.getMessage());
                            }

                        }
                    }
                });
    }
}
