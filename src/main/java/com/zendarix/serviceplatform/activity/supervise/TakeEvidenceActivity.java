/*
 * Lets the user record an on-site evidence report by choosing a unit, a scene date, photos,
 * reporter names and a remark, then submitting it. Each photo is uploaded as soon as it is chosen,
 * and only photos the server accepts enter mPicList, whose server values are later joined into the
 * report. The submit button's enabled state is recomputed from two flags: hasUnit, set by the unit
 * picker result and cleared by the remove icon, and hasReporter, recomputed on reporter-list
 * clicks. Submitting asks for confirmation first; report() then serializes a TakeEvidenceBean to
 * JSON and posts it with the session token and user type headers.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.InformantAdaprter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AddUnitBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TakeEvidenceBean;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TakeEvidenceActivity extends BaseActivity {

    /**
     * Request code for the unit picker started from rl_select_unit; onActivityResult matches it to
     * read the chosen unit back.
     */
    private static final int REQUEST_CODE_SELECT_CITY = 0x11;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_remove_unit)
    ImageView ivRemoveUnit;
    @BindView(R.id.rl_select_unit)
    RelativeLayout rlSelectUnit;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.persin_recycle)
    RecyclerView persinRecycle;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_etnum)
    TextView tvEtnum;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private Context mContext;
    /**
     * Holds only photos whose upload succeeded, each with its local path and the value the server
     * returned. The same list instance is given to the grid adapter, so adding to it and calling
     * notifyDataSetChanged is enough to show a new photo.
     */
    private ArrayList<PhotoBean> mPicList = new ArrayList<PhotoBean>();//图片数组
    private GridViewAdapter mGridViewAddImgAdapter;//GridView适配器
    /**
     * Shared with InformantAdaprter, which renders it in a three-column grid; setReporter reads it
     * directly when the report is built.
     */
    private ArrayList<String> mInformantList = new ArrayList<>();//举报人数组
    private InformantAdaprter informantAdaprter;
    /**
     * Together with hasReporter, this decides tvReport's enabled state, and each change to either
     * flag is followed by the same recomputation.
     */
    private boolean hasUnit = false;
    private boolean hasReporter = false;

    //选择时间等
    private TimePickerView pvTime;
    private int year, month, date1;

    /**
     * Tracks whether the remarks box has focus, so the keyboard-shown handler scrolls only when
     * the user is typing there.
     */
    private boolean focus = false;

    /**
     * Set only from the unit picker result; report() reads its name and id.
     */
    AddUnitBean.DataBean.RecordsBean addUnitBean;


    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // Defaults the scene date to today in the same yyyy/MM/dd text that report() later parses
        // back.
        Date date = new Date();
        tvDate.setText(getTime(date));
        initRecycle();
        initGridView();
        initTimePicker();
        initData();
        setEtListener();

    }

    /**
     * 初始化列表
     */
    private void initRecycle() {
        persinRecycle.setNestedScrollingEnabled(false);
        informantAdaprter = new InformantAdaprter(this, mInformantList);
        persinRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        persinRecycle.setAdapter(informantAdaprter);
        // Rechecks the reporter list after each item click. hasReporter becomes true if at least
        // one entry is non-empty: ["", "A"] gives true, while ["", ""] or an empty list gives
        // false.
        informantAdaprter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                boolean flag = false;
                if (mInformantList.size() != 0) {
                    for (int i = 0; i < mInformantList.size(); i++) {
                        if (!TextUtils.isEmpty(mInformantList.get(i))) {
                            flag = true;
                        }
                    }
                }
                hasReporter = flag;
                tvReport.setEnabled(hasUnit && hasReporter);
            }
        });
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        // Caps the photo grid at 20, the same limit used by the click handler and by the remaining
        // count passed to the album picker.
        mGridViewAddImgAdapter.setCount(20);
        gvPhoto.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
            @Override
            public void onClick(int position, int count) {
                // The last cell acts as the add button while fewer than 20 photos are held. Once
                // there are 20, the last cell is a photo and opens the viewer like any other cell.
                if (position == count - 1) {
                    if (mPicList.size() == 20) {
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
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        DialogUtils.showBottomSelectDialog(this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Allows only as many picks as slots remain. With 5 photos held, up to 15 can
                    // be selected.
                    selectPic(20 - mPicList.size());
                } else if (position == 1) {
                    PictureSelectorConfig.takePicture(TakeEvidenceActivity.this);

                }
            }
        });
    }

    private void selectPic(int count) {
        PictureSelectorConfig.initMultiConfig(this, count);
    }

    /**
     * 跳转点击查看大图页面
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // Passes the whole photo list and the tapped index so the viewer can open at that photo;
        // the result comes back under request code 10.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 添加图片后 上传并更新适配器 刷新界面
     */
    private void refreshAdapter(List<LocalMedia> list) {
        // Uploads each selected file on its own request. Because the responses arrive
        // asynchronously, photos are added in the order the server answers, which may differ from
        // the order they were selected.
        for (LocalMedia media : list) {
            // Uploads the compressed file when one exists; otherwise it uploads the original path.
            // Both branches then handle the response the same way.
            if (media.isCompressed()) {
                final String compressPath = media.getCompressPath();
                File file = new File(compressPath);
                PhotoBean photoBean = new PhotoBean();

                // Sends the file as a multipart field with the session token and user type
                // headers. Only onSuccess is handled here, so a request that fails never adds an
                // entry.
                OkGo.<String>post("https://platform.example/flapi/fileManager/uploadFile")     // 请求方式和请求url
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", "" + DataCenter.getInstance().getUserType())
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                UpLoadBean uploadBean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                // A code of 1 means the server accepted the file. The returned
                                // data is stored with the photo, and setPic later joins these
                                // values.
                                if (uploadBean.getCode() == 1) {
                                    //成功
                                    photoBean.setPicPath(compressPath);
                                    photoBean.setHoutai(uploadBean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();

                                } else {
                                    ToastUtils.showShortToast(uploadBean.getMessage());
                                }
                            }
                        });
            } else {
                final String path = media.getPath();
                File file = new File(path);
                PhotoBean photoBean = new PhotoBean();
                OkGo.<String>post("https://platform.example/flapi/fileManager/uploadFile")     // 请求方式和请求url
                        .headers("token", DataCenter.getInstance().getToken())
                        .headers("userType", "" + DataCenter.getInstance().getUserType())
                        .params("file", file)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                UpLoadBean uploadBean = new Gson().fromJson(response.body(), UpLoadBean.class);
                                if (uploadBean.getCode() == 1) {
                                    //成功
                                    photoBean.setPicPath(path);
                                    photoBean.setHoutai(uploadBean.getData());
                                    mPicList.add(photoBean);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShortToast(uploadBean.getMessage());
                                }
                            }
                        });
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current unit and photos stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CITY://选择单位返回
                    ivRemoveUnit.setVisibility(View.VISIBLE);
                    // The picker returns the unit as a Serializable extra named "unit". Its name
                    // replaces the placeholder, and the highlight color marks it as chosen.
                    addUnitBean = (AddUnitBean.DataBean.RecordsBean) data.getSerializableExtra("unit");
                    hasUnit = true;
                    tvReport.setEnabled(hasUnit && hasReporter);
                    tvUnit.setTextColor(getResources().getColor(R.color.weather_color));
                    tvUnit.setText(addUnitBean.getName());
                    break;
                // The picked media go straight to upload; the grid updates only when each upload
                // succeeds.
                case PictureConfig.CHOOSE_REQUEST://选择照片
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(list);

                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.title_back, R.id.iv_remove_unit, R.id.rl_select_unit, R.id.iv_select_date, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_remove_unit:
                //单位
                if (tvUnit.getText().toString().equals("点击添加单位")) {
                    return;
                }
                hasUnit = false;
                tvReport.setEnabled(hasUnit && hasReporter);
                ivRemoveUnit.setVisibility(View.GONE);
                tvUnit.setTextColor(getResources().getColor(R.color.font_hint_color));
                tvUnit.setText("点击添加单位");
                break;
            case R.id.rl_select_unit:
                // Opens the unit picker with type 1; the choice comes back through
                // onActivityResult under REQUEST_CODE_SELECT_CITY.
                Intent intent = new Intent(this, AddUnitTestActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
                break;
            case R.id.iv_select_date:
                pvTime.show();
                break;
            case R.id.tv_report:
                // Hides the keyboard and drops focus from the remarks box before the confirmation
                // dialog opens. report() runs only when the user confirms.
                hideSoftInput();
                etRemarks.clearFocus();
                DialogUtils.showOutDialog(this, "", "是否要提交现场取证", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        report();
                    }
                });
                break;
        }
    }

    private void report() {
        final TakeEvidenceBean etBean = new TakeEvidenceBean();
        // Relies on a unit having been chosen; the submit button is enabled only after the unit
        // picker has returned.
        etBean.setCompany(addUnitBean.getName());
        etBean.setCompanyId(addUnitBean.getId());

        etBean.setNote(etRemarks.getText().toString());
        // Converts the creation time to whole seconds since the epoch; for example, 5,250 ms gives
        // 5.
        etBean.setCreateTime((int) (System.currentTimeMillis() / 1000.0));
        // Turns the displayed yyyy/MM/dd text back into the scene date value through DateUtils.
        int d = DateUtils.getStringToDate(tvDate.getText().toString());
        etBean.setScencDate(d);
        setReporter(etBean);
        // With no photos, the pic field is left unset, and serializeNulls sends it as null; the
        // same applies to reporter when the list is empty.
        if (mPicList.size() == 0) {
            //不需要设置
        } else {
            //需要设置
            setPic(etBean);
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(etBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post("https://platform.example/flapi/sceneProve/addRecord")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        SuccessBean successBean = new Gson().fromJson(response.body(), SuccessBean.class);
                        // A code of 1 reports success and closes the screen. A code of 3 hands off
                        // to LoginOut. Any other code shows the server's message and keeps the
                        // form open.
                        if (successBean.getCode() == 1) {
                            //成功
                            ToastUtils.showShortToast("上报成功");
                            finish();
                        } else if (successBean.getCode() == 3) {
                            LoginOut.loginOut(TakeEvidenceActivity.this);
                        } else {
                            ToastUtils.showShortToast(successBean.getMessage());
                        }

                    }


                });
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // The picker runs from a fixed earliest date up to the current moment, and endDate is left
        // at now. Calendar months count from 0, so the 1 passed here is the second month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1880, 1, 23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tvDate.setText(time);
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

                    }
                })
                .build();

        // In dialog mode the picker uses this dialog, which is docked full width at the bottom
        // with a slide animation and a light dim.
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
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
                dialogWindow.setDimAmount(0.1f);//设置灰度
            }
        }
    }

    //将日期格式化为 yyyy/MM/dd 字符串
    private String getTime(Date date) {
        // Month and day are padded to two digits, so month 5, day 3 formats as yyyy/05/03;
        // report() parses this exact pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    private void hideSoftInput() {
        InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard can only be hidden through the window token of a focused view, so nothing
        // happens when no view has focus.
        if (getCurrentFocus() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void setEtListener() {
        //设置编辑框不能输入表情
        Utils.setEditTextEmojiFilter(etRemarks);

        //记录编辑框焦点
        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focus = hasFocus;
            }
        });

        //监听键盘弹出
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        if (focus) {
                            // Posting delays the scroll until after the current layout pass, so it
                            // uses the height after the keyboard has resized the screen. Focus is
                            // then requested again because fullScroll can move focus.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    etRemarks.requestFocus();
                                }
                            });

                        }
                    }

                    @Override
                    public void onKeyboardHide() {

                    }
                });

        //监听输入框文字个数
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  ab " displays 2/200.
                String con = etRemarks.getText().toString().trim();
                int length = con.length();
                tvEtnum.setText(length + "/200");
            }
        });

    }


    private void setReporter(TakeEvidenceBean etBean) {
        // An empty list leaves reporter unset. Otherwise the entries are joined with "|", with no
        // separator after the last one, and empty entries are kept: ["A", "B"] gives A|B, and
        // ["A", ""] gives A|.
        if (mInformantList.size() == 0) {
            //不需要设置
        } else {
            //需要设置
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < mInformantList.size(); i++) {
                if (i == mInformantList.size() - 1) {
                    builder.append(mInformantList.get(i));
                } else {
                    builder.append(mInformantList.get(i) + "|");
                }
            }
            etBean.setReporter(builder.toString());
        }
    }

    /**
     * Joins the server value of each uploaded photo with "|" in list order. Three photos give
     * a|b|c, where each letter is the value returned by one upload.
     */
    private void setPic(TakeEvidenceBean etBean) {
        if (mPicList.size() != 0) {
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size() - 1) {
                    builder.append(mPicList.get(i).getHoutai());
                } else {
                    builder.append(mPicList.get(i).getHoutai() + "|");
                }
            }
            etBean.setPic(builder.toString());
        } else {
            etBean.setPic("");
        }
    }


    private void initData() {
    }

    @Override
    protected int getContentViewId() {
        // Layout for this screen; it must contain every view id that
        // TakeEvidenceActivity_ViewBinding looks up.
        return R.layout.activity_take_evidence;
    }




}
