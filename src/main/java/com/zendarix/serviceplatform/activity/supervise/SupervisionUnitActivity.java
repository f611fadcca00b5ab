/*
 * Shows one supervised unit's record, lets the inspector mark three checks as pass or not pass,
 * attach photos, pick a check date and write remarks, then posts the whole record back. initView
 * reads companyId, sets up the date picker, photo grid and remarks box, then requestData loads the
 * record into unitDetailBean and maps audit1–audit3 onto checkedType1–3 and the radio icons.
 * Clicks and uploads change the shared fields checkedType1–3, hasPhotos and mPicList, and each
 * change calls setClikable to gate the report button. report copies that state back into the
 * record's data, with setPic joining photo keys and remarks by "|", and sends it as JSON;
 * confirming opens the history screen, while leaving with any choice made saves the record with
 * status false first.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.UnitSupervisionDetailBean;
import com.zendarix.serviceplatform.bean.UpLoadBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DateUtils;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.KeyboardStateObserver;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.zendarix.serviceplatform.utils.photoadd.MyGridViewAdapter;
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

/**
 * 被监管详情（单位）
 */
public class SupervisionUnitActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_etnum)
    TextView tvEtnum;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Each of the three checks has a pass row and a not-pass row, each an icon plus a label;
     * onViewClicked and pass, notPass and donot repaint these pairs together so exactly the chosen
     * option, or neither, looks selected.
     */
    @BindView(R.id.ll_pass1)
    LinearLayout llPass1;
    @BindView(R.id.ll_notpass1)
    LinearLayout llNotpass1;
    @BindView(R.id.ll_pass2)
    LinearLayout llPass2;
    @BindView(R.id.ll_notpass2)
    LinearLayout llNotpass2;
    @BindView(R.id.ll_pass3)
    LinearLayout llPass3;
    @BindView(R.id.ll_notpass3)
    LinearLayout llNotpass3;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.radio_pass1)
    TextView radioPass1;
    @BindView(R.id.iv_notpass1)
    ImageView ivNotpass1;
    @BindView(R.id.radio_notpass1)
    TextView radioNotpass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.radio_pass2)
    TextView radioPass2;
    @BindView(R.id.iv_notpass2)
    ImageView ivNotpass2;
    @BindView(R.id.radio_notpass2)
    TextView radioNotpass2;
    @BindView(R.id.iv_pass3)
    ImageView ivPass3;
    @BindView(R.id.radio_pass3)
    TextView radioPass3;
    @BindView(R.id.iv_notpass3)
    ImageView ivNotpass3;
    @BindView(R.id.radio_notpass3)
    TextView radioNotpass3;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_industry_type2)
    TextView tvIndustryType2;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_phonel)
    TextView tvPhonel;
    @BindView(R.id.tv_artisan)
    TextView tvArtisan;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.tv_industry_docking_type)
    TextView tvIndustryDockingType;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    /**
     * Built once in initTimePicker and only shown when the calendar icon is tapped; its select
     * callback writes straight into tvDate.
     */
    private TimePickerView pvTime;
    /**
     * Selection state for check 1: 0 means nothing chosen, 1 means pass, 2 means not pass.
     * checkedType2 and checkedType3 follow the same scheme, and report turns them into the audit
     * values the server expects.
     */
    int checkedType1 = 0;
    int checkedType2 = 0;
    int checkedType3 = 0;
    /**
     * True once the record or the grid holds at least one photo; together with the three
     * checkedType fields it decides both whether the report button is enabled and whether leaving
     * the screen saves a draft.
     */
    boolean hasPhotos = false;
    /**
     * Mirrors whether the remarks box has focus, so the keyboard listener scrolls to the bottom
     * only when the remarks are being edited.
     */
    private boolean focus = false;
    MyGridViewAdapter mGridViewAddImgAdapter;
    /**
     * Shared with the grid adapter, which renders it directly; every add or load must be followed
     * by notifyDataSetChanged. Each entry keeps a display path plus the server-side value (houtai)
     * that setPic sends back.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();
    /**
     * Read from the launching Intent and sent as the only parameter of the detail request; a
     * missing extra gives 0.
     */
    private int companyId;
    /**
     * Starts as an empty bean so the back handlers never see null; requestData replaces it with
     * the parsed response, and report serialises its data part.
     */
    UnitSupervisionDetailBean unitDetailBean =new UnitSupervisionDetailBean();
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_unit;
    }

    /**
     * Container id handed to BaseActivity as this screen's main view.
     */
    @Override
    protected int setMainView() {
        return R.id.rl_supervisor_unit_replace;
    }

    /**
     * Order matters: companyId must be read and the grid adapter built before requestData, because
     * the response callback fills the adapter and uses companyId in the request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        companyId = getIntent().getIntExtra("companyId",0);

        // The date label defaults to today; the response overwrites it only when the record
        // carries a non-zero checkTime.
        Date date = new Date();
        tvDate.setText(getTime(date));
        initTimePicker();
        initGridView();
        setEtListener();

       // Fired last, after all widgets and listeners exist, so the asynchronous response can
       // populate them directly.
       requestData();
    }
    //时间控件

    private void initTimePicker() {

        // The picker opens on the current day rather than on the date shown in tvDate, so after
        // loading a stored date it still starts at today.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 1 here is the second month; this is the earliest
        // selectable day.
        startDate.set(1880, 1, 23);
        // The end of the range is the current moment, so no future check date can be picked.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Fires only when the user confirms; the label is the single source that report
                // later parses back into checkTime.
                tvDate.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setCancelColor(getResources().getColor(R.color.app_main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_main_color))//确定按钮文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();
        // Restyles the picker as a full-width bottom sheet: the container spans the width with no
        // side margins, slides in with a custom animation and dims the screen only slightly.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置透明度

            }
        }
    }

    /**
     * Formats a date as four-digit year, two-digit month and two-digit day separated by slashes;
     * tvDate holds this text and report parses it back, so both sides must keep the same pattern.
     */
    String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }
    /**
     * Fetches the unit's record by companyId and fills the whole screen from it; failures only go
     * to the default error handling, leaving the screen blank apart from today's date.
     */
    private void requestData(){
        // Every request in this class sends the session token and the user type as headers taken
        // from DataCenter.
        PostRequest getUnitDetail = OkGo.post("https://platform.example/flapi/regulatorySubject/getRcode").headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("companyId", companyId);
        getUnitDetail.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gs = new Gson();

                // The parsed response replaces unitDetailBean even when its code is not 1, so the
                // back handlers then act on whatever data that response carried.
                unitDetailBean = gs.fromJson(response.body(), UnitSupervisionDetailBean.class);

                // The server sends checkTime in seconds, and it is scaled to milliseconds for
                // Date, e.g. 1600000000 becomes 1600000000000. No data, null or zero keeps today's
                // date set in initView. This runs before the code check below.
                if(unitDetailBean.getData()!=null&&unitDetailBean.getData().getCheckTime()!=null&&unitDetailBean.getData().getCheckTime()!=0) {
                    int s = unitDetailBean.getData().getCheckTime();
                    Date date = new Date((long) (s * 1000.0));
                    tvDate.setText(getTime(date));
                }
                // Only code 1 fills the form; any other code just shows the server message.
                if(unitDetailBean.getCode()==1) {

                // Server audit values map onto the local state as 1 to pass (checkedType 1), 0 to
                // not pass (checkedType 2), and anything else or null to nothing chosen
                // (checkedType 0); the same mapping repeats for checks 2 and 3.
                if(unitDetailBean.getData().getAudit1()!=null) {
                    if (unitDetailBean.getData().getAudit1() == 1) {
                        checkedType1 = 1;
                        pass(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                    } else if (unitDetailBean.getData().getAudit1() == 0) {
                        checkedType1 = 2;
                        notPass(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                    }else {
                        checkedType1 = 0;
                        donot(ivPass1, radioPass1, ivNotpass1, radioNotpass1);

                    }
                }else{
                    checkedType1 = 0;
                    donot(ivPass1, radioPass1, ivNotpass1, radioNotpass1);
                }
                if(unitDetailBean.getData().getAudit2()!=null) {
                    if (unitDetailBean.getData().getAudit2() == 1) {
                        checkedType2 = 1;
                        pass(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                    } else if (unitDetailBean.getData().getAudit2() == 0) {
                        checkedType2 = 2;
                        notPass(ivPass2, radioPass2, ivNotpass2, radioNotpass2);

                    }else {
                        checkedType2 = 0;
                        donot(ivPass2, radioPass2, ivNotpass2, radioNotpass2);

                    }
                }else{
                    checkedType2 = 0;
                    donot(ivPass2, radioPass2, ivNotpass2, radioNotpass2);
                }
                if(unitDetailBean.getData().getAudit3()!=null) {
                    if (unitDetailBean.getData().getAudit3() == 1) {
                        checkedType3 = 1;
                        pass(ivPass3, radioPass3, ivNotpass3, radioNotpass3);

                    } else if (unitDetailBean.getData().getAudit3() == 0) {
                        checkedType3 = 2;
                        notPass(ivPass3, radioPass3, ivNotpass3, radioNotpass3);

                    }else {
                        checkedType3 = 0;
                        donot(ivPass3, radioPass3, ivNotpass3, radioNotpass3);

                    }
                }else{
                    checkedType3 = 0;
                    donot(ivPass3, radioPass3, ivNotpass3, radioNotpass3);
                }

                // Company name is set as received; the other labels below fall back to an empty
                // string when their field is null.
                tvCompanyName.setText(unitDetailBean.getData().getCompany());
                // The builder turns a null category into an empty label for tvIndustryType, while
                // tvIndustryType2 receives the raw value.
                StringBuilder sb= new StringBuilder("");
                if(unitDetailBean.getData().getCate()!=null)
                {
                    sb.append(unitDetailBean.getData().getCate());
                }
                tvIndustryType.setText(sb.toString());
                tvIndustryType2.setText(unitDetailBean.getData().getCate());
                if(unitDetailBean.getData().getNote()!=null) {
                    etRemarks.setText(unitDetailBean.getData().getNote());
                }
                // Builds the address from province, city and county, each followed by two spaces,
                // then the street address; missing parts are skipped, so only province "A" and
                // street "C" give "A  C".
                StringBuilder sb2 = new StringBuilder("");
                if(unitDetailBean.getData().getProv()!=null) {
                    sb2.append(unitDetailBean.getData().getProv()+"  ");
                }
                if(unitDetailBean.getData().getCity()!=null) {
                    sb2.append(unitDetailBean.getData().getCity()+"  ");
                }
                if(unitDetailBean.getData().getCounty()!=null) {
                    sb2.append(unitDetailBean.getData().getCounty()+"  ");
                }
                if(unitDetailBean.getData().getAddr()!=null) {
                    sb2.append(unitDetailBean.getData().getAddr());
                }
                tvAdress.setText(sb2.toString());
                if(unitDetailBean.getData().getLegal()!=null) {
                    tvLegal.setText(unitDetailBean.getData().getLegal());
                }else{
                    tvLegal.setText("");
                }
                // The legal representative's phone is wrapped in parentheses, so "123" shows as
                // "(123)".
                if(unitDetailBean.getData().getLegalTel()!=null) {
                    tvPhonel.setText("(" + unitDetailBean.getData().getLegalTel() + ")");
                }else{
                    tvPhonel.setText("");
                }
                // Person in charge and their phone share one label, for example "Name  (123)";
                // either part is left out when null.
                StringBuilder sb3 = new StringBuilder("");
                if(unitDetailBean.getData().getCharge()!=null) {
                    sb3.append(unitDetailBean.getData().getCharge() +"  " );
                }
                if(unitDetailBean.getData().getChargeTel()!=null) {
                    sb3.append("(" + unitDetailBean.getData().getChargeTel() + ")");
                }
                tvArtisan.setText(sb3.toString());
                if(unitDetailBean.getData().getCreditId()!=null) {
                    tvCode.setText(unitDetailBean.getData().getCreditId());
                }else{
                    tvCode.setText("");
                }
                // Joins the risk layers one per line by adding a newline after each item and then
                // trimming the last one.
                StringBuilder sb4 = new StringBuilder("");
                if(unitDetailBean.getData().getLayers()!=null&&unitDetailBean.getData().getLayers().size()!=0) {
                    for(int i = 0;i<unitDetailBean.getData().getLayers().size();i++)
                    {
                        sb4.append(unitDetailBean.getData().getLayers().get(i)+"\n");
                    }
                    String ss = sb4.toString();
                    if(ss.length()>0) {
                        // Drops the trailing newline, so layers "x" and "y" give "x\ny\n" and then
                        // "x\ny".
                        String result = ss.substring(0, ss.length() - 1);
                        tvRisk.setText(result);
                    }else {
                        tvRisk.setText("");
                    }
                }else{
                    tvRisk.setText("");
                }

                if(unitDetailBean.getData().getClx()!=null) {
                    tvIndustryDockingType.setText(unitDetailBean.getData().getClx());
                }else{
                    tvIndustryDockingType.setText("");
                }
                if(unitDetailBean.getData().getCjczq()!=null) {
                    tvCycle.setText(unitDetailBean.getData().getCjczq());
                }else {
                    tvCycle.setText("");
                }
                // A non-empty picture string marks the record as having photos and rebuilds the
                // grid through getPics.
                if(unitDetailBean.getData().getPic()==null||TextUtils.isEmpty(unitDetailBean.getData().getPic())) {
                    hasPhotos = false;
                }else{
                    hasPhotos = true;
                    getPics(unitDetailBean);
                }
                // Re-evaluates the report button now that the three selections and hasPhotos
                // reflect the loaded record.
                setClikable();

                }else {
                    // The message comes from the parsed response; the form stays unfilled.
                    ToastUtils.showShortToast(unitDetailBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Wires the photo grid to mPicList with a cap of 20 and two callbacks: one recounts photos
     * after a grid action, the other decides between adding and viewing.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new MyGridViewAdapter(this, mPicList);
        // The same cap of 20 is used in the click callback below and in addPhoto when computing
        // how many more pictures may be picked.
        mGridViewAddImgAdapter.setCount(20);
        gvPhoto.setAdapter(mGridViewAddImgAdapter);
        // Called by the adapter with a position; the code only recounts mPicList, so after a photo
        // is removed the flag and the report button follow the new size.
        mGridViewAddImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override

            public void onClick(int position) {
                if(mPicList.size()>0) {
                    hasPhotos = true;
                }else{
                    hasPhotos= false;
                }
                setClikable();
            }
        });

        mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
            @Override
            public void onClick(int which, int count) {
                // The code treats the last cell as the add tile unless mPicList already holds 20,
                // in which case that last cell is a photo and opens the viewer instead.
                if (which == count - 1) {
                    if (mPicList.size() == 20) {
                        // 点击最后一张图片跳转到全屏查看页面
                        viewPluImg(which);
                        return;
                    }
                    // 选择添加图片方式
                    addPhoto();
                } else {
                    // 点击已添加的图片跳到全屏查看页面
                    viewPluImg(which);
                }
            }
        });
    }

    /**
     * 选择添加图片方式
     */
    private void addPhoto() {
        // Offers two sources in a bottom dialog: album at position 0 and camera at position 1.
        List<String> selectlEslist = new ArrayList<>();
        selectlEslist.add("相册");
        selectlEslist.add("拍照");
        DialogUtils.showBottomSelectDialog(this, selectlEslist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 相册
                if (position == 0) {
                    // Asks for at most the remaining room, so with 15 photos the album allows up
                    // to 5 more.
                    selectPic(20 - mPicList.size());

                } else if (position == 1) {
                    // 拍照
                    PictureSelectorConfig.takePicture(SupervisionUnitActivity.this);

                }
            }
        });
    }

    /**
     * 相册选择照片
     */
    private void selectPic(int num) {
        // Opens the multi-picker limited to num items; its result comes back through
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(SupervisionUnitActivity.this, num);
    }

    /**
     * 全屏查看大图
     */
    private void viewPluImg(int position) {
        // Hands the full list and the tapped index to the viewer with request code 10;
        // onActivityResult acts only on PictureConfig.CHOOSE_REQUEST.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 更新照片数据源
     */
    private void refreshAdapter(List<LocalMedia> picList) {

        // Uploads each picked item in its own request; a photo joins mPicList only when its upload
        // returns code 1, so the grid grows in the order responses arrive, not in selection order.
        for (LocalMedia localMedia : picList) {

            // A compressed item is uploaded from its compressed file, otherwise from its original
            // path; the path uploaded is also the one kept for display.
            if(localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                File file = new File(compressPath);
                final PhotoBean photoBean = new PhotoBean();
                // The file is sent as a multipart parameter named "file"; the server's reply data
                // becomes the photo's stored value.
                PostRequest photos = OkGo.post("https://platform.example/flapi/fileManager/uploadFile").headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", DataCenter.getInstance().getUserType() + "")
                        .params("file", file);
                photos.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gs = new Gson();
                        UpLoadBean upLoadBean = gs.fromJson(response.body(), UpLoadBean.class);
                        if (upLoadBean.getCode() == 1) {
                            // The local path is used for display while setHoutai stores the server
                            // value that setPic later joins into the picture string.
                            photoBean.setPicPath(compressPath);
                            photoBean.setHoutai(upLoadBean.getData());
                            mPicList.add(photoBean);
                            mGridViewAddImgAdapter.notifyDataSetChanged();
                            hasPhotos = true;
                            setClikable();
                        } else {
                            ToastUtils.showShortToast(upLoadBean.getMessage());
                        }
                    }
                });
            }else{
               // Same upload flow as the compressed branch, using the original file path.
               String path = localMedia.getPath();
                File file = new File(path);
                final PhotoBean photoBean = new PhotoBean();
                PostRequest photos = OkGo.post("https://platform.example/flapi/fileManager/uploadFile").headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", DataCenter.getInstance().getUserType() + "")
                        .params("file", file);
                photos.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gs = new Gson();
                        UpLoadBean upLoadBean = gs.fromJson(response.body(), UpLoadBean.class);
                        if (upLoadBean.getCode() == 1) {

                            photoBean.setPicPath(path);
                            photoBean.setHoutai(upLoadBean.getData());
                            mPicList.add(photoBean);
                            mGridViewAddImgAdapter.notifyDataSetChanged();
                            hasPhotos = true;
                            setClikable();
                        } else {
                            ToastUtils.showShortToast(upLoadBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
            // This runs once per picked item, before any upload has answered, and follows mPicList;
            // an upload that returns code 1 sets hasPhotos when it adds its photo.
            if(mPicList.size()>0) {
                hasPhotos = true;
            }else{
                hasPhotos= false;
            }
            setClikable();
        }



    }

    /**
     * Sets up the remarks box: emoji filtering, focus tracking for scrolling when the keyboard
     * opens, and a live character counter.
     */
    private void setEtListener() {
        // Strips emoji from typed text through the shared Utils filter.
        Utils.setEditTextEmojiFilter(etRemarks);
        // Records focus so the keyboard callback can tell whether the remarks box is the field
        // being edited.
        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focus = hasFocus;
            }
        });
        // When the keyboard appears with the remarks focused, the scroll view jumps to the bottom
        // so the box stays visible above the keyboard.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                //需要延时一段时间跳动去才能准确定位到最底部
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (focus) {
                            // Posting twice defers the scroll until after the layout pass
                            // triggered by the keyboard, so the scroll reaches the real bottom;
                            // requestFocus keeps the cursor in the remarks box after the jump.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    etRemarks.requestFocus();

                                }
                            });
                        }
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
                // Counts the trimmed text, so "  ab " shows "2/200"; the 200 here is only
                // displayed, this listener does not cut the text.
                String toSaveEidtTextContent = etRemarks.getText().toString().trim();
                tvEtnum.setText(toSaveEidtTextContent.length() + "/" + 200);
            }
        });
    }

    /**
     * The system back key follows the same rule as the title back arrow in onViewClicked.
     */
    @Override
    public void onBackPressed() {
        if (unitDetailBean != null&&unitDetailBean.getData()!=null) {
            // With nothing chosen and no photos the screen just closes; otherwise, for example
            // after only marking check 1 as pass, the current state is saved as a draft and the
            // screen closes only when the save returns code 1.
            if (checkedType1 == 0 && checkedType2 == 0 && checkedType3 == 0 && !hasPhotos) {
                finish();
            } else {
                // Status false marks a draft save; a confirmed report sets it to true before
                // calling report(1).
                unitDetailBean.getData().setStatus(false);
                report(2);
            }
        } else {
            finish();
        }
    }

    /**
     * One handler for the back arrow, report button, date icon and all six pass or not-pass rows;
     * every selection change ends with setClikable.
     */
    @OnClick({R.id.title_back, R.id.tv_report, R.id.ll_notpass1, R.id.ll_notpass2, R.id.ll_notpass3,
            R.id.ll_pass1, R.id.ll_pass2, R.id.ll_pass3, R.id.iv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_select_date:
                // Shows the date picker configured in initTimePicker.
                pvTime.show();
                break;
            //返回
            case R.id.title_back:


                // Same draft-saving rule as onBackPressed.
                if (unitDetailBean != null&&unitDetailBean.getData()!=null) {
                    if (checkedType1 == 0 && checkedType2 == 0 && checkedType3 == 0 && !hasPhotos) {
                        finish();
                    } else {
                        unitDetailBean.getData().setStatus(false);
                        report(2);
                    }
                } else {
                    finish();

                }

                break;
            //通过
            case R.id.ll_pass1:
                // Tapping pass toggles: from nothing it selects pass, from pass it clears to
                // nothing, and from not pass it switches both icons, for example checkedType1 2
                // becomes 1 with the not-pass icon reset.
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
                    // Switching from not pass must also reset the not-pass icon and label,
                    // otherwise both options would look selected.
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
            //不通过
            case R.id.ll_notpass1:
                // Mirror of the pass toggle: from nothing it selects not pass, from pass it
                // switches both icons to not pass, and from not pass it clears to nothing.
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
            //上报监管结果
            case R.id.tv_report:
                // Ignores taps that come too quickly after the previous one, so a double tap
                // cannot open two dialogs.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Closes the keyboard before the confirmation dialog appears.
                hideSoftInput();

                // Submitting needs at least two photos even though the button is enabled with one;
                // with fewer a toast asks for two.
                if (mPicList != null && mPicList.size() < 2) {
                    ToastUtils.showShortToast("至少上传两张照片");
                } else {

                    // Submission happens only after the user confirms in the dialog.
                    DialogUtils.showOutDialog(SupervisionUnitActivity.this, "", "上报监管结果", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Status true marks a final report, unlike the false used when saving
                            // a draft on leaving.
                            if(unitDetailBean.getData()!=null) {
                                unitDetailBean.getData().setStatus(true);
                                report(1);
                            }
                        }
                    });


                }
                break;
        }

    }

    /**
     * Copies the screen state into unitDetailBean's data and posts it as JSON; type 1 is a final
     * report, type 2 a draft saved on leaving, and the type only changes what happens after a
     * code-1 reply.
     */
    private void report(int type) {
        if(unitDetailBean==null) {
            return;
        }

            // Writes the photo keys and remarks into the data first, so the JSON below carries the
            // grid's current contents.
            setPic();
            // The check time is parsed back from the label text, so the label format from getTime
            // and the parser in DateUtils must agree.
            unitDetailBean.getData().setCheckTime(DateUtils.getStringToDate(tvDate.getText().toString()));
            unitDetailBean.getData().setNote(etRemarks.getText().toString());
            // Local state becomes server audit values: 1 gives 1, 2 gives 0, and nothing chosen
            // gives 2; requestData reads 2 back as nothing chosen, so a draft round-trips.
            if (checkedType1 == 1) {
                unitDetailBean.getData().setAudit1(1);
            } else if (checkedType1 == 2) {
                unitDetailBean.getData().setAudit1(0);
            } else {
                unitDetailBean.getData().setAudit1(2);
            }
            if (checkedType2 == 1) {
                unitDetailBean.getData().setAudit2(1);
            } else if (checkedType2 == 2) {
                unitDetailBean.getData().setAudit2(0);
            } else {
                unitDetailBean.getData().setAudit2(2);
            }
            if (checkedType3 == 1) {
                unitDetailBean.getData().setAudit3(1);
            } else if (checkedType3 == 2) {
                unitDetailBean.getData().setAudit3(0);
            } else {
                unitDetailBean.getData().setAudit3(2);
            }
        // Only the data part of the bean is sent, not the response wrapper with its code and
        // message.
        String newString = new Gson().toJson(unitDetailBean.getData());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newString);
        PostRequest post = OkGo.post("https://platform.example/flapi/regulatorySubject/updateRcode")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "");
        post.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SuccessBean getsSuccess = new Gson().fromJson(response.body(), SuccessBean.class);
                // On success a final report opens the history screen and closes this one, while a
                // draft save just closes; any other code keeps the screen open.
                if (getsSuccess.getCode() == 1) {

                    if(type ==1) {
                        ToastUtils.showShortToast("提交成功");
                        Intent intent = new Intent(SupervisionUnitActivity.this, BeRegulatedHistoryActivity.class);
                        // The reply's data value is passed to the history screen as its "id"
                        // extra.
                        intent.putExtra("id",getsSuccess.getData());
                        startActivity(intent);
                        finish();
                    }else if(type ==2) {
                        finish();
                    }
                }else if(getsSuccess.getCode()==3){
                    // Code 3 triggers the shared logout flow instead of a message.
                    LoginOut.loginOut(SupervisionUnitActivity.this);
                }else {
                    ToastUtils.showShortToast(getsSuccess.getMessage());
                }
            }
        });


    }

    /**
     * Joins the server values of all photos with "|" into pic and their remarks into picName,
     * using the placeholder 默认图片 for an empty remark; houtai values a, b, c with a remark only on
     * b give "a|b|c" and "默认图片|x|默认图片".
     */
    private void setPic() {
        if (mPicList.size() != 0) {
            StringBuilder sb = new StringBuilder("");
            StringBuilder sb2 = new StringBuilder("");
            for (int i = 0; i < mPicList.size(); i++) {
                // The last entry is written without a trailing separator so the split in getPics
                // yields exactly one element per photo.
                if (i == mPicList.size() - 1) {
                    sb.append(mPicList.get(i).getHoutai());

                    // The placeholder keeps one slot per photo even when a remark is empty, which
                    // lets getPics match the two lists by length.
                    if (TextUtils.isEmpty(mPicList.get(i).getRemark())) {
                        sb2.append("默认图片");
                    } else {
                        sb2.append(mPicList.get(i).getRemark());
                    }
                } else {

                    sb.append(mPicList.get(i).getHoutai()+"|");
                    if (TextUtils.isEmpty(mPicList.get(i).getRemark())) {
                        sb2.append("默认图片|");
                    } else {
                        sb2.append(mPicList.get(i).getRemark()+"|");
                    }
                }
            }
            String photoURLStr = sb.toString();
            String photoRemarks = sb2.toString();
            unitDetailBean.getData().setPic(photoURLStr);
            unitDetailBean.getData().setPicName(photoRemarks);
        } else {
            // With no photos both fields are sent as empty strings rather than left at their
            // loaded values.
            unitDetailBean.getData().setPic("");
            unitDetailBean.getData().setPicName("");
        }
    }

    /**
     * Enables the report button only when all three checks have a choice and at least one photo is
     * present; a disabled view ignores taps, so onViewClicked never sees a report click before
     * then.
     */
    public void setClikable() {
        if (checkedType1 == 0 || checkedType2 == 0 || checkedType3 == 0 || !hasPhotos) {
            tvReport.setEnabled(false);
        } else {
            tvReport.setEnabled(true);
        }
    }


    /**
     * 隐藏虚拟键盘
     */
    private void hideSoftInput() {
        // Hides the keyboard using the window token of whichever view holds focus; with no focused
        // view nothing is done.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Acts only on successful results, and only the multi-picker result under
     * PictureConfig.CHOOSE_REQUEST is handled; cancelled picks and other request codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picked media list goes to refreshAdapter, which uploads each item before it
                // appears in the grid.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(selectList);
                    break;
            }
        }
    }
    /**
     * Paints the first pair (im1, tv1) as selected and the second pair (im2, tv2) as unselected;
     * callers pass the pass row first and the not-pass row second.
     */
    public void pass(ImageView im1,TextView tv1,ImageView im2,TextView tv2){
        Glide.with(this).load(R.mipmap.radiobutton_check).into(im1);
        tv1.setTextColor(getResources().getColor(R.color.app_main_color));
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(im2);
        tv2.setTextColor(getResources().getColor(R.color.not_select));
    }
    /**
     * The reverse of pass: the first pair unselected and the second pair selected.
     */
    public void notPass(ImageView im1,TextView tv1,ImageView im2,TextView tv2){
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(im1);
        tv1.setTextColor(getResources().getColor(R.color.not_select));
        Glide.with(this).load(R.mipmap.radiobutton_check).into(im2);
        tv2.setTextColor(getResources().getColor(R.color.app_main_color));
    }
    /**
     * Clears both pairs, used when the record has no decision for a check.
     */
    public void donot(ImageView im1,TextView tv1,ImageView im2,TextView tv2){
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(im1);
        tv1.setTextColor(getResources().getColor(R.color.not_select));
        Glide.with(this).load(R.mipmap.radiobutton_nor).into(im2);
        tv2.setTextColor(getResources().getColor(R.color.not_select));
    }

    /**
     * Rebuilds mPicList from the stored picture string and the matching remark string of a loaded
     * record.
     */
    private void getPics(UnitSupervisionDetailBean unitSupervisionDetailBean){

        // The pattern "[|]" is a character class matching a literal pipe; String.split drops
        // trailing empty pieces, so a string of only pipes yields no elements.
        String[] picString = unitSupervisionDetailBean.getData().getPic().split("[|]");
        String[] remarkString=new String[0];
        if(unitSupervisionDetailBean.getData().getPicName()!=null) {
           remarkString= unitSupervisionDetailBean.getData().getPicName().split("[|]");
        }

        // When the two lists have equal non-zero length, the grid is rebuilt with a remark for
        // each photo; a missing or mismatched remark list falls to the branch below, which adds
        // photos without remarks.
        if(picString.length!=0&&remarkString.length!=0&&picString.length==remarkString.length) {
            mPicList.clear();
            for (int i = 0; i < picString.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                // The display path prefixes the server's base address, while houtai keeps the bare
                // stored value so setPic sends back exactly what was loaded.
                photoBean.setPicPath("https://platform.example/flapi/" + picString[i]);
                photoBean.setHoutai(picString[i]);

                // Turns the placeholder written by setPic back into an empty remark, completing
                // the round trip.
                if (remarkString[i].equals("默认图片")) {
                    photoBean.setRemark("");
                } else {
                    photoBean.setRemark(remarkString[i]);
                }
                mPicList.add(photoBean);
            }
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }else if(picString.length!=0) {
            for (int i = 0; i < picString.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPicPath("https://platform.example/flapi/" + picString[i]);
                photoBean.setHoutai(picString[i]);
                mPicList.add(photoBean);
            }
            mGridViewAddImgAdapter.notifyDataSetChanged();

        }

    }
}
