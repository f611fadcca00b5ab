/*
 * init fills the header from the stored login JSON, and onViewClicked then reacts to taps.
 * Choosing a unit and choosing a file both go out through startActivityForResult and come back in
 * onActivityResult. The date icon opens a picker twice in a row, first for the start date and then
 * for the end date. A chosen .rar file is uploaded at once, and the server's returned value is
 * kept in the file field. report later sends that value with the dates read back from the two date
 * TextViews. stardate and pickedStartDate carry the picker state between the two picks.
 */
package com.zendarix.serviceplatform.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.AddUnitTestActivity;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.AddCheckBean;
import com.zendarix.serviceplatform.bean.AddUnitBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.bean.UpLoadBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DateUtils;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.FileUtils;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A protected unit's report of its testing. The user picks a date range, uploads one .rar file and
 * submits. Company, contact and phone come from the stored login JSON.
 */
public class UpLoadingFragment extends BaseFragment {

    @BindView(R.id.tv_testing)
    TextView tvTesting;
    @BindView(R.id.iv_remove_testing)
    ImageView ivRemoveTesting;
    @BindView(R.id.rl_select_testing)
    RelativeLayout rlSelectTesting;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_safe_name)
    TextView tvSafeName;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_removerar)
    ImageView ivRemoverar;
    Unbinder unbinder;
    private TimePickerView pvTime;
    /**
     * Holds the server's value for the uploaded file, not a local path; it is null before any
     * upload and "" after removal, and either blocks submission.
     */
    private String file;
    /**
     * The picked file's suffix from its last dot, dot included, e.g. ".rar".
     */
    private String houZhui;
    private String fildPath;

    /**
     * The two request codes tell the activity results apart; any other code falls through with no
     * action.
     */
    private static final int REQUEST_CODE_SELECT_CITY = 18;//选择单位
    private static final int REQUEST_CODE_SELECT_DATA = 20;
    TestingLoginBean testingLoginBean;
    private ProgressDialog progressDialog;
    /**
     * False while the next picked date is the start, true while waiting for the end date.
     */
    private boolean stardate = false;
    /**
     * The start date just picked; it becomes the lower bound and preset of the end-date picker.
     */
    Date pickedStartDate;
    Calendar startDate;
    Calendar endDate;
    Calendar selectedDate;
    AddUnitBean.DataBean.RecordsBean addTestingBean;
    /**
     * Drives whether the submit text is enabled; every assignment in this class sets it to true.
     */
    private boolean hasUnit = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_up_loading;
    }

    @Override
    public int setMainView() {
        return 0;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // Both fields start at today, so submitting without picking sends today as start and end.
        Date currentDate = new Date();
        tvDateStart.setText(getTime(currentDate));
        tvDateEnd.setText(getTime(currentDate));
        // Requires a stored login JSON with a data object; company, charge and charge tel are
        // shown here, and report reads them again from this bean.
        testingLoginBean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
        tvUnitName.setText(testingLoginBean.getData().getCompany());
        tvDownload.setEnabled(hasUnit);
        // Charge and phone are set only when present; otherwise the layout's own text stays.
        if (testingLoginBean.getData().getCharge() != null) {
            tvSafeName.setText(testingLoginBean.getData().getCharge());
        }

        if (testingLoginBean.getData().getChargeTel() != null) {
            tvPhonenumber.setText(testingLoginBean.getData().getChargeTel());
        }


    }

    @OnClick({R.id.iv_remove_testing, R.id.rl_select_testing, R.id.iv_select_date, R.id.iv_upload, R.id.tv_download, R.id.iv_removerar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_remove_testing://删除机构
                // Acts only when the field no longer shows that placeholder text. It clears the
                // chosen unit, so report sends an empty check company.
                if (!tvTesting.getText().toString().equals("点击添加检测机构")) {
                    hasUnit = true;
                    tvDownload.setEnabled(hasUnit);
                    ivRemoveTesting.setVisibility(View.GONE);
                    addTestingBean = null;
                    tvTesting.setTextColor(getResources().getColor(R.color.font_hint_color));
                    tvTesting.setText("点击添加单位");
                }
                break;
            case R.id.rl_select_testing:
                // NoFastClickUtils filters repeated taps so one tap opens one screen.
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent1 = new Intent(getContext(), AddUnitTestActivity.class);
                    // Type 2 is passed to the unit screen; the chosen unit comes back under
                    // "unit".
                    intent1.putExtra("type", 2);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT_CITY);
                }
                break;
            case R.id.iv_select_date:

                if (!NoFastClickUtils.isFastClick()) {
                    // Rebuilt on every tap so the picker's range and preset date match the current
                    // stardate state.
                    initTimePicker();
                    pvTime.show();
                }
                break;
            case R.id.iv_upload:
                if (!NoFastClickUtils.isFastClick()) {
                    //选择rar文件
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any MIME type is offered; the .rar check happens after the pick, in
                    // onActivityResult.
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_DATA);
                }
                break;
            case R.id.tv_download:
                // Submitting needs an uploaded file. null means none was uploaded and "" means it
                // was removed, so both are checked.
                if (!NoFastClickUtils.isFastClick()) {
                    //请求接口
                    if (file == null || TextUtils.isEmpty(file)) {
                        ToastUtils.showShortToast("请上传rar文件");
                    } else {
                        DialogUtils.showOutDialog(getContext(), "", "是否要上报检测情况", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                report();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_removerar:
                // Clearing the field to "" makes the submit check ask for a file again, and the
                // upload icon returns to its empty image.
                file = "";
                ivRemoverar.setVisibility(View.GONE);
                Glide.with(getContext()).load(R.mipmap.upload).into(ivUpload);
                break;
            default:
                break;
        }
    }

    private void report() {
        AddCheckBean addCheckBean = new AddCheckBean();
        addCheckBean.setCharge(testingLoginBean.getData().getCharge());
        addCheckBean.setChargeTel(testingLoginBean.getData().getChargeTel());
        addCheckBean.setCompany(testingLoginBean.getData().getCompany());
        // With no unit chosen, the check company is sent as an empty string rather than null.
        addCheckBean.setCheckCompany(addTestingBean == null ? "" : addTestingBean.getName());
        if (file == null) {
            addCheckBean.setFilePath("");
        } else {
            addCheckBean.setFilePath(file);
        }
        // The dates are taken from the text shown in yyyy/MM/dd form, so the fields should only be
        // set through getTime.
        addCheckBean.setChecktime(DateUtils.getStringToDate(tvDateStart.getText().toString()));
        addCheckBean.setCheckendtime(DateUtils.getStringToDate(tvDateEnd.getText().toString()));

        // serializeNulls sends a missing charge or charge tel as JSON null instead of dropping the
        // key.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String s = gson.toJson(addCheckBean);
        // The bean goes as a JSON body, not as form fields like the other requests here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        OkGo.<String>post("https://service.example/flapi/subjectCheck/addSubjectCheck")//
                .headers("token", DataCenter.getInstance().getToken())//
                .headers("userType", DataCenter.getInstance().getUserType() + "")//
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SuccessBean successBean = gson.fromJson(response.body(), SuccessBean.class);
                        // Code 1 means accepted and code 3 sends the user back to login; any other
                        // code shows the server's message.
                        if (successBean.getCode() == 1) {
                            ToastUtils.showShortToast("上报成功");
                        } else if (successBean.getCode() == 3) {
                            //退出到登录页面
                            LoginOut.loginOut(getContext());
                        } else {
                            ToastUtils.showShortToast(successBean.getMessage());
                        }
                    }
                });

    }

    /**
     * 请求回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and leaves the form unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {


                case REQUEST_CODE_SELECT_CITY://选择单位
                    ivRemoveTesting.setVisibility(View.VISIBLE);
                    // The unit screen must return a serializable RecordsBean under "unit"; its
                    // name is shown here and later sent as the check company.
                    addTestingBean = (AddUnitBean.DataBean.RecordsBean) data.getSerializableExtra("unit");

                    hasUnit = true;
                    tvDownload.setEnabled(hasUnit);
                    tvTesting.setTextColor(getResources().getColor(R.color.weather_color));
                    tvTesting.setText(addTestingBean.getName());
                    break;

                case REQUEST_CODE_SELECT_DATA://选择文件

                    try {
                        // FileUtils turns the content URI into a file path; a URISyntaxException
                        // is only logged.
                        fildPath = FileUtils.getPath(getContext(), data.getData());

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (fildPath != null) {
                        String fileName = null;
                        // The last path segment is the file name, e.g.
                        // "/sdcard/Download/data.2020.rar" gives "data.2020.rar".
                        String[] split = fildPath.split("/");

                        if (split != null) {
                            fileName = split[split.length - 1];
                            if (fileName != null) {
                                // The suffix starts at the last dot, so that name yields ".rar". A
                                // name with no dot is rejected at once, and the method returns.
                                int lastIndexOf = fileName.lastIndexOf(".");
                                if (lastIndexOf == -1) {
                                    ToastUtils.showShortToast("请您选择rar格式文件");
                                    return;
                                }
                                String s1 = fileName.substring(0, lastIndexOf);
                                houZhui = fileName.substring(lastIndexOf, fileName.length());
                                if (houZhui!=null) {
                                    // Passes when the suffix contains "rar", e.g. ".rar".
                                    if (houZhui.contains("rar")) {//如果是rar文件
                                        File file = new File(fildPath);
                                        // The limit is 100,000,000 bytes, about 95.4 MiB. A larger
                                        // file stops here with a toast and no upload.
                                        if (file.length() > 100000000) {
                                            ToastUtils.showLongToast("文件不能大于100M，请重新选择");
                                            break;
                                        }
                                        // The dialog is created once, so this message is set on
                                        // the first upload and reused afterwards.
                                        showProgressDialog("正在上传rar文件，请稍候");
                                        // The local File is posted as the form part named "file",
                                        // with the same token and user-type headers as the other
                                        // requests.
                                        OkGo.<String>post("https://service.example/flapi/fileManager/uploadFile")//
                                                .headers("token", DataCenter.getInstance().getToken())//
                                                .headers("userType", DataCenter.getInstance().getUserType() + "")//
                                                .params("file", file)//
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        // The page may have been left while the file uploaded;
                                                        // then there is no page to show the result on.
                                                        if (getContext() == null) {
                                                            return;
                                                        }
                                                        // On the page the progress dialog is closed on every outcome:
                                                        // success, a code other than 1, and a network error.
                                                        UpLoadBean upLoadBean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                                        if (upLoadBean.getCode() == 1) {
                                                            // Qualified because the local File named file
                                                            // shadows the field here; the stored value is the
                                                            // server's data string, not the local path.
                                                            UpLoadingFragment.this.file = upLoadBean.getData();
                                                            // The upload icon changes and the remove button
                                                            // appears; iv_removerar undoes both.
                                                            Glide.with(getContext()).load(R.mipmap.ra).into(ivUpload);
                                                            ivRemoverar.setVisibility(View.VISIBLE);
                                                            closeProgressDialog();
                                                        } else {
                                                            closeProgressDialog();
                                                            ToastUtils.showShortToast(upLoadBean.getMessage());
                                                        }

                                                    }

                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        super.onError(response);
                                                        closeProgressDialog();
                                                        ToastUtils.showLongToast("上传失败，请稍后再试");
                                                    }
                                                });
                                    } else {
                                        ToastUtils.showShortToast("请您选择rar格式文件");
                                        break;
                                    }
                                }else {
                                    ToastUtils.showShortToast("请您选择rar格式文件");
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // First pick: today is preset and the range is wide. Calendar months are zero-based, so
        // set(1880, 1, 23) is 23 February 1880.
        if (!stardate) {
            ToastUtils.showLongToast("请选择开始日期");
            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            startDate.set(1880, 1, 23);
            endDate = Calendar.getInstance();
            endDate.set(3000, 12, 23);
        } else {
            // Second pick: the preset and the lower bound are both the chosen start, so the end
            // cannot be earlier. Date.getYear counts from 1900 and getMonth is zero-based, e.g.
            // 2021/03/05 gives 121 and 2, set as 2021, March, 5.
            selectedDate = Calendar.getInstance();
            selectedDate.set(pickedStartDate.getYear() + 1900, pickedStartDate.getMonth(), pickedStartDate.getDate());
            startDate = Calendar.getInstance();
            startDate.set(pickedStartDate.getYear() + 1900, pickedStartDate.getMonth(), pickedStartDate.getDate());
            endDate = Calendar.getInstance();
            endDate.set(3000, 12, 23);
        }


        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The first confirm stores the start, flips stardate and opens a fresh picker for
                // the end. The date icon stays disabled until the end is picked or Cancel is
                // pressed.
                if (!stardate) {
                    pickedStartDate = date;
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
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setCancelColor(getResources().getColor(R.color.app_main_color))
                .setSubmitColor(getResources().getColor(R.color.app_main_color))/*确定按钮文字颜色*/
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel at either step starts the two-step pick over from the start date.
                        stardate = false;
                        ivSelectDate.setEnabled(true);


                    }
                })
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Not cancelable, so Back or an outside tap cannot close it. It closes only through
            // its buttons, whose handlers reset stardate and the icon.
            mDialog.setCancelable(false);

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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats in the default locale and time zone, e.g. 5 March 2021 as "2021/03/05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    /**
     * 显示进行条对话框
     */
    private void showProgressDialog(String message) {
        // The dialog and its message are made once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    /**
     * 关闭进度条对话框
     */
    private void closeProgressDialog() {
        // Does nothing when no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
