/*
 * Shows one company's detail page and switches its layout on the user type held in DataCenter:
 * type 1 gets the supervision history block and the history link, any other type gets the testing
 * history block. initView reads companyId and state from the launching Intent, sets the labels,
 * attaches the two RecyclerViews to their backing lists and posts companyId to load the company
 * fields. onResume reads the Intent again and reloads only the record list that matches the user
 * type. Every request sends the token and userType headers and accepts only code 1. The action
 * button and the history link pass companyId on to the next screen.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.adapter.BeRegulatedHistoryAdapter;
import com.zendarix.serviceplatform.adapter.TestedHistoryAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AllRegulatoryRecordBean;
import com.zendarix.serviceplatform.bean.RegulatoryRecordBean;
import com.zendarix.serviceplatform.bean.TestedHistoryBean;
import com.zendarix.serviceplatform.bean.UnitDetailBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

//待监管单位详情===检测对象详情
public class UnitDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_history_record)
    TextView tvHistoryRecord;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_artisan)
    TextView tvArtisan;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.tv_industry_type2)
    TextView tvIndustryType2;
    @BindView(R.id.tv_industry_docking_type)
    TextView tvIndustryDockingType;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_phonel)
    TextView tvPhonel;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.rl_jianguan)
    LinearLayout rlJianguan;
    /**
     * Taken from the "state" extra with a default of false; setUi uses it to choose "continue"
     * rather than "start" wording on the action button.
     */
    boolean state=false;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.ll_jiance)
    LinearLayout llJiance;
    /**
     * Defaults to 0 when the launching Intent has no "companyId" extra, and that 0 is then sent to
     * the server unchanged.
     */
    int companyId;
    BeRegulatedHistoryAdapter adapter;
    TestedHistoryAdapter adapter2;
    /**
     * Backing list for adapter; requestRegulatoryRecord clears and refills this same object so the
     * adapter keeps its reference.
     */
    List<AllRegulatoryRecordBean> list=new ArrayList<>();
    /**
     * Cleared and refilled in place by requestRecord, so adapter2 always holds this same list
     * object.
     */
    List<TestedHistoryBean.DataBean.RecordsBean> list2=new ArrayList<>();//被检测过记录
    /**
     * Starts as an empty string so the history screen receives "" rather than null when the detail
     * reply has no category.
     */
    private String cate="";
    /**
     * Stays null until requestData succeeds, so a history tap before then passes a null company
     * extra.
     */
    private String company;

    @Override
    protected int setMainView() {
        return R.id.rl_unit_replace;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unit_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        companyId = intent.getIntExtra("companyId", 0);
        state=intent.getBooleanExtra("state",false);
        // setUi runs after the extras are read because it uses state to pick the button text.
        setUi();
        initRecycle();
        requestData();

    }

    /**
     * Type 1 shows the history link and the supervision block and hides the testing block; every
     * other type does the reverse, so only one history list is ever visible.
     */
    private void setUi() {
        if (DataCenter.getInstance().getUserType() == 1) {//监督
            tvHistoryRecord.setVisibility(View.VISIBLE);
            rlJianguan.setVisibility(View.VISIBLE);
            llJiance.setVisibility(View.GONE);
            if (state) {
                tvGo.setText("继续监管");
            } else {
                tvGo.setText("开始监管");
            }
        } else {//检测方
            rlJianguan.setVisibility(View.GONE);
            llJiance.setVisibility(View.VISIBLE);
            tvHistoryRecord.setVisibility(View.GONE);
            if (state) {
                tvGo.setText("继续检测");
            } else {
                tvGo.setText("开始检测");
            }
        }
    }

    /**
     * Reloading here lets the history list reflect work done on the supervision or testing screen
     * after returning; only one of the two requests runs on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        companyId = intent.getIntExtra("companyId", 0);
        state=intent.getBooleanExtra("state",false);
        if (DataCenter.getInstance().getUserType() == 1)
            requestRegulatoryRecord();
        else {
            requestRecord();
        }
    }

    /**
     * Posts companyId under the key "cid"; on code 1 it replaces list2 with the returned records
     * and refreshes adapter2, otherwise it toasts the server message.
     */
    private void requestRecord() {
        PostRequest<String> request = OkGo.<String>post("https://service.example/flapi/checkSubject/getRcodeListBycid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType()+"")
                .params("cid",companyId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("eee",response.body());
                TestedHistoryBean bean=new Gson().fromJson(response.body(),TestedHistoryBean.class);
                if(bean.getCode()==1){
                    list2.clear();
                    // Records are copied one at a time into list2 instead of assigning a new list,
                    // because adapter2 keeps the original list reference.
                    for (int i=0;i<bean.getData().getRecords().size();i++) {
                        list2.add(bean.getData().getRecords().get(i));
                    }
                    adapter2.notifyDataSetChanged();
                }else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * On code 1 each record is mapped to an AllRegulatoryRecordBean by copying checkDate, company,
     * companyId, id and status. A reply with any other code changes nothing and shows no toast.
     */
    private void requestRegulatoryRecord() {
        PostRequest<String> request = OkGo.<String>post("https://service.example/flapi/subject/getRegulatoryRecord")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType()+"")
                .params("companyId",companyId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RegulatoryRecordBean bean=new Gson().fromJson(response.body(),RegulatoryRecordBean.class);
                if(bean.getCode()==1){
                    // A null records list leaves the previous entries and the adapter untouched
                    // instead of clearing them.
                    if(bean.getData().getRecords()!=null) {
                        list.clear();
                        for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                            AllRegulatoryRecordBean alb = new AllRegulatoryRecordBean();
                            alb.setCheckDate(bean.getData().getRecords().get(i).getCheckDate());
                            alb.setCompany(bean.getData().getRecords().get(i).getCompany());
                            alb.setCompanyId(bean.getData().getRecords().get(i).getCompanyId());
                            alb.setId(bean.getData().getRecords().get(i).getId());
                            alb.setStatus(bean.getData().getRecords().get(i).isStatus());
                            list.add(alb);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Called once from initView. It fills every header field from the reply on code 1 and toasts
     * the server message otherwise.
     */
    private void requestData() {
        PostRequest<String> request = OkGo.<String>post("https://service.example/flapi/subject/getSubject")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType()+"")
                .params("companyId",companyId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UnitDetailBean bean=new Gson().fromJson(response.body(),UnitDetailBean.class);
                if(bean.getCode()==1){
                    tvCompanyName.setText(bean.getData().getCompany());
                    StringBuilder stringBuilder=new StringBuilder("");//cate, prov, city, county, addr
                    if(bean.getData().getCate()!=null) {
                        stringBuilder.append(bean.getData().getCate());
                    }
                    tvIndustryType.setText(stringBuilder.toString());

                    // The category is also stored in cate for the history screen; when it is null,
                    // tvIndustryType2 keeps its current text and cate stays "".
                    if (bean.getData().getCate() != null) {
                        tvIndustryType2.setText(bean.getData().getCate());
                        cate = bean.getData().getCate();
                    }

                    company = bean.getData().getCompany();

                    // The address parts that are present are joined with two spaces. For example,
                    // prov "A", city null, county "C" and addr "D" give "A  C  D".
                    StringBuilder builder=new StringBuilder("");
                    if(bean.getData().getProv()!=null){
                        builder.append(bean.getData().getProv()+"  ");
                    }
                    if(bean.getData().getCity()!=null){
                        builder.append(bean.getData().getCity()+"  ");
                    }
                    if(bean.getData().getCounty()!=null){
                        builder.append(bean.getData().getCounty()+"  ");
                    }
                    if(bean.getData().getAddr()!=null) {
                        builder.append(bean.getData().getAddr());
                    }
                    tvAdress.setText(builder.toString());

                    if(bean.getData().getLegal()!=null) {//legal, legal_tel, charge, charge_tel
                        tvLegal.setText(bean.getData().getLegal());
                    }else {
                        tvLegal.setText("");
                    }
                    if(bean.getData().getLegalTel()!=null) {
                        // The legal phone is wrapped in parentheses, so "123" is shown as "(123)".
                        tvPhonel.setText("("+bean.getData().getLegalTel()+")");
                    }else {
                        tvPhonel.setText("");
                    }
                    // The responsible person is shown as the name, two spaces, then the phone in
                    // parentheses, e.g. "Li  (555)"; each part is left out when it is null.
                    StringBuilder builder2=new StringBuilder("");
                    if(bean.getData().getCharge()!=null) {
                        builder2.append(bean.getData().getCharge()+"  ");
                    }
                    if(bean.getData().getChargeTel()!=null) {
                        builder2.append("("+bean.getData().getChargeTel()+")");
                    }

                    tvArtisan.setText(builder2.toString());

                    if(bean.getData().getCreditId()!=null) {
                        tvCode.setText(bean.getData().getCreditId());
                    }else {
                        tvCode.setText("");
                    }

                    // Each layer is followed by a newline and the last character is then cut off.
                    // For example, ["x", "y"] becomes "x\ny\n" and then "x\ny". A null or empty
                    // list clears the view.
                    StringBuilder layers=new StringBuilder();
                    if(bean.getData().getLayers()!=null && bean.getData().getLayers().size()!=0) {
                        for (int i = 0; i < bean.getData().getLayers().size(); i++) {
                            layers.append(bean.getData().getLayers().get(i) + "\n");
                        }
                        String str=layers.toString();
                        if(str.length()>0){
                            String s1=str.substring(0,str.length()-1);
                            tvRisk.setText(s1);
                        }else {
                            tvRisk.setText("");
                        }

                    }else {
                        tvRisk.setText("");
                    }

                    // getCLx fills the docking-type view and getCJczq fills the cycle view; a null
                    // value clears each view instead of leaving its old text.
                    if(bean.getData().getCLx()!=null){
                        tvIndustryDockingType.setText(bean.getData().getCLx());
                    }else {
                        tvIndustryDockingType.setText("");
                    }

                    if(bean.getData().getCJczq()!=null){
                        tvCycle.setText(bean.getData().getCJczq());
                    }else {
                        tvCycle.setText("");
                    }

                }else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Nested scrolling is switched off on both lists, so their scroll gestures are not passed as
     * nested scrolling to an enclosing scrolling parent.
     */
    private void initRecycle() {
        recycle.setNestedScrollingEnabled(false);
        adapter=new BeRegulatedHistoryAdapter(UnitDetailActivity.this,1,list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        recycle2.setNestedScrollingEnabled(false);
        // Both adapters are built over the activity's own lists, so the request callbacks only
        // need to change those lists and call notifyDataSetChanged.
        adapter2=new TestedHistoryAdapter(UnitDetailActivity.this,list2);
        recycle2.setLayoutManager(new LinearLayoutManager(this));
        recycle2.setAdapter(adapter2);
    }

    /**
     * Back closes the screen directly, while both navigation cases are guarded by
     * NoFastClickUtils.isFastClick so a quick repeat tap opens no second screen.
     */
    @OnClick({R.id.title_back, R.id.tv_history_record, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_history_record:
                if(!NoFastClickUtils.isFastClick()) {
                    Intent i = new Intent(UnitDetailActivity.this, TestedHistoryActivity.class);
                    i.putExtra("companyId", companyId);
                    // company and cate come from the last successful requestData and may still be
                    // null and "" if that request has not yet succeeded.
                    i.putExtra("company", company);
                    i.putExtra("cate", cate);
                    startActivity(i);
                }
                break;
            case R.id.tv_go:
                if(!NoFastClickUtils.isFastClick()) {
                    // User type 1 opens SupervisionUnitActivity and every other type opens
                    // TestingActivity, each given only companyId.
                    if (DataCenter.getInstance().getUserType() == 1) {//监督
                        Intent intent = new Intent(UnitDetailActivity.this, SupervisionUnitActivity.class);
                        intent.putExtra("companyId", companyId);
                        startActivity(intent);
                    } else {//检测
                        Intent intent = new Intent(UnitDetailActivity.this, TestingActivity.class);
                        intent.putExtra("companyId", companyId);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
