/*
 * Shows the detail page of one testing organization, picked by the "companyId" intent extra, and
 * sends the user on to supervision, history, instrument and photo screens. initView reads the
 * extras, labels the supervise button, wires four RecyclerViews to list fields, then fetches the
 * organization's details; onResume fetches its past supervision records separately. Both requests
 * post companyId with the token and user-type headers from DataCenter and parse the body with
 * Gson. When the response code is 1, they refill the shared lists in place and notify the matching
 * adapter. Fields filled by the detail response (company, cate, num, chargePic) are read later by
 * the click handlers to build intents.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.InstrumentsListActivity;
import com.zendarix.serviceplatform.adapter.BeRegulatedHistoryAdapter;
import com.zendarix.serviceplatform.adapter.InstrumentAdapter;
import com.zendarix.serviceplatform.adapter.PersonalInfoAdaper;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AllRegulatoryRecordBean;
import com.zendarix.serviceplatform.bean.InstrumentListBean;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.RegulatoryRecordBean;
import com.zendarix.serviceplatform.bean.TestingOrganizationDetailBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TestingOrganizationDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_artisan)
    TextView tvArtisan;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_aptitude_level)
    TextView tvAptitudeLevel;
    @BindView(R.id.tv_aptitude_num)
    TextView tvAptitudeNum;
    @BindView(R.id.tv_awarded_unit)
    TextView tvAwardedUnit;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.tv_charge_pic)
    TextView tvChargePic;
    @BindView(R.id.form_recycle)
    RecyclerView formRecycle;
    @BindView(R.id.info_recycle)
    RecyclerView infoRecycle;
    @BindView(R.id.info_recycle2)
    RecyclerView infoRecycle2;
    @BindView(R.id.info_recycle3)
    RecyclerView infoRecycle3;
    @BindView(R.id.tv_history_record)
    TextView tvHistoryRecord;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    /**
     * Adapters are created once in initRecycle and bound to the list fields below. Those lists are
     * only ever cleared or appended to, never reassigned, and each change is followed by
     * notifyDataSetChanged on the matching adapter.
     */
    BeRegulatedHistoryAdapter formAdaper;
    PersonalInfoAdaper infoAdaper;
    PersonalInfoAdaper adaper2;
    InstrumentAdapter adapter3;
    /**
     * Rows for the history list, rebuilt from each successful record response.
     */
    List<AllRegulatoryRecordBean> list = new ArrayList<>();
    /**
     * Split of the organization's people: entries whose isMajor() is true go here, all others go
     * to peopleList2.
     */
    List<PeopleListBean> peopleList1 = new ArrayList<>();
    List<PeopleListBean> peopleList2 = new ArrayList<>();
    /**
     * Sent as "companyId"/"id" in every request and intent here; it is 0 when the launching intent
     * carried no extra.
     */
    private int companyId;
    private String company;
    /**
     * Holds HonorLayer from the detail response, or "" when that is null. It stays null until a
     * successful response arrives and is passed as "cate" to the history screen.
     */
    private String cate;
    /**
     * People count passed to the history screen. It is only assigned when the people list is
     * non-empty, so it keeps its default 0 otherwise.
     */
    private int num;
    /**
     * Read from the "state" extra; true means supervision is continued rather than started, and it
     * only changes the button label.
     */
    private boolean state;
    List<InstrumentListBean> instrumentLis = new ArrayList<>();
    /**
     * Relative picture path from the detail response. It is kept only when non-null and is
     * prefixed with the service base URL when viewed.
     */
    private String chargePic;
    @Override
    protected int setMainView() {
        return R.id.rl_testing_organization_replace;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_testing_organization_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Extras must be read before requestData, since the request uses companyId as its "id"
        // parameter.
        Intent intent = getIntent();
        companyId = intent.getIntExtra("companyId", 0);
        state=intent.getBooleanExtra("state",false);
        if(state){
            // Label "continue supervising" when the launcher passed state=true, otherwise "start
            // supervising".
            tvGo.setText("继续监管");
        }else{
            tvGo.setText("开始监管");
        }
        // Adapters must exist before requestData, whose callback calls notifyDataSetChanged on
        // them.
        initRecycle();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after a supervision screen closes,
        // so the history list reflects newly added records.
        requestRegulatoryRecord();
    }

    private void requestRegulatoryRecord() {//查询历史监管记录
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getRcodeByCid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())//请求头用户类型
                .params("companyId", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RegulatoryRecordBean regulatoryRecordBean = new Gson().fromJson(response.body(), RegulatoryRecordBean.class);
                        // Only code 1 is handled; any other code leaves the list and the screen
                        // unchanged, with no toast.
                        if (regulatoryRecordBean.getCode() == 1) {
                            // A null record list returns early, so the rows already shown stay as
                            // they were instead of being cleared.
                            if(regulatoryRecordBean.getData().getRecords()==null){
                                return;
                            }
                            // Cleared before refilling so repeated onResume calls replace the rows
                            // rather than duplicate them.
                            list.clear();
                            for(int i=0;i<regulatoryRecordBean.getData().getRecords().size();i++){
                                AllRegulatoryRecordBean allRegulatoryRecordBean=new AllRegulatoryRecordBean();
                                // Copies five fields (check time, company, company id, id, status)
                                // into the row bean the history adapter works with.
                                allRegulatoryRecordBean.setCheckDate(regulatoryRecordBean.getData().getRecords().get(i).getCheckTime());
                                allRegulatoryRecordBean.setCompany(regulatoryRecordBean.getData().getRecords().get(i).getCompany());
                                allRegulatoryRecordBean.setCompanyId(regulatoryRecordBean.getData().getRecords().get(i).getCompanyId());
                                allRegulatoryRecordBean.setId(regulatoryRecordBean.getData().getRecords().get(i).getId());
                                allRegulatoryRecordBean.setStatus(regulatoryRecordBean.getData().getRecords().get(i).isStatus());
                                list.add(allRegulatoryRecordBean);
                            }
                            formAdaper.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/testing/getInfoById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())//请求头用户类型
                .params("id", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TestingOrganizationDetailBean testingOrganizationDetailBean = new Gson().fromJson(response.body(), TestingOrganizationDetailBean.class);
                        // On code 1 every view is filled from getData(); otherwise the server
                        // message is shown as a toast and nothing else changes.
                        if (testingOrganizationDetailBean.getCode() == 1) {
                            // A null chargePic leaves the previous value in place, so the photo
                            // button can still report "no photo" through the null check in
                            // onViewClicked.
                            if(testingOrganizationDetailBean.getData().getChargePic()!=null){
                                chargePic=testingOrganizationDetailBean.getData().getChargePic();
                            }
                            tvCompanyName.setText(testingOrganizationDetailBean.getData().getCompany());
                            // Kept for the history intent; until this response succeeds the
                            // history button sends a null company.
                            company = testingOrganizationDetailBean.getData().getCompany();

                            // The count shows "0" both when the list is null and when it is empty.
                            if (testingOrganizationDetailBean.getData().getPeoples() == null || testingOrganizationDetailBean.getData().getPeoples().size() == 0) {
                                tvPersonNum.setText("0");
                            } else {
                                tvPersonNum.setText(testingOrganizationDetailBean.getData().getPeoples().size() + "");
                                num = testingOrganizationDetailBean.getData().getPeoples().size();
                            }
                            // The address is built from province, city, county and street,
                            // skipping null parts. Each of the first three is followed by two
                            // spaces. Example: prov "A", city null, county "C", addr "D" gives "A
                            // C  D"; if addr is null the text ends with the trailing two spaces.
                            StringBuilder addStr = new StringBuilder("");
                            if (testingOrganizationDetailBean.getData().getProv() != null) {
                                addStr.append(testingOrganizationDetailBean.getData().getProv() + "  ");
                            }
                            if (testingOrganizationDetailBean.getData().getCity() != null) {
                                addStr.append(testingOrganizationDetailBean.getData().getCity() + "  ");
                            }
                            if (testingOrganizationDetailBean.getData().getCounty() != null) {
                                addStr.append(testingOrganizationDetailBean.getData().getCounty() + "  ");
                            }
                            if (testingOrganizationDetailBean.getData().getAddr() != null) {
                                addStr.append(testingOrganizationDetailBean.getData().getAddr());
                            }
                            tvAdress.setText(addStr.toString());
                            // Each optional text field is written explicitly, using "" when null,
                            // so no layout placeholder text is left showing.
                            if (testingOrganizationDetailBean.getData().getLegal() != null) {
                                tvLegal.setText(testingOrganizationDetailBean.getData().getLegal());
                            } else {
                                tvLegal.setText("");
                            }
                            if (testingOrganizationDetailBean.getData().getLegalTel() != null) {
                                // Phone numbers are wrapped in parentheses, e.g. "123" becomes
                                // "(123)", and the view is empty when there is no number.
                                tvPhone1.setText("(" + testingOrganizationDetailBean.getData().getLegalTel() + ")");
                            } else {
                                tvPhone1.setText("");
                            }
                            if (testingOrganizationDetailBean.getData().getCharge() != null) {
                                tvArtisan.setText(testingOrganizationDetailBean.getData().getCharge());
                            } else {
                                tvArtisan.setText("");
                            }
                            if (testingOrganizationDetailBean.getData().getChargeTel() != null) {
                                tvPhone2.setText("(" + testingOrganizationDetailBean.getData().getChargeTel() + ")");
                            } else {
                                tvPhone2.setText("");
                            }
                            if (testingOrganizationDetailBean.getData().getCreditId() != null) {
                                tvCode.setText(testingOrganizationDetailBean.getData().getCreditId());
                            } else {
                                tvCode.setText("");
                            }
                            // HonorLayer fills both the industry-type and the qualification-level
                            // views, and is also stored in cate for the history screen.
                            if (testingOrganizationDetailBean.getData().getHonorLayer()!=null) {
                                cate = testingOrganizationDetailBean.getData().getHonorLayer();
                                tvIndustryType.setText(testingOrganizationDetailBean.getData().getHonorLayer());
                                tvAptitudeLevel.setText(testingOrganizationDetailBean.getData().getHonorLayer());                            } else {
                                cate ="";
                                tvIndustryType.setText("");
                                tvAptitudeLevel.setText("");
                            }
                            // Unlike the neighbouring fields, a null HonorNum has no else branch,
                            // so the view keeps whatever text it already had.
                            if (testingOrganizationDetailBean.getData().getHonorNum() != null) {
                                tvAptitudeNum.setText(testingOrganizationDetailBean.getData().getHonorNum());
                            }
                            if (testingOrganizationDetailBean.getData().getHonorAuthor() != null) {
                                tvAwardedUnit.setText(testingOrganizationDetailBean.getData().getHonorAuthor());
                            } else {
                                tvAwardedUnit.setText("");
                            }
                            // The validity range needs both ends; the text is start + "至" ("to") +
                            // end, e.g. "T1至T2". If either end is null, the view is cleared.
                            if (testingOrganizationDetailBean.getData().getHonorTime() != null && testingOrganizationDetailBean.getData().getHonorCheck() != null) {
                                tvValidityTime.setText(testingOrganizationDetailBean.getData().getHonorTime() + "至" + testingOrganizationDetailBean.getData().getHonorCheck());
                            } else {
                                tvValidityTime.setText("");
                            }
                            if (testingOrganizationDetailBean.getData().getPeoples() == null || testingOrganizationDetailBean.getData().getPeoples().size() == 0) {
                                //无人员信息
                            } else {
                                // Each person is copied field by field into a new PeopleListBean,
                                // then placed in peopleList1 or peopleList2 by its major flag.
                                // Both adapters are notified once after the loop.
                                for (int i = 0; i < testingOrganizationDetailBean.getData().getPeoples().size(); i++) {
                                    PeopleListBean peopleListBean = new PeopleListBean();
                                    peopleListBean.setIdCard(testingOrganizationDetailBean.getData().getPeoples().get(i).getIdCard());
                                    peopleListBean.setName(testingOrganizationDetailBean.getData().getPeoples().get(i).getName());
                                    peopleListBean.setNengli(testingOrganizationDetailBean.getData().getPeoples().get(i).getNengli());
                                    peopleListBean.setZhuanye(testingOrganizationDetailBean.getData().getPeoples().get(i).getZhuanye());
                                    peopleListBean.setTitle(testingOrganizationDetailBean.getData().getPeoples().get(i).getTitle());
                                    peopleListBean.setIdCardPic(testingOrganizationDetailBean.getData().getPeoples().get(i).getIdCardPic());
                                    peopleListBean.setId(testingOrganizationDetailBean.getData().getPeoples().get(i).getId());
                                    peopleListBean.setBirth(testingOrganizationDetailBean.getData().getPeoples().get(i).getBirth());
                                    peopleListBean.setJyzgzPic(testingOrganizationDetailBean.getData().getPeoples().get(i).getJyzgzPic());
                                    peopleListBean.setLdhtSbzmPic(testingOrganizationDetailBean.getData().getPeoples().get(i).getLdhtSbzmPic());
                                    peopleListBean.setPhone(testingOrganizationDetailBean.getData().getPeoples().get(i).getPhone());
                                    peopleListBean.setSex(testingOrganizationDetailBean.getData().getPeoples().get(i).getSex());
                                    peopleListBean.setMajor(testingOrganizationDetailBean.getData().getPeoples().get(i).isMajor());
                                    // The flag is read back from the new bean, which was just set
                                    // from the response entry's isMajor().
                                    if (peopleListBean.isMajor()) {
                                        peopleList1.add(peopleListBean);
                                    } else {
                                        peopleList2.add(peopleListBean);
                                    }
                                }
                                infoAdaper.notifyDataSetChanged();
                                adaper2.notifyDataSetChanged();
                            }
                            // A null instrument list leaves the previous instruments untouched; an
                            // empty one clears them.
                            if(testingOrganizationDetailBean.getData().getInstrumentList()==null){
                                //无仪器信息

                            }else{
                                // Cleared and refilled with the response's own entries, so the
                                // instrument adapter's item click indexes the same objects shown
                                // on screen.
                                instrumentLis.clear();
                                for (int i=0;i<testingOrganizationDetailBean.getData().getInstrumentList().size();i++){
                                    instrumentLis.add(testingOrganizationDetailBean.getData().getInstrumentList().get(i));
                                }
                                adapter3.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShortToast(testingOrganizationDetailBean.getMessage());
                        }
                    }
                });

    }

    private void initRecycle() {
        // Turns off nested scrolling for all four lists, leaving scrolling to the enclosing
        // layout.
        formRecycle.setNestedScrollingEnabled(false);
        infoRecycle.setNestedScrollingEnabled(false);
        infoRecycle2.setNestedScrollingEnabled(false);
        infoRecycle3.setNestedScrollingEnabled(false);
        formRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The history adapter is bound to list; the argument 2 is passed through unchanged.
        formAdaper = new BeRegulatedHistoryAdapter(this, 2, list);
        formRecycle.setAdapter(formAdaper);

        infoRecycle.setLayoutManager(new LinearLayoutManager(this));
        infoAdaper = new PersonalInfoAdaper(this, peopleList1);
        infoRecycle.setAdapter(infoAdaper);

         // The second PersonalInfoAdaper shows the non-major people from peopleList2, beside
         // infoAdaper for the major ones.
         adaper2 = new PersonalInfoAdaper(this, peopleList2);
        infoRecycle2.setLayoutManager(new LinearLayoutManager(this));
        infoRecycle2.setAdapter(adaper2);

        infoRecycle3.setLayoutManager(new LinearLayoutManager(this));
        adapter3 = new InstrumentAdapter(this,instrumentLis);
        infoRecycle3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new OnItemClickListener() {//查看具体的仪器信息
            @Override
            public void onClick(int pos) {
                // pos indexes instrumentLis, so the clicked row's instrument id and name are sent
                // together with companyId and a fixed 0.
                InstrumentsListActivity.launch(TestingOrganizationDetailActivity.this,companyId,instrumentLis.get(pos).getInstrument_id(),0,instrumentLis.get(pos).getInstrument_name());

            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_history_record,R.id.tv_go,R.id.tv_charge_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes this screen without a fast-click check; the other three actions return
            // early when NoFastClickUtils reports a repeated tap.
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_history_record: //查看历史记录
                if(NoFastClickUtils.isFastClick()){ return;}
                // The history screen gets companyId plus company, cate and num. If the detail
                // request has not yet succeeded, these are still null, null and 0.
                Intent intent1 = new Intent(this, TestingHistoryActivity.class);
                intent1.putExtra("companyId", companyId);
                intent1.putExtra("company",company);
                intent1.putExtra("cate", cate);
                intent1.putExtra("num", num);
                startActivity(intent1);
                break;

            case R.id.tv_go:  //开始监管
                if(NoFastClickUtils.isFastClick()){ return;}
                // Only companyId is forwarded to the supervision screen; the state flag is not
                // passed on.
                Intent intent = new Intent(this, SuperviseTestActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;

            case R.id.tv_charge_pic:
                if(NoFastClickUtils.isFastClick()){ return;}
                // The toast text means "no photo yet"; it is shown when chargePic was never
                // received or is empty.
                if(chargePic==null||TextUtils.isEmpty(chargePic)){
                    ToastUtils.showShortToast("暂无照片");
                    return;
                }
                ArrayList<PhotoBean> piclist=new ArrayList<>();
                PhotoBean photoBean=new PhotoBean();
                // The stored relative path is joined to the service base URL to form a single-item
                // photo list, shown starting at index 0.
                photoBean.setPicPath("https://service.example/flapi/" + chargePic);
                piclist.add(photoBean);
                viewPluImg(0,piclist);
                break;
        }
    }

    /**
     * Opens the image viewer with the photo list under "img_list" and the start index under
     * "position", started for a result with request code 10.
     */
    private void viewPluImg(int position,ArrayList<PhotoBean> img_list){
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putExtra("img_list",  img_list);
        intent.putExtra("position", position);
        startActivityForResult(intent,10);
    }
}
