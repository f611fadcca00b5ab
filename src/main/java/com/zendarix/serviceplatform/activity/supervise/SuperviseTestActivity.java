/*
 * Records a supervision check for one company. It loads the company's stored record by companyId
 * and shows the company, staff and instrument details. The user can mark five items as pass or not
 * pass, pick a check date, write remarks and attach photos. requestData fills the bean field and
 * the five checkedType fields from the server. After that, the click handlers and photo callbacks
 * change those fields, and each change is followed by setClikable, which decides whether the
 * submit button is enabled. report copies the choices, photo keys, date and remarks back into
 * bean.getData() and posts them as JSON, either as a final submission (tag 1) or as a save when
 * leaving (tag 2); photos are uploaded one by one as they are picked, and only the server keys
 * they return go into the report.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.InstrumentsListActivity;
import com.zendarix.serviceplatform.adapter.InstrumentAdapter;
import com.zendarix.serviceplatform.adapter.PersonalInfoAdaper;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.InstrumentListBean;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.RegulatoryTestingDetailBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.UpLoadBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.KeyboardStateObserver;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.zendarix.serviceplatform.utils.photoadd.GridViewAdapter;
import com.zendarix.serviceplatform.utils.photoadd.PictureSelectorConfig;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.zendarix.serviceplatform.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SuperviseTestActivity extends BaseActivity {

    /**
     * Parsed detail response. It stays null until the first successful request, which is why
     * report and both exit paths check it before use. Its data object is edited in place by report
     * and then serialized whole, so fields the screen never touches are sent back as they were
     * received.
     */
    RegulatoryTestingDetailBean bean;
    /**
     * The ButterKnife fields from here on are bound to views of activity_supervise_test. Each of
     * the five check items has a pass pair and a not-pass pair (icon iv*, label radio*, clickable
     * container ll*), and onViewClicked, pass, notPass and donot keep their look in step with
     * checkedType1 to checkedType5.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_look_chargepic)
    TextView tvLookChargepic;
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
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_aptitude_level)
    TextView tvAptitudeLevel;
    @BindView(R.id.tv_aptitude_num)
    TextView tvAptitudeNum;
    @BindView(R.id.tv_awarded_unit)
    TextView tvAwardedUnit;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.info_recycle)
    RecyclerView infoRecycle;
    @BindView(R.id.info_recycle2)
    RecyclerView infoRecycle2;
    @BindView(R.id.info_recycle3)
    RecyclerView infoRecycle3;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_etnum)
    TextView tvEtnum;
    @BindView(R.id.iv_notpass1)
    ImageView ivNotpass1;
    @BindView(R.id.radio_notpass1)
    TextView radioNotpass1;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.radio_pass1)
    TextView radioPass1;
    @BindView(R.id.ll_notpass1)
    LinearLayout llNotpass1;
    @BindView(R.id.ll_pass1)
    LinearLayout llPass1;
    @BindView(R.id.iv_notpass2)
    ImageView ivNotpass2;
    @BindView(R.id.radio_notpass2)
    TextView radioNotpass2;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.radio_pass2)
    TextView radioPass2;
    @BindView(R.id.ll_notpass2)
    LinearLayout llNotpass2;
    @BindView(R.id.ll_pass2)
    LinearLayout llPass2;
    @BindView(R.id.iv_notpass3)
    ImageView ivNotpass3;
    @BindView(R.id.radio_notpass3)
    TextView radioNotpass3;
    @BindView(R.id.iv_pass3)
    ImageView ivPass3;
    @BindView(R.id.radio_pass3)
    TextView radioPass3;
    @BindView(R.id.ll_notpass3)
    LinearLayout llNotpass3;
    @BindView(R.id.ll_pass3)
    LinearLayout llPass3;
    @BindView(R.id.iv_notpass4)
    ImageView ivNotpass4;
    @BindView(R.id.radio_notpass4)
    TextView radioNotpass4;
    @BindView(R.id.iv_pass4)
    ImageView ivPass4;
    @BindView(R.id.radio_pass4)
    TextView radioPass4;
    @BindView(R.id.ll_notpass4)
    LinearLayout llNotpass4;
    @BindView(R.id.ll_pass4)
    LinearLayout llPass4;
    @BindView(R.id.iv_notpass5)
    ImageView ivNotpass5;
    @BindView(R.id.radio_notpass5)
    TextView radioNotpass5;
    @BindView(R.id.iv_pass5)
    ImageView ivPass5;
    @BindView(R.id.radio_pass5)
    TextView radioPass5;
    @BindView(R.id.ll_notpass5)
    LinearLayout llNotpass5;
    @BindView(R.id.ll_pass5)
    LinearLayout llPass5;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Built once in initTimePicker and shown from the date icon. Its select callback writes the
     * chosen day into tvDate, and report reads tvDate back as the check time.
     */
    private TimePickerView pvTime;
    /**
     * Grid adapter over mPicList. It must exist before requestData's callback reaches getPics,
     * which calls notifyDataSetChanged on it.
     */
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Photos attached to the check, shared by reference with the grid adapter, so every add or
     * clear must be followed by a notify. Each entry's houtai value is the server key that setPic
     * joins for the report, while picPath is only used for display.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();

    /**
     * Record id from the detail response, handed to InstrumentsListActivity for each instrument.
     * It is 0 until requestData succeeds.
     */
    int regulatoryId;
    /**
     * Relative path of a picture. A base address is put in front of it when tv_look_chargepic is
     * tapped, and if it is null or empty a toast appears instead of the viewer.
     */
    private String chargePic;
    private int companyId;
    /**
     * Per-item choice: 0 means none, 1 pass, 2 not pass. requestData maps server codes into these
     * values, and report maps them back out (1 to 1, 2 to 0, 0 to 2).
     */
    int checkedType1 = 0;
    int checkedType2 = 0;
    int checkedType3 = 0;
    int checkedType4 = 0;
    int checkedType5 = 0;
    /**
     * Staff split by isMajor: people with isMajor true go to peopleList1 and the rest to
     * peopleList2. Each list is owned by its own PersonalInfoAdaper, so it is filled in place and
     * never reassigned.
     */
    List<PeopleListBean> peopleList1 = new ArrayList<>();
    List<PeopleListBean> peopleList2 = new ArrayList<>();
    PersonalInfoAdaper adaper1;
    PersonalInfoAdaper adaper2;
    InstrumentAdapter adapter3;
    /**
     * Instruments shown in infoRecycle3. The list is cleared and refilled from the response, and
     * its positions are used to look up the tapped instrument.
     */
    List<InstrumentListBean> instrumentLis = new ArrayList<>();
    /**
     * True when at least one photo is attached. It is one of the conditions setClikable checks,
     * and together with the checkedType fields it decides whether leaving saves a draft or simply
     * closes.
     */
    boolean hasPhotos = false;


    @Override
    protected int setMainView() {
        return R.id.rl_supervisor_test_replace;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervise_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing. It has to be read before requestData, which
        // sends it as the companyId parameter, and before any instrument click, which passes it
        // on.
        companyId = getIntent().getIntExtra("companyId", 0);
        Date date = new Date();
        // Shows today's date until the response supplies a stored, non-blank check time.
        tvDate.setText(getTime(date));
        initTimePicker();
        // The recycler adapters and the grid adapter are created before requestData because its
        // asynchronous callback fills their lists and calls notifyDataSetChanged on them.
        initRecycle();
        initGridView();
        setEtListener();
        requestData();

    }

    private void initGridView() {
        // The adapter holds mPicList itself rather than a copy, so later edits to the list appear
        // after a notify.
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        // 30 is the photo cap. The same limit is checked in the cell callback below and in
        // addPhoto, so changing it means changing all three places.
        mGridViewAddImgAdapter.setCount(30);
        gvPhoto.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Recomputes hasPhotos from the current list size and refreshes the submit button.
                if (mPicList.size() > 0) {
                    hasPhotos = true;
                } else {
                    hasPhotos = false;
                }
                setClikable();
            }
        });
        mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
            @Override
            public void onClick(int position, int temp) {
                // When temp is the grid's cell count, temp - 1 is the last cell. While fewer than
                // 30 photos exist that cell is the add cell and opens addPhoto. Once the list is
                // full it holds the 30th photo and is previewed like the rest. For example, with 3
                // photos and temp 4, position 3 adds and positions 0 to 2 preview.
                if (position == temp - 1) {
                    if (mPicList.size() == 30) {
                        viewPluImg(position);
                    } else {
                        addPhoto();
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    private void addPhoto() {
        // A two-entry bottom dialog. Position 0 starts the multi-select picker limited to the free
        // slots, and position 1 calls takePicture. Picker results come back through
        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
        List<String> items = new ArrayList<>();
        items.add("相册");
        items.add("拍照");
        DialogUtils.showBottomSelectDialog(this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//选择照片
                    // Free slots left under the cap. For example, with 12 photos attached the
                    // picker is given 18.
                    selectPic(30 - mPicList.size());
                } else if (position == 1) {//拍照
                    PictureSelectorConfig.takePicture(SuperviseTestActivity.this);
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void selectPic(int count) {
        // count is passed on as the number of images still allowed, so it must not be negative;
        // the add cell only appears below the cap.
        PictureSelectorConfig.initMultiConfig(this, count);
    }

    /**
     * 查看大图
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // Sends the whole photo list and the start index to the viewer. onActivityResult acts only
        // on the picker's request code, so nothing the viewer returns changes mPicList here.
        Intent intent = new Intent(SuperviseTestActivity.this, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();                         //时间默认值为系统时间

        Calendar startDate = Calendar.getInstance();
        // startDate is the earliest selectable day. endDate keeps the current time, so no day
        // after today can be picked.
        startDate.set(1880, 1, 23);

        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(SuperviseTestActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //选中的日期
                tvDate.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setCancelColor(getResources().getColor(R.color.app_main_color))
                .setSubmitColor(getResources().getColor(R.color.app_main_color))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();
        // In dialog mode the picker's content container is stretched to full width with no side
        // margins and anchored to the bottom. The window gets a slide animation, bottom gravity
        // and a light dim. The null checks skip this styling if no dialog or window exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取时间
    String getTime(Date date) {
        // A new formatter is built on each call, giving a four-digit year and a two-digit month
        // and day joined by slashes. report sends this same text as checkTime.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(date);
    }

    private void requestData() {

        // Loads the stored check record for companyId, sending the token and userType headers from
        // DataCenter. Only onSuccess is overridden. If this request never succeeds, bean stays
        // null and both exit paths simply finish.
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/getRcode")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("companyId", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 1 means the data object is usable. Any other code shows the
                        // server's message and leaves every field at its initial value.
                        bean = new Gson().fromJson(response.body(), RegulatoryTestingDetailBean.class);
                        if (bean.getCode() == 1) {
                            // Kept for the instrument list clicks. It is also part of the data
                            // object that report sends back.
                            regulatoryId = bean.getData().getId();
                            if (bean.getData().getChargePic() != null) {
                                chargePic = bean.getData().getChargePic();
                            }
                            if (bean.getData().getNote() != null) {
                                etRemarks.setText(bean.getData().getNote());
                            }
                            // A missing or empty check time keeps the date that initView set.
                            if (bean.getData().getCheckTime() != null && !bean.getData().getCheckTime().equals("")) {
                                tvDate.setText(bean.getData().getCheckTime());
                            }
                            // Server audit codes map to checkedType like this: 1 becomes 1 (pass),
                            // 0 becomes 2 (not pass), and null or any other value becomes 0 (no
                            // choice), drawn with pass, notPass or donot. For example, audit1 = 0
                            // marks the not-pass option and sets checkedType1 = 2. The same block
                            // repeats for items 2 to 5.
                            if(bean.getData().getAudit1() != null) {
                                if (bean.getData().getAudit1() == 1) {
                                    checkedType1 = 1;
                                    pass(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                                } else if (bean.getData().getAudit1() == 0) {
                                    checkedType1 = 2;
                                    notPass(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                                } else {
                                    checkedType1 = 0;
                                    donot(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                                }
                            }else {
                                checkedType1 = 0;
                                donot(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                            }

                            if(bean.getData().getAudit2() != null) {
                                if (bean.getData().getAudit2() == 1) {
                                    checkedType2 = 1;
                                    pass(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                                } else if (bean.getData().getAudit2() == 0) {
                                    checkedType2 = 2;
                                    notPass(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                                } else {
                                    checkedType2 = 0;
                                    donot(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                                }
                            }else {
                                checkedType2 = 0;
                                donot(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                            }

                            if(bean.getData().getAudit3() != null) {
                                if (bean.getData().getAudit3() == 1) {
                                    checkedType3 = 1;
                                    pass(ivPass3, radioPass3, ivNotpass3, radioNotpass3);
                                } else if (bean.getData().getAudit3() == 0) {
                                    checkedType3 = 2;
                                    notPass(ivPass3, radioPass3, ivNotpass3, radioNotpass3);
                                } else {
                                    checkedType3 = 0;
                                    donot(ivPass3, radioPass3, ivNotpass3, radioNotpass3);
                                }
                            }else {
                                checkedType3 = 0;
                                donot(ivPass3, radioPass3, ivNotpass3, radioNotpass3);
                            }

                            if(bean.getData().getAudit4() != null) {
                                if (bean.getData().getAudit4() == 1) {
                                    checkedType4 = 1;
                                    pass(ivPass4, radioPass4, ivNotpass4, radioNotpass4);
                                } else if (bean.getData().getAudit4() == 0) {
                                    checkedType4 = 2;
                                    notPass(ivPass4, radioPass4, ivNotpass4, radioNotpass4);
                                } else {
                                    checkedType4 = 0;
                                    donot(ivPass4, radioPass4, ivNotpass4, radioNotpass4);
                                }
                            }else {
                                checkedType4 = 0;
                                donot(ivPass4, radioPass4, ivNotpass4, radioNotpass4);
                            }

                            if(bean.getData().getAudit5() != null) {
                                if (bean.getData().getAudit5() == 1) {
                                    checkedType5 = 1;
                                    pass(ivPass5, radioPass5, ivNotpass5, radioNotpass5);
                                } else if (bean.getData().getAudit5() == 0) {
                                    checkedType5 = 2;
                                    notPass(ivPass5, radioPass5, ivNotpass5, radioNotpass5);
                                } else {
                                    checkedType5 = 0;
                                    donot(ivPass5, radioPass5, ivNotpass5, radioNotpass5);
                                }
                            }else {
                                checkedType5 = 0;
                                donot(ivPass5, radioPass5, ivNotpass5, radioNotpass5);
                            }



                            setClikable();
                            tvCompanyName.setText(bean.getData().getCompany());
                                // Counts everyone in the list, major and non-major staff together.
                                if (bean.getData().getPeopleList() != null && bean.getData().getPeopleList().size() != 0) {
                                    tvPersonNum.setText(bean.getData().getPeopleList().size() + "");
                                } else {
                                    tvPersonNum.setText("0");
                                }

                                // Address parts are joined with two spaces and null parts are
                                // skipped. For example, prov "A", city null, county "C" and addr
                                // "D" give "A  C  D". Non-null but empty parts still add their
                                // spaces.
                                StringBuilder sb = new StringBuilder("");
                                if (bean.getData().getProv() != null) {
                                    sb.append(bean.getData().getProv() + "  ");
                                }
                                if (bean.getData().getCity() != null) {
                                    sb.append(bean.getData().getCity() + "  ");
                                }
                                if (bean.getData().getCounty() != null) {
                                    sb.append(bean.getData().getCounty() + "  ");
                                }
                                if (bean.getData().getAddr() != null) {
                                    sb.append(bean.getData().getAddr());
                                }
                                tvAdress.setText(sb.toString());
                                if (bean.getData().getLegal() != null) {
                                    tvLegal.setText(bean.getData().getLegal());
                                } else {
                                    tvLegal.setText("");
                                }
                                if (bean.getData().getLegalTel() != null) {
                                    // Both phone numbers are wrapped in parentheses. A null number
                                    // clears the field instead.
                                    tvPhone1.setText("(" + bean.getData().getLegalTel() + ")");
                                } else {
                                    tvPhone1.setText("");
                                }
                                if (bean.getData().getCharge() != null) {
                                    tvArtisan.setText(bean.getData().getCharge());
                                } else {
                                    tvArtisan.setText("");
                                }


                                if (bean.getData().getChargeTel() != null) {
                                    tvPhone2.setText("(" + bean.getData().getChargeTel() + ")");
                                } else {
                                    tvPhone2.setText("");
                                }
                                if (bean.getData().getCreditId() != null) {
                                    tvCode.setText(bean.getData().getCreditId());
                                } else {
                                    tvCode.setText("");
                                }
                                // The same honorLayer value fills both the industry type field and
                                // the qualification level field.
                                if (bean.getData().getHonorLayer() != null) {
                                    tvIndustryType.setText(bean.getData().getHonorLayer());
                                    tvAptitudeLevel.setText(bean.getData().getHonorLayer());
                                } else {
                                    tvIndustryType.setText("");
                                    tvAptitudeLevel.setText("");
                                }
                                // Unlike the fields around it, a null honorNum leaves the view's
                                // existing text as it is instead of clearing it.
                                if (bean.getData().getHonorNum() != null) {
                                    tvAptitudeNum.setText(bean.getData().getHonorNum());
                                }
                                if (bean.getData().getHonorAuthor() != null) {
                                    tvAwardedUnit.setText(bean.getData().getHonorAuthor());
                                } else {
                                    tvAwardedUnit.setText("");
                                }
                                // Shown as honorTime, the character 至, then honorCheck, and only
                                // when both are present. If either is missing, the field is
                                // cleared.
                                if (bean.getData().getHonorTime() != null && bean.getData().getHonorCheck() != null) {
                                    tvValidityTime.setText(bean.getData().getHonorTime() + "至" + bean.getData().getHonorCheck());
                                } else {
                                    tvValidityTime.setText("");
                                }

                                // Each person is copied field by field into a new bean and then
                                // sorted by isMajor, so the adapters' lists hold their own
                                // objects. The lists are not cleared first, so each run of this
                                // callback appends to them. Both adapters are notified only in
                                // this branch, so with no people both lists stay empty.
                                if (bean.getData().getPeopleList() != null && bean.getData().getPeopleList().size() != 0) {
                                    for (int i = 0; i < bean.getData().getPeopleList().size(); i++) {
                                        PeopleListBean peopleListBean = new PeopleListBean();
                                        peopleListBean.setIdCard(bean.getData().getPeopleList().get(i).getIdCard());
                                        peopleListBean.setName(bean.getData().getPeopleList().get(i).getName());
                                        peopleListBean.setNengli(bean.getData().getPeopleList().get(i).getNengli());
                                        peopleListBean.setZhuanye(bean.getData().getPeopleList().get(i).getZhuanye());
                                        peopleListBean.setTitle(bean.getData().getPeopleList().get(i).getTitle());
                                        peopleListBean.setIdCardPic(bean.getData().getPeopleList().get(i).getIdCardPic());
                                        peopleListBean.setId(bean.getData().getPeopleList().get(i).getId());
                                        peopleListBean.setBirth(bean.getData().getPeopleList().get(i).getBirth());
                                        peopleListBean.setJyzgzPic(bean.getData().getPeopleList().get(i).getJyzgzPic());
                                        peopleListBean.setLdhtSbzmPic(bean.getData().getPeopleList().get(i).getLdhtSbzmPic());
                                        peopleListBean.setPhone(bean.getData().getPeopleList().get(i).getPhone());
                                        peopleListBean.setSex(bean.getData().getPeopleList().get(i).getSex());
                                        peopleListBean.setMajor(bean.getData().getPeopleList().get(i).isMajor());
                                        if (peopleListBean.isMajor()) {
                                            peopleList1.add(peopleListBean);
                                        } else {
                                            peopleList2.add(peopleListBean);
                                        }
                                    }
                                    adaper1.notifyDataSetChanged();
                                    adaper2.notifyDataSetChanged();
                                }
                            // The instrument list is cleared before copying, so a repeated
                            // response replaces the entries instead of adding to them.
                            if (bean.getData().getInstrumentList() != null) {
                                instrumentLis.clear();
                                for (int i = 0; i < bean.getData().getInstrumentList().size(); i++) {

                                    instrumentLis.add(bean.getData().getInstrumentList().get(i));
                                }
                                adapter3.notifyDataSetChanged();
                            }
                            if (bean.getData().getNote() != null) {
                                etRemarks.setText(bean.getData().getNote());
                            } else {
                                etRemarks.setText("");
                            }
                            // Photos count only when the stored pic string is non-blank after
                            // trimming. In that case getPics rebuilds mPicList from it.
                            if (bean.getData().getPic() != null && !TextUtils.isEmpty(bean.getData().getPic().trim())) {
                                hasPhotos = true;
                                getPics(bean);
                            }else {
                                hasPhotos = false;
                            }
                            // Button state is recomputed now that hasPhotos is known. The earlier call
                            // ran before the photo string was read.
                            setClikable();

                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    private void getPics(RegulatoryTestingDetailBean bean) {
        // The character class [|] matches a literal pipe. A bare | would be an empty alternation
        // in a regular expression and split between every character. For example, "a.jpg|b.jpg"
        // gives two entries. A non-blank string always yields at least one element, so the branch
        // below runs whenever requestData calls this.
        String[] pics = bean.getData().getPic().split("[|]");
        if (pics.length != 0) {
            mPicList.clear();
            for (int i = 0; i < pics.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                // picPath gets the server base address in front for display. houtai keeps the bare
                // key, which setPic joins back into the same pipe-separated form.
                photoBean.setPicPath("https://service.example/flapi/" + pics[i]);
                photoBean.setHoutai(pics[i]);
                mPicList.add(photoBean);
            }
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    private void initRecycle() {
        // Each adapter is given the list object itself, which requestData later fills. Nested
        // scrolling is turned off so all three lists scroll with the outer ScrollView instead of
        // on their own.
        adaper1 = new PersonalInfoAdaper(this, peopleList1);
        infoRecycle.setNestedScrollingEnabled(false);
        infoRecycle.setLayoutManager(new LinearLayoutManager(this));
        infoRecycle.setAdapter(adaper1);
        adaper2 = new PersonalInfoAdaper(this, peopleList2);
        infoRecycle2.setNestedScrollingEnabled(false);
        infoRecycle2.setLayoutManager(new LinearLayoutManager(this));
        infoRecycle2.setAdapter(adaper2);
        infoRecycle3.setNestedScrollingEnabled(false);
        infoRecycle3.setLayoutManager(new LinearLayoutManager(this));
        adapter3 = new InstrumentAdapter(this, instrumentLis);
        infoRecycle3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Passes the company, the tapped instrument's id and name, and this record's
                // regulatoryId. position indexes instrumentLis, which the adapter shows.
                InstrumentsListActivity.launch(SuperviseTestActivity.this, companyId, instrumentLis.get(position).getInstrument_id(), regulatoryId,instrumentLis.get(position).getInstrument_name());
            }
        });
    }

    private void setEtListener() {
        // Applies the shared emoji filter to the remarks field before the listeners below are
        // attached.
        Utils.setEditTextEmojiFilter(etRemarks);
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // Posting puts the scroll on a later turn of the main loop, after the layout
                // change caused by the keyboard, so fullScroll reaches the real bottom where the
                // remarks field sits. fullScroll can move focus, so the remarks field asks for it
                // again.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                        etRemarks.requestFocus();
                    }
                });
            }

            @Override
            public void onKeyboardHide() {
            }
        });
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length over 200; for example, "  ab " shows 2/200. It also
                // updates when requestData sets the note, since setText fires the watcher. The 200
                // only appears in the display here.
                String s1 = etRemarks.getText().toString().trim();
                tvEtnum.setText(s1.length() + "/" + 200);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving with no choices and no photos just closes the screen. Otherwise the current
        // state is saved as a draft (status false, tag 2), and the screen closes only after the
        // server answers code 1. super.onBackPressed is not called, so the only ways out of this
        // path are the finish calls.
        if (bean != null) {
            if(checkedType1 == 0 && checkedType2 == 0 &&checkedType3 == 0&&checkedType4 == 0&&checkedType5 == 0 &&!hasPhotos) {
                finish();
            }else {
                bean.getData().setStatus(false);
                report(2);
            }
        } else {
            finish();
        }

    }


    /**
     * ButterKnife routes every listed view here. Each pass or not-pass container toggles its item:
     * from 0 either option is selected, tapping the selected option clears it back to 0, and
     * tapping the other option switches to it. Every toggle ends with setClikable.
     */
    @OnClick({R.id.iv_select_date, R.id.title_back, R.id.tv_look_chargepic, R.id.ll_notpass1, R.id.ll_pass1, R.id.ll_notpass2, R.id.ll_pass2,
            R.id.ll_notpass3, R.id.ll_pass3, R.id.ll_notpass4, R.id.ll_pass4, R.id.ll_notpass5, R.id.ll_pass5,
            R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_date:
                pvTime.show();
                break;
            // Same exit rule as onBackPressed. Keep the two in step when changing either one.
            case R.id.title_back://返回
                if (bean != null) {
                    if(checkedType1 == 0 && checkedType2 == 0 &&checkedType3 == 0&&checkedType4 == 0&&checkedType5 == 0 && !hasPhotos) {
                        finish();
                    }else {
                        bean.getData().setStatus(false);
                        report(2);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tv_look_chargepic:
                // The fast-click guard stops double taps from opening the viewer twice.
                if (!NoFastClickUtils.isFastClick()) {
                    if (chargePic != null && !TextUtils.isEmpty(chargePic)) {
                        ArrayList<PhotoBean> picList=new ArrayList<>();
                        PhotoBean photoBean=new PhotoBean();
                        // A single-item list is built just for the viewer, so the preview never
                        // touches mPicList.
                        photoBean.setPicPath("https://service.example/flapi/"+chargePic);
                        picList.add(photoBean);
                        viewPluImg(0, picList);
                    } else {
                        ToastUtils.showShortToast("暂无照片");
                    }
                }
                break;
            case R.id.tv_report://提交

                // The button is only clickable once setClikable has enabled it, which needs
                // hasPhotos. This branch also requires at least two photos, so with exactly one
                // photo the button works but shows the toast. Hiding the keyboard first keeps it
                // from covering the toast or dialog.
                if (!NoFastClickUtils.isFastClick()) {
                    hideSoftInput();
                    if (mPicList!=null&&mPicList.size()<2) {
                        ToastUtils.showShortToast("至少上传两张照片");
                    }else {
                        // Confirmation dialog. Only its confirm listener marks the record as final
                        // (status true) and sends it with tag 1. Cancelling changes nothing.
                        DialogUtils.showOutDialog(this, "", "上报监管结果", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(bean!=null&&bean.getData()!=null){
                                    bean.getData().setStatus(true);
                                    report(1);
                                }

                            }
                        });
                    }

                }
                break;
            case R.id.ll_notpass1:
                // From 0, not pass is marked. From 1 (pass), pass is cleared and not pass is
                // marked. From 2, not pass is cleared and the item returns to 0. The ll_pass case
                // below mirrors this with 1 and 2 swapped.
                switch (checkedType1) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass1);
                        radioNotpass1.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType1 = 2;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass1);
                        radioPass1.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass1);
                        radioNotpass1.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType1 = 2;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass1);
                        radioNotpass1.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType1 = 0;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_pass1:
                switch (checkedType1) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass1);
                        radioPass1.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType1 = 1;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass1);
                        radioPass1.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType1 = 0;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass1);
                        radioNotpass1.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass1);
                        radioPass1.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType1 = 1;
                        break;
                }
                setClikable();
                break;
            // Items 2 to 5 repeat item 1's transitions on their own views and checkedType field,
            // so a change to one item's behaviour has to be copied to all five.
            case R.id.ll_notpass2:
                switch (checkedType2) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass2);
                        radioNotpass2.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType2 = 2;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass2);
                        radioPass2.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass2);
                        radioNotpass2.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType2 = 2;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass2);
                        radioNotpass2.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType2 = 0;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_pass2:
                switch (checkedType2) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass2);
                        radioPass2.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType2 = 1;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass2);
                        radioPass2.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType2 = 0;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass2);
                        radioNotpass2.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass2);
                        radioPass2.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType2 = 1;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_notpass3:
                switch (checkedType3) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass3);
                        radioNotpass3.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType3 = 2;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass3);
                        radioPass3.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass3);
                        radioNotpass3.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType3 = 2;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass3);
                        radioNotpass3.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType3 = 0;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_pass3:
                switch (checkedType3) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass3);
                        radioPass3.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType3 = 1;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass3);
                        radioPass3.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType3 = 0;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass3);
                        radioNotpass3.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass3);
                        radioPass3.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType3 = 1;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_notpass4:
                switch (checkedType4) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass4);
                        radioNotpass4.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType4 = 2;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass4);
                        radioPass4.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass4);
                        radioNotpass4.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType4 = 2;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass4);
                        radioNotpass4.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType4 = 0;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_pass4:
                switch (checkedType4) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass4);
                        radioPass4.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType4 = 1;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass4);
                        radioPass4.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType4 = 0;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass4);
                        radioNotpass4.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass4);
                        radioPass4.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType4 = 1;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_notpass5:
                switch (checkedType5) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass5);
                        radioNotpass5.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType5 = 2;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass5);
                        radioPass5.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivNotpass5);
                        radioNotpass5.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType5 = 2;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass5);
                        radioNotpass5.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType5 = 0;
                        break;
                }
                setClikable();
                break;
            case R.id.ll_pass5:
                switch (checkedType5) {
                    case 0:
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass5);
                        radioPass5.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType5 = 1;
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivPass5);
                        radioPass5.setTextColor(getResources().getColor(R.color.not_select));
                        checkedType5 = 0;
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.radiobutton_nor).into(ivNotpass5);
                        radioNotpass5.setTextColor(getResources().getColor(R.color.not_select));
                        Glide.with(this).load(R.mipmap.radiobutton_check).into(ivPass5);
                        radioPass5.setTextColor(getResources().getColor(R.color.app_main_color));
                        checkedType5 = 1;
                        break;
                }
                setClikable();

                break;


        }
    }

    /**
     * Joins the houtai keys with | in list order, with no trailing separator. For example, keys a,
     * b and c give "a|b|c", and an empty list sends an empty string. This is the reverse of the
     * split in getPics.
     */
    private void setPic() {
        if (mPicList.size() != 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size() - 1) {
                    sb.append(mPicList.get(i).getHoutai());
                } else {
                    sb.append(mPicList.get(i).getHoutai() + "|");
                }
            }
            bean.getData().setPic(sb.toString());
        } else {
            bean.getData().setPic("");
        }

    }

    /**
     * tag 1 is the final submission and tag 2 the save when leaving. The caller must set status on
     * the data object before calling. The method does nothing while bean is null.
     */
    private void report(int tag) {
        if (bean == null) {
            return;
        }
        // Every value is written into the fetched data object in place, so the server receives the
        // record it sent with only these fields changed.
        setPic();
        bean.getData().setCheckTime(tvDate.getText().toString());
        bean.getData().setNote(etRemarks.getText().toString());
        // Reverse of the mapping in requestData: checkedType 1 sends 1, 2 sends 0 and 0 sends 2.
        // For example, an item left unchosen on a draft save goes out as 2, which requestData
        // reads back as no choice.
        if (checkedType1 == 1) {
            bean.getData().setAudit1(1);
        } else if (checkedType1 == 2) {
            bean.getData().setAudit1(0);
        } else {
            bean.getData().setAudit1(2);
        }
        if (checkedType2 == 1) {
            bean.getData().setAudit2(1);
        } else if (checkedType2 == 2) {
            bean.getData().setAudit2(0);
        } else {
            bean.getData().setAudit2(2);
        }
        if (checkedType3 == 1) {
            bean.getData().setAudit3(1);
        } else if (checkedType3 == 2) {
            bean.getData().setAudit3(0);
        } else {
            bean.getData().setAudit3(2);
        }
        if (checkedType4 == 1) {
            bean.getData().setAudit4(1);
        } else if (checkedType4 == 2) {
            bean.getData().setAudit4(0);
        } else {
            bean.getData().setAudit4(2);
        }
        if (checkedType5 == 1) {
            bean.getData().setAudit5(1);
        } else if (checkedType5 == 2) {
            bean.getData().setAudit5(0);
        } else {
            bean.getData().setAudit5(2);
        }
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out of
        // the body.
        String json = new GsonBuilder()
                .serializeNulls().create().
                        toJson(bean.getData());
        // The data object is posted as the raw JSON request body rather than as form parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post("https://service.example/flapi/regulatoryTesting/updateRcode")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // This local SuccessBean hides the bean field for the rest of the
                        // callback, so the getCode and getData calls below read the update
                        // response.
                        SuccessBean bean = new Gson().fromJson(response.body(), SuccessBean.class);

                        // Code 1 is success. Code 3 hands off to LoginOut. Any other code shows
                        // the server's message and keeps the screen open.
                        if (bean.getCode() == 1) {
                            if (tag == 1) {
                                ToastUtils.showShortToast("提交成功");

                                Intent intent = new Intent(SuperviseTestActivity.this, TestingRegulatHistoryActivity.class);
                                // The response's data value is passed to the history screen as the
                                // "id" extra before this screen closes.
                                intent.putExtra("id", bean.getData());
                                startActivity(intent);
                                finish();
                            } else if (tag == 2) {
                                // A successful draft save just closes, with no toast.
                                finish();
                            }
                        } else if (bean.getCode() == 3) {
                            LoginOut.loginOut(SuperviseTestActivity.this);
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the activity open, so a failed save when leaving
                        // keeps the user on this screen with their edits.
                        ToastUtils.showShortToast("提交失败");
                        super.onError(response);
                    }
                });

    }

    /**
     * The submit button is enabled only when all five items have a choice and hasPhotos is true. Call
     * this after every change to a checked type or to hasPhotos, or the button state goes stale.
     */
    public void setClikable() {
        if (checkedType1 != 0 && checkedType2 != 0 && checkedType3 != 0 && checkedType4 != 0
                && checkedType5 != 0 && hasPhotos) {
            tvReport.setEnabled(true);
        } else {
            tvReport.setEnabled(false);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // The keyboard is hidden only when some view has focus, because the window token comes
        // from that view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Draws the first icon and label as selected and the second as unselected. Callers pass the
     * pass pair first and the not-pass pair second, so pass marks pass.
     */
    public void pass(ImageView iv1, TextView tv1, ImageView iv2, TextView tv2) {
        Glide.with(this).load(R.mipmap.radiobutton_check).into(iv1);
        tv1.setTextColor(getResources().getColor(R.color.app_main_color));
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(iv2);
        tv2.setTextColor(getResources().getColor(R.color.not_select));
    }

    /**
     * Same argument order as pass, with the selection reversed, so the not-pass pair is drawn as
     * selected.
     */
    public void notPass(ImageView iv1, TextView tv1, ImageView iv2, TextView tv2) {
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(iv1);
        tv1.setTextColor(getResources().getColor(R.color.not_select));
        Glide.with(this).load(R.mipmap.radiobutton_check).into(iv2);
        tv2.setTextColor(getResources().getColor(R.color.app_main_color));
    }
    /**
     * Draws both pairs as unselected, matching checkedType 0.
     */
    public void donot(ImageView iv1, TextView tv1, ImageView iv2, TextView tv2) {
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(iv1);
        tv1.setTextColor(getResources().getColor(R.color.not_select));
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(iv2);
        tv2.setTextColor(getResources().getColor(R.color.not_select));
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // Each picked item is uploaded with its own request. The compressed file is used when the
        // picker compressed the item, and the original path otherwise.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                final String compressPath = localMedia.getCompressPath();
                File file = new File(compressPath);
                // Created before the request and captured by the callback, so each upload fills
                // its own bean. Entries are added in the order the uploads finish, which may
                // differ from the order they were picked.
                final PhotoBean mImg = new PhotoBean();
                OkGo.<String>post("https://service.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", DataCenter.getInstance().getUserType() + "")
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // This local UpLoadBean hides the bean field in the callback. Its
                                // data is the stored key for the uploaded file.
                                UpLoadBean bean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                if (bean.getCode() == 1) {

                                    // picPath keeps the local file for display. houtai keeps the
                                    // key returned by the server, which is what setPic reports.
                                    mImg.setPicPath(compressPath);
                                    mImg.setHoutai(bean.getData());
                                    mPicList.add(mImg);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                    hasPhotos = true;
                                    setClikable();
                                } else {
                                    ToastUtils.showShortToast(bean.getMessage());
                                }
                            }
                        });

            } else {
                final String path = localMedia.getPath();
                File file = new File(path);
                final PhotoBean mImg = new PhotoBean();
                OkGo.<String>post("https://service.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", DataCenter.getInstance().getUserType() + "")
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                UpLoadBean bean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                if (bean.getCode() == 1) {
                                    mImg.setPicPath(path);
                                    mImg.setHoutai(bean.getData());
                                    mPicList.add(mImg);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                    hasPhotos = true;
                                    setClikable();
                                } else {
                                    // A rejected upload shows the server's message and adds
                                    // nothing, so the photo never reaches the report.
                                    ToastUtils.showShortToast(bean.getMessage());
                                }
                            }
                        });
            }
            // hasPhotos follows mPicList, to which an upload adds its photo only when it returns code 1;
            // that callback then sets hasPhotos.
            if (mPicList.size() > 0) {
                hasPhotos = true;
            } else {
                hasPhotos = false;
            }
            setClikable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188: 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // obtainMultipleResult reads the picked media list from the result intent. Results
            // with other request codes, or that were not RESULT_OK, are ignored.
            refreshAdapter(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * Overload for pictures that are not in mPicList, such as the chargePic preview. It uses the
     * same extras and request code as the other viewPluImg.
     */
    private void viewPluImg(int position, ArrayList<PhotoBean> picList) {
        Intent intent = new Intent(SuperviseTestActivity.this, PlusImageActivity.class);
        intent.putExtra("img_list", picList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

}
