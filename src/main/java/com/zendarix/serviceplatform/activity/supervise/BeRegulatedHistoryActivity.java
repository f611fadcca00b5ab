/*
 * Shows the details of one regulated-subject record, looked up by the integer extra "id" from the
 * launching intent. initView reads the id, starts the POST request, and sets up a three-column
 * photo grid whose adapter wraps mPicList. When the response code is 1, the callback fills each
 * text field, turning null values into empty text, and sets three pass or not-pass icons. It then
 * passes the picture strings to getPics, which refills mPicList and refreshes the adapter. Tapping
 * a photo opens PlusImageActivity on the whole list at that index, and the back icon finishes the
 * screen.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.TestedHistoryPhotoAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.UnitSupervisionDetailBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

/**
 * 被监管历史记录详情
 */
public class BeRegulatedHistoryActivity extends BaseActivity {
    /**
     * Record id from the intent extra "id". It is 0 when the extra is absent, and it is sent as
     * the "id" request parameter.
     */
    int id;
    @BindView(R.id.title_back)
    ImageView titleBack;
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
    @BindView(R.id.iv_ifpass1)
    ImageView ivIfpass1;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_ifpass2)
    ImageView ivIfpass2;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.tv_industry_type2)
    TextView tvIndustryType2;
    @BindView(R.id.tv_industry_docking_type)
    TextView tvIndustryDockingType;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.iv_ifpass3)
    ImageView ivIfpass3;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    /**
     * The adapter is built on this same list instance. getPics therefore changes it in place and
     * calls notifyDataSetChanged, and never assigns a new list.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;

    /**
     * Created in initView after requestData has been called; getPics and the click listener both
     * depend on it being set.
     */
    TestedHistoryPhotoAdapter photoAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_be_regulated_history;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        // The request starts before the adapter exists. This is fine because OkGo delivers the
        // callback later on the main thread, after initView has returned, so photoAdapter is set
        // by the time getPics uses it.
        requestData();
        // Scroll gestures inside the grid are not handled as a separate nested scroll.
        photoRecycle.setNestedScrollingEnabled(false);
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new TestedHistoryPhotoAdapter(this, mPicList);
        photoRecycle.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                viewPluImg(position);
            }
        });
    }

    private void requestData() {
        // The token and the user type come from DataCenter; the user type is turned into a string
        // by appending "".
        PostRequest<String> request = OkGo.<String>post("https://service.example/flapi/regulatorySubject/getRcodeById").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 1 counts as success. Any other code shows the server's message as a
                // short toast and leaves the fields unchanged.
                UnitSupervisionDetailBean bean = new Gson().fromJson(response.body(), UnitSupervisionDetailBean.class);
                if (bean.getCode() == 1) {
                    tvCompanyName.setText(bean.getData().getCompany());
                    // The category goes to two views. builder1 turns null into empty text for
                    // tvIndustryType, while tvIndustryType2 is given the raw value.
                    StringBuilder builder1 = new StringBuilder("");
                    if (bean.getData().getCate() != null) {
                        builder1.append(bean.getData().getCate());
                    }
                    tvIndustryType.setText(builder1.toString());
                    tvIndustryType2.setText(bean.getData().getCate());
                    // Province, city and county are each followed by two spaces, then the street
                    // address is added, and null parts are skipped. For example, province "A",
                    // city "C", county null and addr "B" give "A  C  B".
                    StringBuilder builder = new StringBuilder("");
                    if (bean.getData().getProv() != null) {
                        builder.append(bean.getData().getProv() + "  ");
                    }
                    if (bean.getData().getCity() != null) {
                        builder.append(bean.getData().getCity() + "  ");
                    }
                    if (bean.getData().getCounty() != null) {
                        builder.append(bean.getData().getCounty() + "  ");
                    }
                    if (bean.getData().getAddr() != null) {
                        builder.append(bean.getData().getAddr());
                    }
                    tvAdress.setText(builder.toString());
                    if (bean.getData().getLegal() != null) {
                        tvLegal.setText(bean.getData().getLegal());
                    } else {
                        tvLegal.setText("");
                    }
                    if (bean.getData().getLegalTel() != null) {
                        // The legal representative's phone is shown in parentheses, e.g. "123"
                        // becomes "(123)".
                        tvPhone1.setText("(" + bean.getData().getLegalTel() + ")");
                    } else {
                        tvPhone1.setText("");
                    }
                    // The person in charge and their phone share one line: the name plus two
                    // spaces, then the phone in parentheses. Either part is dropped when null.
                    StringBuilder builder2 = new StringBuilder("");
                    if (bean.getData().getCharge() != null) {
                        builder2.append(bean.getData().getCharge() + "  ");
                    }
                    if (bean.getData().getChargeTel() != null) {
                        builder2.append("(" + bean.getData().getChargeTel() + ")");
                    }
                    tvArtisan.setText(builder2.toString());
                    if (bean.getData().getCreditId() != null) {
                        tvCode.setText(bean.getData().getCreditId());
                    } else {
                        tvCode.setText("");
                    }
                    // A newline follows each layer entry, and the last newline is then cut off, so
                    // ["x","y"] shows as "x\ny". A null or empty list shows empty text.
                    StringBuilder builder3 = new StringBuilder();
                    if (bean.getData().getLayers() != null && bean.getData().getLayers().size() != 0) {
                        for (int i = 0; i < bean.getData().getLayers().size(); i++) {
                            builder3.append(bean.getData().getLayers().get(i) + "\n");
                        }
                        String s = builder3.toString();
                        if (s.length() > 0) {
                            s = s.substring(0, s.length() - 1);
                            tvRisk.setText(s);
                        } else {
                            tvRisk.setText("");
                        }
                    } else {
                        tvRisk.setText("");
                    }
                    if (bean.getData().getClx() != null) {
                        tvIndustryDockingType.setText(bean.getData().getClx());
                    } else {
                        tvIndustryDockingType.setText("");
                    }
                    if (bean.getData().getCjczq() != null) {
                        tvCycle.setText(bean.getData().getCjczq());
                    } else {
                        tvCycle.setText("");
                    }
                    if (bean.getData().getNote() != null) {
                        tvRemarks.setText(bean.getData().getNote());
                    } else {
                        tvRemarks.setText("");
                    }
                    // For each of the three audits, 1 shows the pass image and any other non-null
                    // value shows the not-pass image. A null value leaves that icon as the layout
                    // had it.
                    if (bean.getData().getAudit1() != null) {
                        if (bean.getData().getAudit1() == 1) {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass1);
                        } else {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass1);
                        }
                    }
                    if (bean.getData().getAudit2() != null) {
                        if (bean.getData().getAudit2() == 1) {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass2);
                        } else {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass2);
                        }

                    }
                    if (bean.getData().getAudit3() != null) {
                        if (bean.getData().getAudit3() == 1) {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.pass).into(ivIfpass3);
                        } else {
                            Glide.with(BeRegulatedHistoryActivity.this).load(R.mipmap.notpass).into(ivIfpass3);
                        }
                    }

                    // The photo list is rebuilt only when the pic string is non-null.
                    if (bean.getData().getPic() != null) {
                        getPics(bean);
                    }
                } else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }

            // Errors go only to the base callback; no field or toast changes here.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 设置图片
     *
     * @param bean
     */
    private void getPics(UnitSupervisionDetailBean bean) {
        // split takes a regex, so "[|]" matches the literal bar character. For example,
        // "a.jpg|b.jpg" gives two paths.
        String[] imgPaths = bean.getData().getPic().split("[|]");
        // Stays empty when picName is null, which sends the paths to the branch without labels.
        String[] labelStrings = new String[0];
        if (bean.getData().getPicName() != null) {
            labelStrings = bean.getData().getPicName().split("[|]");
        }

        // Labels are paired with paths by index only when both arrays are non-empty and the same
        // length. For example, 3 paths and 2 labels fall to the second branch, and those photos
        // get no remark.
        if (imgPaths.length != 0 && labelStrings.length != 0 && imgPaths.length == labelStrings.length) {
            // Clearing first means a repeated response replaces the photos and does not add them
            // again.
            mPicList.clear();
            for (int i = 0; i < imgPaths.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                // Each relative path is prefixed with the same server base the request uses.
                photoBean.setPicPath("https://service.example/flapi/" + imgPaths[i]);
                // A label equal to this fixed string is shown as an empty remark; any other label
                // is kept as it is.
                if (labelStrings[i].equals("默认图片")) {
                    photoBean.setRemark("");
                } else {
                    photoBean.setRemark(labelStrings[i]);
                }
                mPicList.add(photoBean);
            }
            photoAdapter.notifyDataSetChanged();
        } else if (imgPaths.length != 0) {
            for (int i = 0; i < imgPaths.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPicPath("https://service.example/flapi/" + imgPaths[i]);
                mPicList.add(photoBean);
            }
            photoAdapter.notifyDataSetChanged();
        }

    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(BeRegulatedHistoryActivity.this, PlusImageActivity.class);
        // The list is passed as a Serializable extra, so every PhotoBean in it must be
        // serializable when the intent is parcelled.
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Opens the viewer at the tapped index with request code 10.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        BeRegulatedHistoryActivity.this.finish();
    }
}
