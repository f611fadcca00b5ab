/*
 * Runs a form for filing a disaster report with a name, an address, a date, seven impact toggles,
 * photos and remarks, and posts it as JSON to a server. Each photo is uploaded as soon as it is
 * picked, and only photos whose upload succeeds join mPicList, together with the value the server
 * returned. Three boolean flags mirror the name, address and impact state, and every change calls
 * setReportEnable, so the report button is enabled only while all three hold. Pressing report
 * opens a confirmation dialog, and only its confirm listener calls addThunder. addThunder builds
 * the bean, joins the photo values and sends the request with the same token and userType headers
 * used for uploads.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.AffecteAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AddThunderBean;
import com.zendarix.serviceplatform.bean.AffecteBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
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

public class ThunderReportActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;//返回按钮
    @BindView(R.id.tv_report)
    TextView tvReport;//上报按钮
    @BindView(R.id.et_affected_name)
    EditText etAffectedName;//受灾地址
    @BindView(R.id.iv_remove_affected_name)
    ImageView ivRemoveAffectedName;//清除受灾地址
    @BindView(R.id.et_affected_address)
    EditText etAffectedAddress;//详细地址
    @BindView(R.id.iv_remove_affected_address)
    ImageView ivRemoveAffectedAddress;//清除详细地址
    @BindView(R.id.tv_date)
    TextView tvDate;//受灾时间
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;//选择时间
    @BindView(R.id.affected_recyclreview)
    RecyclerView affectedRecyclreview;//受灾影响
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;//上传照片
    @BindView(R.id.et_remarks)
    EditText etRemarks;//备注信息
    @BindView(R.id.tv_etnum)
    TextView tvEtnum;//字数
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Holds this activity, used as the Context for the photo adapter and for the preview Intent.
     */
    private Context mContext;
    /**
     * Mirrors whether the remarks field has focus, so the keyboard listener scrolls only when
     * remarks is being edited.
     */
    private boolean focus = false;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Shared with the photo grid adapter, so adding an entry only needs notifyDataSetChanged. Each
     * entry pairs a local file path with the value the server returned for it, and setPic joins
     * those values.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<>();
    private TimePickerView pvTime;
    AffecteAdapter affecteAdapter;
    /**
     * Always seven entries in a fixed order. addThunder reads them by index 0 to 6, so the order
     * in initAffectData must stay in step with the setter order there.
     */
    ArrayList<AffecteBean> mAffecteList = new ArrayList<>();
    /**
     * Each of these three flags is updated by its own listener, and setReportEnable requires all
     * three to be true.
     */
    boolean affectedNameFilled;
    boolean affectedAddressFilled;
    boolean affectedSelected;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initAffectData fills the list before initRecycle attaches the adapter, so the first
        // layout already shows all seven items. The date field starts at today in yyyy/MM/dd form,
        // and addThunder later parses that text back.
        mContext = this;
        Date date = new Date();
        tvDate.setText(getTime(date));
        initAffectData();
        initTimePicker();
        initRecycle();
        initGridView();
        setEtListener();
    }

    private void initRecycle() {
        // With three columns, the seven impact items lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        affectedRecyclreview.setLayoutManager(manager);
        affecteAdapter = new AffecteAdapter(this, mAffecteList);
        affectedRecyclreview.setAdapter(affecteAdapter);
        affecteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Flips the tapped item, then rescans the whole list rather than trusting the
                // single flip. For example, selecting item 2 and then tapping it again leaves
                // nothing selected, so affectedSelected becomes false and the button is disabled.
                boolean select = mAffecteList.get(pos).isSelect();
                mAffecteList.get(pos).setSelect(!select);
                affecteAdapter.notifyDataSetChanged();
                boolean selected = false;
                for (int i = 0; i < mAffecteList.size(); i++) {
                    if (mAffecteList.get(i).isSelect()) {
                        selected = true;
                    }
                }
                affectedSelected = selected;
                setReportEnable();
            }
        });
    }

    /**
     * 设置GirdView参数，绑定数据
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        mGridViewAddImgAdapter.setCount(1);
        gvPhoto.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
            @Override
            public void onClick(int position, int count) {
                // The last cell is treated as that photo, opening the preview, when mPicList
                // already holds one photo. Otherwise the last cell opens the add-photo dialog, and
                // every earlier cell opens the preview at its own position.
                if (position == count - 1) {
                    if (mPicList.size() == 1) {
                        //查看大图界面
                        viewPluImg(position);
                    } else {
                        //添加图片
                        addPhoto();
                    }
                } else {
                    //查看大图界面
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // selectedDate and endDate are both now, so the picker opens on today and cannot go past
        // it. In startDate's set call the month is zero-based, so 1 means February.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1880, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // On confirm, the chosen date is written back to tvDate in the same yyyy/MM/dd form that
        // addThunder parses.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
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
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();

        // In dialog mode the container is stretched to full width and pinned to the bottom. The
        // window is null-checked before its animation, gravity and dim (0.1) are set.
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
                dialogWindow.setDimAmount(0.1F);
            }
        }
    }

    /**
     * 设置监听
     */
    private void setEtListener() {
        // The same emoji filter is applied to all three free-text fields.
        Utils.setEditTextEmojiFilter(etRemarks);
        Utils.setEditTextEmojiFilter(etAffectedAddress);
        Utils.setEditTextEmojiFilter(etAffectedName);

        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focus = hasFocus;
            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(ThunderReportActivity.this).setKeyboardVisibilityListener(
                new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        // The scroll is posted instead of run directly, so it happens after the
                        // layout has reacted to the keyboard. Scrolling to the bottom can move
                        // focus, which is why remarks asks for focus again afterwards.
                        if (focus) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    etRemarks.requestFocus();//让EditText也请求一次焦点
                                }
                            });
                        }
                    }

                    @Override
                    public void onKeyboardHide() {
                    }
                }
        );
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are not counted. For
                // example, "  ab " shows 2/200.
                String string = etRemarks.getText().toString().trim();
                tvEtnum.setText(string.length() + "/200");
            }
        });
        etAffectedName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. The clear icon is visible only while there
                // is content, and the button state is recomputed on every edit.
                if (etAffectedName.getText().toString().trim().length() > 0) {
                    affectedNameFilled = true;
                    ivRemoveAffectedName.setVisibility(View.VISIBLE);
                } else {
                    affectedNameFilled = false;
                    ivRemoveAffectedName.setVisibility(View.GONE);
                }
                setReportEnable();
            }
        });
        etAffectedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field: trimmed length decides both affectedAddressFilled
                // and the clear icon's visibility.
                if (etAffectedAddress.getText().toString().trim().length() > 0) {
                    affectedAddressFilled = true;
                    ivRemoveAffectedAddress.setVisibility(View.VISIBLE);
                } else {
                    affectedAddressFilled = false;
                    ivRemoveAffectedAddress.setVisibility(View.GONE);
                }
                setReportEnable();
            }
        });
    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone. The yyyy/MM/dd
     * pattern is shared by the initial value and the picker callback.
     */
    String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_thunder_report;
    }

    @Override
    protected int setMainView() {
        return R.id.rl_thunder_replace;
    }


    @OnClick({R.id.title_back, R.id.tv_report, R.id.iv_remove_affected_name, R.id.iv_remove_affected_address, R.id.iv_select_date})
    public void onViewClicked(View view) {
        // The clear icons set the text to "", which fires the text watchers, so the icon hides and
        // the report button is re-evaluated without extra code here.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_report:
                //添加对话框
                DialogUtils.showOutDialog(ThunderReportActivity.this, "", "雷灾上报", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addThunder();
                            }
                        });
                break;
            case R.id.iv_remove_affected_name:
                etAffectedName.setText("");
                break;
            case R.id.iv_remove_affected_address:
                etAffectedAddress.setText("");
                break;
            case R.id.iv_select_date:
                // pvTime is built in initView, so it exists by the time the icon can be clicked.
                pvTime.show();
                break;
        }
    }

    /**
     * 添加雷灾上报
     */
    private void addThunder() {
        AddThunderBean addThunderBean = new AddThunderBean();
        // Name and address are sent as typed, untrimmed, even though the enable check uses trimmed
        // length.
        addThunderBean.setDisaster(etAffectedName.getText().toString());
        // The user id comes from the stored login JSON, parsed into TestingLoginBean on each
        // submission.
        TestingLoginBean bean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
        addThunderBean.setUid(bean.getData().getId());
        addThunderBean.setAddr(etAffectedAddress.getText().toString());
        addThunderBean.setTimes(DateUtils.getStringToDate(tvDate.getText().toString()));
        // Index i of mAffecteList maps to the i-th impact setter, following the label order set in
        // initAffectData.
        addThunderBean.setLzDlzd(mAffecteList.get(0).isSelect());
        addThunderBean.setLzTxzd(mAffecteList.get(1).isSelect());
        addThunderBean.setLzSbss(mAffecteList.get(2).isSelect());
        addThunderBean.setLzJzsh(mAffecteList.get(3).isSelect());
        addThunderBean.setLzYqhz(mAffecteList.get(4).isSelect());
        addThunderBean.setLzYqbz(mAffecteList.get(5).isSelect());
        addThunderBean.setLzRysw(mAffecteList.get(6).isSelect());
        // The two counts are set only when item 6 is selected; otherwise they stay at the bean's
        // defaults. Each of the adapter's two strings becomes 0 when empty and is parsed as an int
        // otherwise, so "" gives 0 and "3" gives 3.
        if(mAffecteList.get(6).isSelect()){
            String[] strings = affecteAdapter.getStrings();
            if(TextUtils.isEmpty(strings[0])){
                addThunderBean.setLzRysNum(0);
            }else {
                addThunderBean.setLzRysNum(Integer.parseInt(strings[0]));
            }
            if(TextUtils.isEmpty(strings[1])){
                addThunderBean.setLzRywNum(0);
            }else {
                addThunderBean.setLzRywNum(Integer.parseInt(strings[1]));
            }
        }
        setPic(addThunderBean);
        // The remarks text is sent through the FankuiType field.
        addThunderBean.setFankuiType(etRemarks.getText().toString());
        String json = new Gson().toJson(addThunderBean);
        // The whole bean goes out as a UTF-8 JSON body instead of form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post("https://api.example/flapi/thunderdisaster/addThunder")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType",DataCenter.getInstance().getUserType()+"")
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only onSuccess is handled. Code 1 shows a toast and closes the screen,
                        // code 3 triggers LoginOut, and any other code shows the server's message
                        // while keeping the form open.
                        SuccessBean bean = new Gson().fromJson(response.body(), SuccessBean.class);
                        if (bean.getCode() == 1) {
                            ToastUtils.showShortToast("上报成功");
                            finish();
                        } else if (bean.getCode() == 3) {
                            LoginOut.loginOut(ThunderReportActivity.this);
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 添加图片
     */
    private void addPhoto() {
        //弹出功能选择提示框
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        DialogUtils.showBottomSelectDialog(ThunderReportActivity.this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the gallery picker with a count of 1, and position 1 opens the
                // camera; both are launched through PictureSelectorConfig.
                if (position == 0) {//相册
                    selectPic(1);
                } else if (position == 1) {//相机
                    PictureSelectorConfig.takePicture(ThunderReportActivity.this);
                }
            }
        });
    }

    /**
     * 选择图片并压缩
     */
    private void selectPic(int count) {
        PictureSelectorConfig.initMultiConfig(this, count);
    }

    /**
     * 查看大图预览
     */
    private void viewPluImg(int position) {
        // Sends the whole photo list and the tapped index. onActivityResult acts only on
        // CHOOSE_REQUEST, so nothing is read back from request code 10.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private void refreshAdapter(List<LocalMedia> list) {
        // Each picked image is uploaded in its own request as the multipart field "file", using
        // the compressed path when one exists and the original path otherwise. Entries join
        // mPicList in the order their uploads succeed, and a failed upload only shows a message,
        // so that image never appears in the grid.
        for (LocalMedia localMedia : list) {
            if (localMedia.isCompressed()) {
                final String path = localMedia.getCompressPath();
                final File file = new File(path);
                // A fresh PhotoBean and final path are captured for each iteration, so every
                // callback fills and adds only its own image.
                final PhotoBean photoBean = new PhotoBean();
                OkGo.<String>post("https://api.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType",DataCenter.getInstance().getUserType()+"")
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                UpLoadBean bean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                if (bean.getCode() == 1) {
                                    photoBean.setPicPath(path);
                                    photoBean.setHoutai(bean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShortToast(bean.getMessage());
                                }
                            }
                        });
            } else {
                final String path = localMedia.getPath();
                final File file = new File(path);
                final PhotoBean photoBean = new PhotoBean();
                OkGo.<String>post("https://api.example/flapi/fileManager/uploadFile")
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType",DataCenter.getInstance().getUserType()+"")
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                UpLoadBean bean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                if (bean.getCode() == 1) {
                                    photoBean.setPicPath(path);
                                    photoBean.setHoutai(bean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShortToast(bean.getMessage());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and request codes other than CHOOSE_REQUEST are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(pictureList);
                    break;
            }
        }
    }

    private void initAffectData() {
        // The list is cleared first, so calling this again rebuilds the seven items instead of
        // appending a second set. Every new item starts unselected.
        mAffecteList.clear();
        String[] strings = {"电力中断", "通讯中断", "设备受损", "建筑损坏", "引起火灾", "引起爆炸", "人员伤亡"};
        for (int i = 0; i < strings.length; i++) {
            AffecteBean impactBean = new AffecteBean();
            impactBean.setName(strings[i]);
            mAffecteList.add(impactBean);
        }
    }

    public void setReportEnable() {
        // All three conditions must hold. For example, with name and address filled but no impact
        // selected, the button stays disabled.
        if (affectedNameFilled && affectedAddressFilled && affectedSelected) {
            tvReport.setEnabled(true);
        } else {
            tvReport.setEnabled(false);
        }
    }

    private void setPic(AddThunderBean addThunderBean) {
        //判断图片是否为空  为空设置空字符 否则拼接数据
        if (mPicList.size() != 0) {
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size() - 1) {
                    builder.append(mPicList.get(i).getHoutai());
                } else {
                    builder.append(mPicList.get(i).getHoutai() + "|");
                }
            }
            addThunderBean.setPic(builder.toString());
        } else {
            addThunderBean.setPic("");
        }
    }
}
