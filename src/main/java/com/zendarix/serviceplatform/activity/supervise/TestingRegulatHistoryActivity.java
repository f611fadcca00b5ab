/*
 * Shows one regulatory testing history record. initView reads the record id from the launching
 * Intent, builds the photo, staff and instrument lists, then posts the id to the server with the
 * stored token and user type. On a reply with code 1, the JSON is parsed with Gson and the handler
 * fills the company text views, the five pass/fail images and the lists held in this activity's
 * fields. The adapters already hold references to those lists, so the handler changes them in
 * place and then notifies the adapters. Tapping a photo opens a full-size viewer at that photo,
 * tapping an instrument opens its instrument list, and the back icon closes the screen.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.InstrumentsListActivity;
import com.zendarix.serviceplatform.adapter.InstrumentAdapter;
import com.zendarix.serviceplatform.adapter.PersonalInfoAdaper;
import com.zendarix.serviceplatform.adapter.TestedHistoryPhotoAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.InstrumentListBean;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.RegulatoryTestingDetailBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with BindView are filled by the generated
 * TestingRegulatHistoryActivity_ViewBinding when ButterKnife.bind(this) runs in onCreate.
 */
public class TestingRegulatHistoryActivity extends BaseActivity {


    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_adress)
    TextView tvAdress;

    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_artisan)
    TextView tvArtisan;
    @BindView(R.id.iv_ifpass1)
    ImageView ivIfpass1;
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
    /**
     * Adapter for infoRecycle, backed by peopleList1, which holds the staff entries whose major
     * flag is true.
     */
    PersonalInfoAdaper infoAdaper;
    @BindView(R.id.iv_ifpass2)
    ImageView ivIfpass2;
    @BindView(R.id.info_recycle)
    RecyclerView infoRecycle;
    @BindView(R.id.iv_ifpass3)
    ImageView ivIfpass3;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.info_recycle2)
    RecyclerView infoRecycle2;
    @BindView(R.id.iv_ifpass4)
    ImageView ivIfpass4;
    @BindView(R.id.info_recycle3)
    RecyclerView infoRecycle3;
    @BindView(R.id.iv_ifpass5)
    ImageView ivIfpass5;
    /**
     * Adapter for infoRecycle2, backed by peopleList2, which holds the staff entries whose major
     * flag is false.
     */
    PersonalInfoAdaper adaper2;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    /**
     * Shows mPicList in photoRecycle's three-column grid and reports taps by position.
     */
    TestedHistoryPhotoAdapter photoAdapter;
    /**
     * Shared by photoAdapter and the full-size viewer. getPics clears and refills this same
     * instance, so the adapter always sees the current photos.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();
    @BindView(R.id.title_back)
    ImageView titleBack;
    /**
     * Record id from the Intent extra "id", or 0 when the extra is absent. It is sent in the
     * request and passed on to InstrumentsListActivity.
     */
    private int id;
    /**
     * Adapter for infoRecycle3, backed by instrumentLis. Its click listener indexes into that same
     * list.
     */
    InstrumentAdapter adapter3;
    List<InstrumentListBean> instrumentLis = new ArrayList<>();
    /**
     * Set from the reply before instrumentLis is filled, so any instrument that can be tapped is
     * launched with this record's company id.
     */
    int companyId;
    @Override
    protected int getContentViewId() {
        // Layout resource that BaseActivity uses as this screen's content.
        return R.layout.activity_testing_regulat_history;
    }

    @Override
    protected int setMainView() {
        // Id of the rl_replace view, handed to BaseActivity.
        return R.id.rl_replace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills every BindView field in this class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A missing extra yields 0, which is then sent to the server as the id.
        id = getIntent().getIntExtra("id", 0);
        // initRecycle runs first so that all adapters exist before any reply handler calls
        // notifyDataSetChanged on them.
        initRecycle();
        requestData();


    }

    private void getPics(RegulatoryTestingDetailBean bean) {//获取历史记录的照片
        // The regex [|] matches a literal pipe, so "a.jpg|b.jpg" gives two paths. A string made
        // only of pipes, such as "||", gives an empty array because split drops trailing empty
        // strings, and the length check then leaves the current photos untouched.
        String[] picPath = bean.getData().getPic().split("[|]");
        if (picPath.length != 0) {
                mPicList.clear();
                for (int i = 0; i < picPath.length; i++) {
                    PhotoBean photoBean = new PhotoBean();
                    // The display path is the service prefix plus the relative path, while
                    // setHoutai keeps the relative path alone.
                    photoBean.setPicPath("https://service.example/flapi/"+picPath[i]);
                    photoBean.setHoutai(picPath[i]);
                    mPicList.add(photoBean);
                }
                photoAdapter.notifyDataSetChanged();
            }


    }

    /**
     * Staff entries split by the major flag. Both lists are filled by the reply handler and read
     * by infoAdaper and adaper2.
     */
    List<PeopleListBean> peopleList1 = new ArrayList<>();
    List<PeopleListBean> peopleList2 = new ArrayList<>();

    private void requestData() {
        // The token and user type from DataCenter go as headers and the record id as a form
        // parameter. The reply is handled in the StringCallback below.
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getRcodeById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that arrives after the screen is gone is dropped; Glide starts no
                        // load for a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        // Gson maps the JSON body onto RegulatoryTestingDetailBean. Only code 1 is
                        // handled, so any other code leaves the screen as it was first laid out.
                        RegulatoryTestingDetailBean bean = new Gson().fromJson(response.body(), RegulatoryTestingDetailBean.class);

                        switch (bean.getCode()) {
                            case 1:
                                companyId = bean.getData().getCompanyId();

                                // Both checks guard getPics against an empty string. "".split
                                // would yield one empty path and add a photo made of the prefix
                                // alone.
                                if (bean.getData().getPic()!=null&&!TextUtils.isEmpty(bean.getData().getPic())){

                                    getPics(bean);
                                }


                                // The five audit values map in order to ivIfpass1 through
                                // ivIfpass5. A null value leaves its image unset, 1 shows the pass
                                // image and any other value shows the not-pass image.
                                if (bean.getData().getAudit1()!=null){
                                    if (bean.getData().getAudit1() == 1) {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass1);
                                    } else {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass1);
                                    }
                                }

                                if (bean.getData().getAudit2()!=null){
                                    if (bean.getData().getAudit2() == 1) {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass2);
                                    } else {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass2);
                                    }
                                }


                                if (bean.getData().getAudit3()!=null){
                                    if (bean.getData().getAudit3() == 1) {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass3);
                                    } else {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass3);
                                    }
                                }

                                if (bean.getData().getAudit4()!=null){
                                    if (bean.getData().getAudit4() == 1) {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass4);
                                    } else {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass4);
                                    }
                                }

                                if (bean.getData().getAudit5()!=null){
                                    if (bean.getData().getAudit5() == 1) {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass5);
                                    } else {
                                        Glide.with(TestingRegulatHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass5);
                                    }
                                }


                                tvCompanyName.setText(bean.getData().getCompany());


                                // A null or empty staff list shows "0"; otherwise the count of all
                                // entries, major and not, is shown.
                                if (bean.getData().getPeopleList() != null && bean.getData().getPeopleList().size() != 0) {
                                    tvPersonNum.setText(bean.getData().getPeopleList().size() + "");
                                } else {
                                    tvPersonNum.setText("0");
                                }

                                // Each non-null part is followed by two spaces, and addr comes
                                // last with no trailing spaces. For example, prov "A", city null,
                                // county "C" and addr "D" give "A  C  D".
                                StringBuilder stringBuilder = new StringBuilder("");

                                if (bean.getData().getProv() != null) {
                                    stringBuilder.append(bean.getData().getProv() + "  ");
                                }
                                if (bean.getData().getCity() != null) {
                                    stringBuilder.append(bean.getData().getCity() + "  ");
                                }
                                if (bean.getData().getCounty() != null) {
                                    stringBuilder.append(bean.getData().getCounty() + "  ");
                                }
                                if (bean.getData().getAddr() != null) {
                                    stringBuilder.append(bean.getData().getAddr());
                                }

                                tvAdress.setText(stringBuilder.toString());


                                // Each text field below is either shown as is or set to an empty
                                // string when null.
                                if (bean.getData().getLegal()!=null){
                                    tvLegal.setText(bean.getData().getLegal());
                                }else {
                                    tvLegal.setText("");
                                }
                                if (bean.getData().getLegalTel()!=null){
                                    // The phone number is wrapped in parentheses, so "123" shows
                                    // as "(123)".
                                    tvPhone1.setText("(" + bean.getData().getLegalTel() + ")");
                                }else {
                                    tvPhone1.setText("");
                                }

                                if (bean.getData().getCharge()!=null){
                                    tvArtisan.setText(bean.getData().getCharge());
                                }else {
                                    tvArtisan.setText("");
                                }

                                if (bean.getData().getChargeTel()!=null){
                                    tvPhone2.setText("(" + bean.getData().getChargeTel() + ")");
                                }else {
                                    tvPhone2.setText("");
                                }


                                if (bean.getData().getCreditId()!=null){
                                    tvCode.setText(bean.getData().getCreditId());
                                }else {
                                    tvCode.setText("");
                                }

                                // The same honorLayer value fills both the industry type view and
                                // the aptitude level view.
                                if (bean.getData().getHonorLayer()!=null){
                                    tvIndustryType.setText(bean.getData().getHonorLayer()
                                    );
                                    tvAptitudeLevel.setText(bean.getData().getHonorLayer());
                                }else {
                                    tvIndustryType.setText("");
                                    tvAptitudeLevel.setText("");
                                }


                                // There is no else branch here, so a null honorNum leaves the
                                // view's existing text in place.
                                if (bean.getData().getHonorNum()!=null){
                                    tvAptitudeNum.setText(bean.getData().getHonorNum());
                                }

                                if (bean.getData().getHonorAuthor()!=null){
                                    tvAwardedUnit.setText(bean.getData().getHonorAuthor());
                                }else {
                                    tvAwardedUnit.setText("");
                                }

                                // The text needs both dates. They are joined by the literal
                                // separator, so "A" and "B" give "A", the separator, then "B". If
                                // either date is null, the view is cleared.
                                if (bean.getData().getHonorTime()!=null&&bean.getData().getHonorCheck()!=null){
                                    tvValidityTime.setText(bean.getData().getHonorTime() + "至" + bean.getData().getHonorCheck());
                                }else {
                                    tvValidityTime.setText("");
                                }


                                if (bean.getData().getNote()!=null){
                                    tvRemarks.setText(bean.getData().getNote());
                                }else {
                                    tvRemarks.setText("");
                                }


                                // Each person is copied field by field into a new PeopleListBean
                                // and then sorted by isMajor: true goes to peopleList1 and false
                                // to peopleList2. Both lists are appended to, not cleared first.
                                if (bean.getData().getPeopleList() != null && bean.getData().getPeopleList().size() != 0) {
                                    for (int i = 0; i < bean.getData().getPeopleList().size(); i++) {
                                        PeopleListBean listBean = new PeopleListBean();
                                        listBean.setIdCard(bean.getData().getPeopleList().get(i).getIdCard());
                                        listBean.setName(bean.getData().getPeopleList().get(i).getName());
                                        listBean.setNengli(bean.getData().getPeopleList().get(i).getNengli());
                                        listBean.setZhuanye(bean.getData().getPeopleList().get(i).getZhuanye());
                                        listBean.setTitle(bean.getData().getPeopleList().get(i).getTitle());
                                        listBean.setIdCardPic(bean.getData().getPeopleList().get(i).getIdCardPic());
                                        listBean.setId(bean.getData().getPeopleList().get(i).getId());
                                        listBean.setBirth(bean.getData().getPeopleList().get(i).getBirth());
                                        listBean.setJyzgzPic(bean.getData().getPeopleList().get(i).getJyzgzPic());
                                        listBean.setLdhtSbzmPic(bean.getData().getPeopleList().get(i).getLdhtSbzmPic());
                                        listBean.setPhone(bean.getData().getPeopleList().get(i).getPhone());
                                        listBean.setSex(bean.getData().getPeopleList().get(i).getSex());
                                        listBean.setMajor(bean.getData().getPeopleList().get(i).isMajor());

                                        if (listBean.isMajor()) {
                                            peopleList1.add(listBean);
                                        } else {
                                            peopleList2.add(listBean);
                                        }

                                    }
                                    // Both adapters are notified even when one of the lists
                                    // received no entries.
                                    infoAdaper.notifyDataSetChanged();
                                    adaper2.notifyDataSetChanged();
                                }

                                // A null instrument list leaves instrumentLis unchanged. A
                                // non-null list, even an empty one, replaces its contents.
                                if (bean.getData().getInstrumentList() != null) {
                                    instrumentLis.clear();
                                    for (int i = 0; i < bean.getData().getInstrumentList().size(); i++) {
                                        instrumentLis.add(bean.getData().getInstrumentList().get(i));
                                    }
                                    adapter3.notifyDataSetChanged();
                                }
                                break;

                        }
                    }
                });
    }

    private void initRecycle() {


        // Nested scrolling is turned off for each of the four lists. The photos use a three-column
        // grid.
        photoRecycle.setNestedScrollingEnabled(false);
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new TestedHistoryPhotoAdapter(this, mPicList);
        photoRecycle.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The tapped position becomes the viewer's starting photo.
                viewPluImg(pos);
            }
        });


        infoRecycle.setNestedScrollingEnabled(false);
        infoRecycle2.setNestedScrollingEnabled(false);
        infoRecycle3.setNestedScrollingEnabled(false);
        // Each adapter receives the field list itself, which is why the reply handler changes
        // these lists in place rather than assigning new ones.
        infoAdaper = new PersonalInfoAdaper(this, peopleList1);
        infoRecycle.setLayoutManager(new LinearLayoutManager(this));
        infoRecycle.setAdapter(infoAdaper);
        adaper2 = new PersonalInfoAdaper(this, peopleList2);
        infoRecycle2.setLayoutManager(new LinearLayoutManager(this));
        infoRecycle2.setAdapter(adaper2);

        infoRecycle3.setLayoutManager(new LinearLayoutManager(this));
        adapter3 = new InstrumentAdapter(this, instrumentLis);
        infoRecycle3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int i) {

                // Passes the record's company id, the tapped instrument's id and name, and this
                // record's id. The index i points into instrumentLis, the same list adapter3
                // shows.
                InstrumentsListActivity.launch(TestingRegulatHistoryActivity.this, companyId, instrumentLis.get(i).getInstrument_id(), id, instrumentLis.get(i).getInstrument_name());
            }
        });


    }

    private void viewPluImg(int position) {
        // The whole photo list and the starting position go as extras. Request code 10 is the code
        // the viewer's result comes back under.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);


    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The back icon ends this activity, returning to the screen that launched it.
        finish();
    }
}
