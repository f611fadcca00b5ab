/*
 * Scans QR codes with the camera or from a picked gallery image and, after a server check, opens
 * the matching detail screen. Camera results arrive in onScanQRCodeSuccess, and picked images are
 * decoded on a background thread in onActivityResult; both paths end in parseCode. parseCode
 * parses the text as JSON into qrBean and posts its id and type with the user's token and type;
 * the reply decides which activity opens. isChecking is set during that request so that camera
 * reads are ignored. The screen also has a flashlight toggle and an add button that leads to
 * search or a testing screen.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.SuperviseTestActivity;
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivityTwo;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.QRBean;
import com.zendarix.serviceplatform.bean.YZBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.ImageUtil;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QRActivity2 extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.ll_turn_on)
    LinearLayout llTurnOn;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.qr_view)
    ZXingView qrView;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    /**
     * Last code parsed by parseCode; the request callback reads its id and type when the reply
     * arrives.
     */
    QRBean qrBean;

    public static boolean isOpen;//是否打开手电筒

    /**
     * True while the server checks a code; codes read meanwhile are dropped, so one code sends one
     * request.
     */
    boolean isChecking;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The flag is static, so it is reset here for each new screen.
        isOpen = false;
        setWindowStatusBarColor(Color.BLACK);
        qrView.setDelegate(this);
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera and scanning restart each time the activity comes to the front. onPause releases
        // the camera.
        qrView.startCamera();
        qrView.showScanRect();// 显示扫描框
        // startSpot begins decoding frames; results come back through the delegate set in
        // initView.
        qrView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        qrView.stopCamera();
        // Stopping the camera turns the flashlight off, so the label and flag follow it.
        tvTurn.setText("打开手电");
        isOpen = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's own resources before the activity is torn down.
        qrView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.ll_turn_on, R.id.iv_back, R.id.ll_add, R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_turn_on:
                // isOpen mirrors the flashlight state, so each tap flips both the light and the
                // label.
                if (!isOpen) {
                    qrView.openFlashlight();
                    tvTurn.setText("关闭手电");
                    isOpen = true;
                } else {
                    qrView.closeFlashlight();
                    tvTurn.setText("打开手电");
                    isOpen = false;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // Fast repeat taps are ignored, so one tap opens one dialog or picker.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                } else {
                    add();
                }
                break;
            case R.id.tv_photo:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The picked image comes back in onActivityResult under REQUEST_IMAGE.
                    startActivityForResult(intent, REQUEST_IMAGE);
                }
                break;
        }

    }

    private void add() {
        // User type 1 picks one of two search kinds, passed to SearchActivity as type 1 or 2
        // together with the current year. Other user types go straight to TestingActivityTwo.
        if (DataCenter.getInstance().getUserType() == 1) {
            List<String> stringList = new ArrayList<>();
            stringList.add("被检单位");
            stringList.add("检测机构");
            DialogUtils.showBottomSelectDialog(this, stringList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {//被检单位
                        Intent intent = new Intent(QRActivity2.this, SearchActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("year", Calendar.getInstance().get(Calendar.YEAR));
                        QRActivity2.this.startActivity(intent);
                    } else if (position == 1) {//检测机构
                        Intent intent = new Intent(QRActivity2.this, SearchActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("year", Calendar.getInstance().get(Calendar.YEAR));
                        QRActivity2.this.startActivity(intent);
                    }
                }
            });
        } else {
            startActivity(new Intent(QRActivity2.this, TestingActivityTwo.class));
        }

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz confirms a camera read that is about to be checked.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Reads that arrive during a pending check only restart scanning; they are not parsed or
        // sent.
        if (!isChecking) {
            vibrate();
            parseCode(result);
        }
        // Scanning resumes after every result so that the next code can be read.
        qrView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShortToast("打开相机出错");
    }

    /**
     * Request code that ties the gallery pick to onActivityResult.
     */
    private int REQUEST_IMAGE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through with no action.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            final String picturePath;
            picturePath = ImageUtil.getImageAbsolutePath(this, data.getData());

            // Decoding a full image is slow, so it runs off the main thread. onPostExecute then
            // handles the text on the main thread, where parseCode can show toasts and start
            // activities.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(picturePath);
                }

                @Override
                protected void onPostExecute(String result) {
                    // An image with no readable code yields an empty result and a hint toast.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShortToast("请选择相关二维码进行扫描");
                    } else {
                        parseCode(result);
                    }
                }
            }.execute();
        }
    }

    public void parseCode(String code) {
        // A cheap text check before parsing: the code must mention id, name and type, otherwise a
        // hint is shown and no request is sent.
        if (code.contains("id") && code.contains("name") && code.contains("type")) {
            try {
                qrBean = new Gson().fromJson(code, QRBean.class);
            } catch (JsonSyntaxException e) {
                // Text that merely holds the three words, such as a web link, is not JSON.
                ToastUtils.showLongToast("请扫描相关二维码进行识别");
                return;
            }
            // Set just before the request. Both callbacks clear it, so camera scans are parsed
            // again once the server answers or fails.
            isChecking = true;
            OkGo.<String>post("https://api.service.example/flapi/subject/checkRight")
                    .headers("token", DataCenter.getInstance().getToken())
                    .headers("userType", "" + DataCenter.getInstance().getUserType())
                    .params("id", qrBean.getId())
                    .params("type", qrBean.getType())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            isChecking = false;
                            YZBean yzBean = new Gson().fromJson(response.body(), YZBean.class);
                            // Reply code 1 with data true opens a screen, and code 1 with data
                            // false shows an out-of-scope toast. Code 3 logs the user out, and any
                            // other code shows the server's message.
                            if (yzBean.getCode() == 1) {
                                if (yzBean.isData()) {
                                    // For user type 1, code type 2 opens SuperviseTestActivity and
                                    // type 3 opens SupervisionUnitActivity. For other user types
                                    // only type 3 is accepted, and it opens TestingActivity. The
                                    // id and type strings are parsed as integers, so a code of
                                    // {"id":"15","name":"a","type":"3"} read by a type 2 user
                                    // opens TestingActivity with companyId 15.
                                    if (DataCenter.getInstance().getUserType() == 1) {
                                        if (Integer.parseInt(qrBean.getType()) == 2) {
                                            Intent intent = new Intent(QRActivity2.this, SuperviseTestActivity.class);
                                            intent.putExtra("companyId", Integer.parseInt(qrBean.getId()));
                                            startActivity(intent);
                                        } else if (Integer.parseInt(qrBean.getType()) == 3) {
                                            Intent intent = new Intent(QRActivity2.this, SupervisionUnitActivity.class);
                                            intent.putExtra("companyId", Integer.parseInt(qrBean.getId()));
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showLongToast("请扫描相关二维码进行识别");
                                        }
                                    } else {
                                        if (Integer.parseInt(qrBean.getType()) == 3) {
                                            Intent intent = new Intent(QRActivity2.this, TestingActivity.class);
                                            intent.putExtra("companyId", Integer.parseInt(qrBean.getId()));
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showLongToast("请扫描相关二维码进行识别");
                                        }
                                    }

                                } else {
                                    ToastUtils.showLongToast("该单位不在管理范围内");
                                }
                            } else if (yzBean.getCode() == 3) {
                                LoginOut.loginOut(QRActivity2.this);
                            } else {
                                ToastUtils.showLongToast(yzBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure only the flag is reset; no message is shown, and the user
                            // can scan again.
                            isChecking = false;
                        }
                    });


        } else {
            ToastUtils.showLongToast("请扫描相关二维码进行识别");
        }

    }

    private void checkRight() {

    }


}
