/*
 * Edits and submits an inspection record for one company, identified by the "companyId" intent
 * extra. On start, requestData loads the saved record into updateBean and fills the form from it:
 * places, typed and ticked people, the charge tick, approvers, code, dates, remarks and photos.
 * Five flags (placeSelected, codeEntered, professionalSelected, chargeSelected, photoAdded) are
 * updated by the list listeners, text watchers and photo uploads, and setReportEnable combines
 * them to enable the report button. report copies the form back into updateBean and posts it as
 * JSON, either as a final report (flag 1) or as a draft saved when leaving (flag 2).
 */
package com.zendarix.serviceplatform.activity.testing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.adapter.InformantAdaprter;
import com.zendarix.serviceplatform.adapter.PlaceAdapter;
import com.zendarix.serviceplatform.adapter.ProfessionalsAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AffecteBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.bean.TestingUnitBean;
import com.zendarix.serviceplatform.bean.UpLoadBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DateUtils;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.KeyboardStateObserver;
import com.zendarix.serviceplatform.utils.LoginOut;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Inspection form screen. Its layout and container id come from getContentViewId and setMainView,
 * and onCreate binds its views with ButterKnife.
 */
public class TestingActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_select_unit)
    RelativeLayout rlSelectUnit;
    @BindView(R.id.iv_remove_unit)
    ImageView ivRemoveUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.place_recycle)
    RecyclerView placeRecycle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_remove_code)
    ImageView ivRemoveCode;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.testing_recycle)
    RecyclerView testingRecycle;
    @BindView(R.id.testing_recycle1)
    RecyclerView testingRecycle1;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_etnum)
    TextView tvEtnum;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_selcet)
    LinearLayout llSelcet;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.approver_recycle)
    RecyclerView approverRecycle;
    /**
     * Company whose record is loaded. It is read from the launching intent, falls back to 0 when
     * the extra is absent, and is the only parameter requestData sends.
     */
    private int companyId;
    /**
     * Request code that onActivityResult matches to read a "unit" string from the result intent.
     */
    private static final int REQUEST_CODE_SELECT_CITY = 0x11;
    private Context mContext;
    private TimePickerView pvTime;
    //是否聚焦
    private boolean focus = false;
    /**
     * Parsed once in initView from the stored login JSON. Its charge name and company fields are
     * written into every report.
     */
    TestingLoginBean testingLoginBean;//登录信息
    private boolean unitSelected;
    /**
     * This flag and the next four feed setReportEnable, and the report button is enabled only
     * while all five are true.
     */
    private boolean placeSelected;
    private boolean codeEntered;
    private boolean chargeSelected;
    private boolean professionalSelected;
    private boolean photoAdded;
    //照片适配器
    private GridViewAdapter mGridViewAddImgAdapter;
    //照片数组
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();
    /**
     * True after the start date is picked and until the end date is picked or the picker is
     * cancelled. initTimePicker reads it to choose which label the next pick fills and what range
     * the picker allows.
     */
    private boolean stardate = false;
    /**
     * Picked start date. It becomes both the initial value and the lower bound of the end-date
     * picker.
     */
    Date date1;
    /**
     * These three calendars are rebuilt on every initTimePicker call and passed to the picker
     * builder.
     */
    Calendar selectedDate;
    Calendar startDate;
    Calendar endDate;
    //被检单位上报检测结果对象
    private TestingUnitBean.DataBean updateBean;
    //检测地点
    PlaceAdapter palceAdapter;
    InformantAdaprter approverAdapter;
    /**
     * Approver names shown by approverAdapter. When the list is not empty, any non-empty name
     * counts towards chargeSelected.
     */
    List<String> approverList = new ArrayList<>();
    List<String> placeList = new ArrayList<>();
    /**
     * People from the server's checkpeoList, each with a select flag. Only the ticked ones are
     * sent as checkpeos.
     */
    List<AffecteBean> professionalList1 = new ArrayList<>();
    /**
     * Names typed in by hand. They are sent as checkpeo, as an empty list when there are none.
     */
    List<String> professionalList = new ArrayList<>();
    InformantAdaprter professionalsAdapter;
    ProfessionalsAdapter professionalsAdapter1;
    /**
     * State of the charge tick. It alone decides whether report sends the logged-in charge name or
     * an empty string, while chargeSelected can also become true through approver names.
     */
    private boolean chargeChecked = false;
    /**
     * professionalTicked is true when any person in professionalList1 is selected, and
     * professionalTyped when any typed name is non-empty. professionalSelected is kept as their
     * OR.
     */
    boolean professionalTicked = false;
    boolean professionalTyped = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the screen: dates default to today, the login is parsed, the saved record is
        // requested, and then the watchers and adapters are created. requestData only sends the
        // request, and its callback, which uses the adapters, runs later.
        mContext = this;
        companyId = getIntent().getIntExtra("companyId", 0);
        Date date = new Date();
        // Both date labels start as today's date in yyyy/MM/dd form. A saved record with dates
        // replaces them.
        tvDateStart.setText(getTime(date));
        tvDateEnd.setText(getTime(date));
        testingLoginBean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
        tvName.setText(testingLoginBean.getData().getCharge());
        requestData();
        setEtListener();//键盘弹出与隐藏监听
        initGridView();
        initRecycleView();
    }

    //网络请求被检单位信息
    private void requestData() {
        // Posts companyId with the token and userType headers. onSuccess rebuilds the form state
        // from the response.
        OkGo.<String>post("https://api.example/flapi/checkSubject/getRcode")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("companyId", companyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TestingUnitBean unitBean = new Gson().fromJson(response.body(), TestingUnitBean.class);//上报界面服务类
                        // updateBean is taken from the response before the code is checked, so it
                        // is set even when the code is not 1.
                        updateBean = unitBean.getData();
                        if (unitBean.getCode() == 1) {
                            // Each entry of checkpeoList becomes a tickable AffecteBean. For
                            // example, list ids 4 and 7 with saved checkpeos id 7 give one
                            // unticked and one ticked entry, and set professionalTicked.
                            for (int i = 0; i < unitBean.getData().getCheckpeoList().size(); i++) {//检测人员
                                AffecteBean affecteBean = new AffecteBean();
                                affecteBean.setName(unitBean.getData().getCheckpeoList().get(i).getName());
                                affecteBean.setId(unitBean.getData().getCheckpeoList().get(i).getId());
                                // A person from checkpeoList is preselected when a checkpeos entry
                                // has the same id. Any match also sets professionalTicked and
                                // professionalSelected.
                                if (unitBean.getData().getCheckpeos() != null && unitBean.getData().getCheckpeos().size() != 0) {
                                    for (int j = 0; j < unitBean.getData().getCheckpeos().size(); j++) {
                                        if (unitBean.getData().getCheckpeoList().get(i).getId() == unitBean.getData().getCheckpeos().get(j).getId()) {
                                            affecteBean.setSelect(true);
                                            professionalTicked = true;
                                            professionalSelected = true;
                                        }
                                    }
                                }
                                professionalList1.add(affecteBean);
                            }
                            professionalsAdapter1.notifyDataSetChanged();
                            // Remarks are replaced only when the record has a note, so a null note
                            // keeps the field as it is.
                            if (unitBean.getData().getNote() != null) {
                                etRemarks.setText(unitBean.getData().getNote());
                            }
                            tvUnit.setText(unitBean.getData().getCompany());
                            // A non-empty charge means the current charge was ticked before, so
                            // the tick and chargeChecked are restored.
                            if (unitBean.getData().getCharge() != null && !TextUtils.isEmpty(unitBean.getData().getCharge())) {
                                chargeSelected = true;
                                ivSelect.setImageResource(R.mipmap.check);
                                chargeChecked = true;
                            } else {
                                ivSelect.setImageResource(R.mipmap.check_nor);
                                chargeChecked = false;
                            }
                            // Saved typed names replace professionalList and mark both
                            // professionalTyped and professionalSelected.
                            if (unitBean.getData().getCheckpeo() != null && unitBean.getData().getCheckpeo().size() != 0) {
                                professionalTyped = true;
                                professionalSelected = true;
                                setReportEnable();
                                professionalList.clear();
                                for (int i = 0; i < unitBean.getData().getCheckpeo().size(); i++) {
                                    professionalList.add(unitBean.getData().getCheckpeo().get(i));
                                }
                                professionalsAdapter.notifyDataSetChanged();
                            }
                            if (unitBean.getData().getCheckplaces() != null && unitBean.getData().getCheckplaces().size() != 0) {
                                placeSelected = true;
                                setReportEnable();
                                placeList.clear();
                                for (int i = 0; i < unitBean.getData().getCheckplaces().size(); i++) {
                                    placeList.add(unitBean.getData().getCheckplaces().get(i));
                                }
                                palceAdapter.notifyDataSetChanged();
                            }
                            // Setting the code text triggers the code watcher, which recomputes
                            // codeEntered from the trimmed text. An empty saved num therefore ends
                            // with codeEntered false.
                            if (unitBean.getData().getNum() != null) {
                                codeEntered = true;
                                etCode.setText(unitBean.getData().getNum());
                            }
                            // Saved dates are in seconds and are used only when both are present
                            // and the start is non-zero. Otherwise today's defaults stay.
                            // Multiplying by 1000.0 does the maths in double, so 3,000,000 seconds
                            // gives 3,000,000,000 ms rather than overflowing an int.
                            if (unitBean.getData().getStartDate() != null && unitBean.getData().getEndDate() != null && unitBean.getData().getStartDate() != 0) {
                                int a = unitBean.getData().getStartDate();
                                int b = unitBean.getData().getEndDate();
                                Date date1 = new Date((long) (a * 1000.0));
                                Date date2 = new Date((long) (b * 1000.0));
                                tvDateStart.setText(getTime(date1));
                                tvDateEnd.setText(getTime(date2));
                            }
                            // Saved approvers are appended to approverList, and having any of them
                            // counts as chargeSelected.
                            if (unitBean.getData().getApprovers() != null && unitBean.getData().getApprovers().size() != 0) {
                                chargeSelected = true;
                                for (int i = 0; i < unitBean.getData().getApprovers().size(); i++) {
                                    approverList.add(unitBean.getData().getApprovers().get(i));
                                }
                                approverAdapter.notifyDataSetChanged();
                            }
                            // Each saved picture gets a display path (the service base plus the
                            // stored path) and keeps the stored path in houtai. report sends
                            // houtai back unchanged.
                            if (unitBean.getData().getPics() != null && unitBean.getData().getPics().size() != 0) {
                                mPicList.clear();
                                photoAdded = true;
                                for (int i = 0; i < unitBean.getData().getPics().size(); i++) {
                                    PhotoBean photoBean = new PhotoBean();
                                    photoBean.setPicPath("https://api.example/flapi/" + unitBean.getData().getPics().get(i));
                                    photoBean.setHoutai(unitBean.getData().getPics().get(i));
                                    mPicList.add(photoBean);
                                }
                                mGridViewAddImgAdapter.notifyDataSetChanged();
                            }
                            // Recomputes the button state once all the lists and fields are
                            // restored.
                            setReportEnable();
                        } else {
                            // Any other code only shows the server message, and the form keeps its
                            // defaults.
                            ToastUtils.showShortToast(unitBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The draft save below closes the screen only once the server accepts it.
        if (updateBean != null) {
            updateBean.setStatus(false);//已检查/未检查
            // When none of the five flags is set there is nothing to save and the screen closes.
            // Otherwise the form is sent as a draft with status false.
            if (!(placeSelected || codeEntered || professionalSelected || chargeSelected || photoAdded)) {
                finish();
            } else {
                report(2);
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_remove_code, R.id.tv_report, R.id.iv_select_date, R.id.ll_selcet, R.id.iv_remove_unit, R.id.rl_select_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same draft-or-close logic as onBackPressed.
            case R.id.title_back:
                if (updateBean != null) {
                    updateBean.setStatus(false);//已检查/未检查
                    if (!(placeSelected || codeEntered || professionalSelected || chargeSelected || photoAdded)) {
                        finish();
                    } else {
                        report(2);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_remove_code:
                // Clearing the text runs the code watcher, which clears codeEntered, hides this
                // clear icon and disables the report button.
                etCode.setText("");
                break;
            case R.id.tv_report:
                // A report needs at least two photos, although photoAdded and the enabled button
                // need only one. With one photo, the click shows a toast and stops here.
                if (mPicList != null && mPicList.size() < 2) {
                    ToastUtils.showShortToast("至少上传两张照片");
                    return;
                }
                // Asks for confirmation first. Only the confirm action marks the record as checked
                // and sends it with flag 1, and nothing is sent while updateBean is null.
                DialogUtils.showOutDialog(this, "", "上报检测结果", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateBean != null) {
                            updateBean.setStatus(true);
                            report(1);
                        }
                    }
                });
                break;
            case R.id.iv_select_date:
                // The picker is rebuilt before each show so its range and mode follow stardate.
                initTimePicker();

                pvTime.show();
                break;
            case R.id.ll_selcet:
                // Unticking leaves chargeSelected true if any approver name is non-empty. For
                // example, approvers ["", "A"] keep it true and ["", ""] clear it. Ticking always
                // sets it.
                if (chargeChecked) {
                    chargeChecked = false;
                    ivSelect.setImageResource(R.mipmap.check_nor);
                    if (approverList.size() != 0) {
                        chargeSelected = false;
                        for (int i = 0; i < approverList.size(); i++) {
                            if (!TextUtils.isEmpty(approverList.get(i))) {
                                chargeSelected = true;
                            }
                        }
                    } else {
                        chargeSelected = false;
                    }
                } else {
                    chargeChecked = true;
                    ivSelect.setImageResource(R.mipmap.check);
                    chargeSelected = true;
                }
                setReportEnable();
                break;
        }
    }

    /**
     * Copies every form field into updateBean, serialises it and posts it. On code 1, flag 1 shows
     * a toast and opens the detail screen with the returned id, and any other flag just closes.
     * Code 3 logs out, and other codes show the message and keep the screen open.
     */
    private void report(final int flag) {
        // Places are copied into a new list, and an empty list is sent as null.
        if (placeList.size() != 0) {
            List<String> placeList2 = new ArrayList<>();
            for (int i = 0; i < placeList.size(); i++) {
                placeList2.add(placeList.get(i));
            }
            updateBean.setCheckplaces(placeList2);
        } else {
            updateBean.setCheckplaces(null);
        }
        updateBean.setNum(etCode.getText().toString());
        Date date = new Date();
        // addtime is today's date formatted to the day, so the time of day is dropped before
        // DateUtils converts it.
        updateBean.setAddtime(DateUtils.getStringToDate(getTime(date)));
        // Start and end come from the date labels, so whatever the labels show is what gets sent.
        updateBean.setStartDate(DateUtils.getStringToDate(tvDateStart.getText().toString()));
        updateBean.setEndDate(DateUtils.getStringToDate(tvDateEnd.getText().toString()));
        updateBean.setNote(etRemarks.getText().toString());
        // Only the tick decides the charge sent. Approver names do not.
        if (chargeChecked) {
            updateBean.setCharge(testingLoginBean.getData().getCharge());
        } else {
            updateBean.setCharge("");
        }

        // Only ticked people become CheckpeosBean entries. When professionalList1 is empty, the
        // checkpeos loaded with the record are left as they are.
        if (professionalList1.size() != 0) {
            List<TestingUnitBean.DataBean.CheckpeosBean> professionalList2 = new ArrayList<>();
            for (int i = 0; i < professionalList1.size(); i++) {
                if (professionalList1.get(i).isSelect()) {
                    TestingUnitBean.DataBean.CheckpeosBean bean = new TestingUnitBean.DataBean.CheckpeosBean();
                    bean.setId(professionalList1.get(i).getId());
                    bean.setName(professionalList1.get(i).getName());
                    professionalList2.add(bean);
                }
                updateBean.setCheckpeos(professionalList2);
            }
        }
        // Typed names and approvers are sent as empty lists when there are none, while places and
        // pictures become null.
        if (professionalList.size() != 0) {
            List<String> professionalList2 = new ArrayList<>();
            for (int i = 0; i < professionalList.size(); i++) {
                professionalList2.add(professionalList.get(i));
            }
            updateBean.setCheckpeo(professionalList2);
        } else {
            List<String> professionalList2 = new ArrayList<>();
            updateBean.setCheckpeo(professionalList2);
        }
        if (approverList.size() != 0) {
            List<String> approverList1 = new ArrayList<>();
            for (int i = 0; i < approverList.size(); i++) {
                approverList1.add(approverList.get(i));
            }
            updateBean.setApprovers(approverList1);
        } else {
            List<String> approverList1 = new ArrayList<>();
            updateBean.setApprovers(approverList1);
        }

        // Each photo is sent as its server path (houtai), not its local display path.
        if (mPicList.size() != 0) {
            List<String> photoList = new ArrayList<>();
            for (int i = 0; i < mPicList.size(); i++) {
                photoList.add(mPicList.get(i).getHoutai());
            }
            updateBean.setPics(photoList);
        } else {
            updateBean.setPics(null);
        }
        // The testing company's id and name come from the login, not from the loaded record.
        updateBean.setTid(testingLoginBean.getData().getCompanyId());//testingCompanyId
        updateBean.setTesting(testingLoginBean.getData().getCompany());
        // serializeNulls writes null fields such as checkplaces or pics into the JSON explicitly
        // instead of leaving them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(updateBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        Log.e("aaa", json);
        // Posts the JSON as the raw request body with the same token and userType headers as the
        // load.
        OkGo.<String>post("https://api.example/flapi/checkSubject/updateRcode")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SuccessBean successBean = new Gson().fromJson(response.body(), SuccessBean.class);//上报界面服务类
                        if (successBean.getCode() == 1) {
                            if (flag == 1) {
                                ToastUtils.showShortToast("检测成功");
                                Intent intent = new Intent(TestingActivity.this, TestedDetailActivity.class);
                                intent.putExtra("id", successBean.getData());
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }
                        } else if (successBean.getCode() == 3) {
                            LoginOut.loginOut(TestingActivity.this);
                        } else {
                            ToastUtils.showShortToast(successBean.getMessage());
                        }
                    }
                });
    }


    /**
     * Builds four three-column grids: approvers, places, typed names and tickable people. Each
     * adapter works on the activity's own list, and each item-click listener recomputes its flag
     * by scanning that list and then refreshes the button.
     */
    private void initRecycleView() {
        approverAdapter = new InformantAdaprter(this, approverList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        approverRecycle.setLayoutManager(layoutManager);
        approverRecycle.setAdapter(approverAdapter);
        approverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // chargeSelected ends true when any approver name is non-empty or the charge is
                // ticked (chargeChecked).
                if (approverList.size() != 0) {
                    chargeSelected = false;
                    for (int i = 0; i < approverList.size(); i++) {
                        if (!TextUtils.isEmpty(approverList.get(i))) {
                            chargeSelected = true;
                        }
                    }
                } else {
                    chargeSelected = chargeChecked;
                }

                if (!chargeSelected && !chargeChecked) {
                    chargeSelected = false;
                } else {
                    chargeSelected = true;
                }
                setReportEnable();
            }
        });
        palceAdapter = new PlaceAdapter(this, placeList);
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        placeRecycle.setLayoutManager(layoutManager1);
        placeRecycle.setAdapter(palceAdapter);
        palceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A place counts when it is non-empty. For example, ["", ""] gives false and ["",
                // "B"] gives true.
                if (placeList.size() != 0) {
                    placeSelected = false;
                    //检测地点判断
                    for (int i = 0; i < placeList.size(); i++) {
                        if (!TextUtils.isEmpty(placeList.get(i))) {
                            placeSelected = true;
                        }
                    }
                } else {
                    placeSelected = false;
                }
                setReportEnable();
            }
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        testingRecycle.setLayoutManager(layoutManager2);
        professionalsAdapter = new InformantAdaprter(this, professionalList);
        testingRecycle.setAdapter(professionalsAdapter);
        professionalsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Recomputes professionalTyped from the typed names, so removing the last
                // non-empty name clears it.
                if (professionalList.size() != 0) {
                    professionalTyped = false;
                    for (int i = 0; i < professionalList.size(); i++) {
                        if (!TextUtils.isEmpty(professionalList.get(i))) {
                            professionalTyped = true;
                        }
                    }
                } else {
                    professionalTyped = false;
                }
                // professionalSelected is true when either the typed names (professionalTyped) or the
                // ticked people (professionalTicked) have an entry.
                if (!professionalTicked && !professionalTyped) {
                    professionalSelected = false;
                } else {
                    professionalSelected = true;
                }
                setReportEnable();
            }
        });
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
        testingRecycle1.setLayoutManager(layoutManager3);
        professionalsAdapter1 = new ProfessionalsAdapter(this, professionalList1);
        testingRecycle1.setAdapter(professionalsAdapter1);
        professionalsAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Recomputes professionalTicked from the select flags, so unticking the last
                // person clears it.
                if (professionalList1.size() > 0) {
                    professionalTicked = false;
                    for (int i = 0; i < professionalList1.size(); i++) {
                        if (professionalList1.get(i).isSelect()) {
                            professionalTicked = true;
                        }
                    }
                } else {
                    professionalTicked = false;
                }
                if (!professionalTicked && !professionalTyped) {
                    professionalSelected = false;
                } else {
                    professionalSelected = true;
                }
                setReportEnable();
            }
        });
    }

    private void initGridView() {
        // The photo grid shares mPicList and is capped at 30 photos. Its item-click listener
        // recomputes photoAdded from the list size after a change.
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        mGridViewAddImgAdapter.setCount(30);
        gvPhoto.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (mPicList.size() > 0) {
                    photoAdded = true;
                } else {
                    photoAdded = false;
                }
                setReportEnable();
            }
        });
        mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
            @Override
            public void onClick(int position, int count) {
                // count is the number of cells the adapter reports. Its last cell adds a photo
                // unless the list already holds 30, in which case it previews like any other cell.
                // For example, with 3 photos and count 4, position 3 adds and position 1 previews.
                if (position == count - 1) {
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

    /**
     * 添加照片
     */
    private void addPhoto() {
        // Offers album or camera. The album limit is what is left of the 30 slots, so 12 existing
        // photos allow 18 more.
        List<String> items = new ArrayList<>();
        items.add("相册");
        items.add("拍照");
        DialogUtils.showBottomSelectDialog(this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //相册
                    selectPic(30 - mPicList.size());
                } else if (position == 1) {
                    //拍照
                    PictureSelectorConfig.takePicture(TestingActivity.this);
                }
            }
        });
    }

    /**
     * 选择照片
     */
    private void selectPic(int maxTotal) {

        // The picker's results come back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    /**
     * 打开预览相册
     *
     * @param currentItem 当前项
     */
    private void viewPluImg(int currentItem) {
        // Opens the preview on the full photo list at the tapped index.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", currentItem);
        startActivityForResult(intent, 10);
    }

    /**
     * 日期选择器
     */
    private void initTimePicker() {
        // Two-step picker. With stardate false it picks the start date over the full range. Once a
        // start is picked, the picker is rebuilt with that date as the initial value and minimum,
        // and shown again for the end date.
        if (!stardate) {
            ToastUtils.showLongToast("请选择开始日期");
            selectedDate = Calendar.getInstance();//系统当前时间
            startDate = Calendar.getInstance();
            startDate.set(1880, 1, 23);
            endDate = Calendar.getInstance();
            endDate.set(3000, 12, 23);
        } else {
            selectedDate = Calendar.getInstance();
            // Date.getYear counts years from 1900, so 1900 is added to get the calendar year.
            selectedDate.set(date1.getYear() + 1900, date1.getMonth(), date1.getDate());
            startDate = Calendar.getInstance();
            startDate.set(date1.getYear() + 1900, date1.getMonth(), date1.getDate());
            endDate = Calendar.getInstance();
            endDate.set(3000, 12, 23);
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The first pick stores and shows the start date, then switches to end mode and
                // reopens the picker. The date icon stays disabled until the end is picked or the
                // picker is cancelled.
                if (!stardate) {
                    date1 = date;
                    tvDateStart.setText(getTime(date));
                    stardate = true;
                    initTimePicker();
                    pvTime.show();
                    ivSelectDate.setEnabled(false);
                    ToastUtils.showLongToast("请选择结束日期");
                } else {
                    tvDateEnd.setText(getTime(date));
                    stardate = false;
                    ivSelectDate.setEnabled(true);
                }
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
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling goes back to start-date mode and re-enables the date icon, so
                        // the next open starts over.
                        stardate = false;
                        ivSelectDate.setEnabled(true);
                    }
                })
                .build();

        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            // With outside taps and the back key ignored, the picker closes only through its own
            // buttons, whose listeners keep stardate and the icon in step.
            mDialog.setCancelable(false);//设置点击外侧和返回键不消失

            // Pins the picker content to the bottom at full width with no side margins.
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

    private void setEtListener() {
        // Emoji are filtered out of both text fields.
        Utils.setEditTextEmojiFilter(etRemarks);
        Utils.setEditTextEmojiFilter(etCode);
        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focus = hasFocus;
            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        if (focus) {
                            // The scroll is posted so it runs after the current keyboard callback
                            // returns. It then brings the remarks field back into focus at the
                            // bottom.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                    etRemarks.requestFocus();
                                }
                            });
                        }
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
                // The counter shows the trimmed length against 200, so "  ab " displays "2/200".
                String conteng = etRemarks.getText().toString().trim();
                tvEtnum.setText(conteng.length() + "/200");
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code counts as entered only when it is non-blank after trimming, and the
                // clear icon is shown only in that case.
                String conteng = etCode.getText().toString().trim();
                if (conteng.length() > 0) {
                    codeEntered = true;
                    ivRemoveCode.setVisibility(View.VISIBLE);
                } else {
                    codeEntered = false;
                    ivRemoveCode.setVisibility(View.GONE);
                }
                setReportEnable();
            }
        });
    }

    /**
     * 设置提交按钮可用
     */
    private void setReportEnable() {
        unitSelected = true;
        // The button is enabled only when all five flags are true. The report click still checks
        // separately for at least two photos.
        tvReport.setEnabled(placeSelected && codeEntered && professionalSelected && chargeSelected && photoAdded);
    }

    /**
     * 设置照片适配器
     */
    private void refreshAdapter(List<LocalMedia> selectPicList) {
        // Uploads each picked file, using the compressed path when the picker compressed it. A
        // photo joins mPicList only when its upload returns code 1, so the list grows in the order
        // the responses arrive, and a failed upload shows a toast and adds nothing.
        for (LocalMedia media : selectPicList) {
            if (media.isCompressed()) {
                final String path = media.getCompressPath();
                File file = new File(path);
                final PhotoBean photoBean = new PhotoBean();
                OkGo.<String>post("https://api.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", "" + DataCenter.getInstance().getUserType())
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                //服务类(上传照片)
                                UpLoadBean upLoadBean = new Gson().fromJson(response.body(), UpLoadBean.class);

                                if (upLoadBean.getCode() == 1) {
                                    //显示
                                    photoBean.setPicPath(path);
                                    //传到后台
                                    photoBean.setHoutai(upLoadBean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                    photoAdded = true;
                                    setReportEnable();
                                } else {
                                    ToastUtils.showShortToast(upLoadBean.getMessage());
                                }
                            }
                        });
            } else {
                final String path = media.getPath();
                File file = new File(path);
                final PhotoBean photoBean = new PhotoBean();
                OkGo.<String>post("https://api.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", "" + DataCenter.getInstance().getUserType())
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                //服务类(上传照片)
                                UpLoadBean upLoadBean = new Gson().fromJson(response.body(), UpLoadBean.class);

                                if (upLoadBean.getCode() == 1) {
                                    //显示
                                    photoBean.setPicPath(path);
                                    //传到后台
                                    photoBean.setHoutai(upLoadBean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                    photoAdded = true;
                                    setReportEnable();
                                } else {
                                    ToastUtils.showShortToast(upLoadBean.getMessage());
                                }
                            }
                        });
            }
            // photoAdded follows mPicList here, before any upload callback has run; an upload that
            // returns code 1 sets it when it adds its photo.
            if (mPicList.size() > 0) {
                photoAdded = true;
            } else {
                photoAdded = false;
            }
            setReportEnable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK. A cancelled pick leaves the form as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A unit result shows the returned name and reveals the remove-unit icon.
                case REQUEST_CODE_SELECT_CITY:
                    ivRemoveUnit.setVisibility(View.VISIBLE);
                    String unit = data.getStringExtra("unit");
                    unitSelected = true;
                    setReportEnable();
                    tvUnit.setTextColor(getResources().getColor(R.color.weather_color));
                    tvUnit.setText(unit);
                    break;
                // The picker returns the chosen media, which refreshAdapter uploads.
                case PictureConfig.CHOOSE_REQUEST:
                    //选择照片或拍照返回
                    refreshAdapter(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    private String getTime(Date date) {
        // All date labels, and the addtime built in report, use this day-only format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        // Layout inflated for this screen.
        return R.layout.activity_testing;
    }

    @Override
    protected int setMainView() {
        // Container id returned to the base activity.
        return R.id.rl_testing_replace;
    }

}
