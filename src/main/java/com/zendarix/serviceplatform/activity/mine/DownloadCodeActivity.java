/*
 * Decides in initView whether an organisation code exists: only user type 2 with a stored
 * member/login reply gets one. The code is encoded once, synchronously, into bitmap, which is both
 * shown on screen and what the download tap saves to external storage. Other accounts see a
 * message, with the image and the button hidden.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.QRBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;

import java.io.File;

/**
 * 下载二维码: the logged-in testing organisation's own QR code ({id, name, type "2"} from the stored
 * member/login reply, the type QRActivity2 opens as a testing organisation), shown and saved as an
 * image on tap, as UnitFragment does for a unit. A regulator has no organisation code.
 */
public class DownloadCodeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Null until initView encodes the code, and stays null for accounts without one.
     */
    Bitmap bitmap;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Failing either check gives the message, so a type-2 user with no stored login reply is
        // treated like a regulator.
        if (DataCenter.getInstance().getUserType() != 2 || TextUtils.isEmpty(DataCenter.getInstance().getLogin2())) {
            tvName.setText("气象主管机构账号没有机构二维码");
            ivCode.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            return;
        }
        TestingLoginBean bean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
        tvName.setText(bean.getData().getCompany());
        QRBean qrBean = new QRBean();
        // companyId goes in as text, so the id in the code is a string.
        qrBean.setId(bean.getData().getCompanyId() + "");
        qrBean.setName(bean.getData().getCompany());
        qrBean.setType("2");
        // Encoded on the main thread at size 800 before the screen is shown; the JSON of qrBean is
        // the code's whole content.
        bitmap = QRCodeEncoder.syncEncodeQRCode(new Gson().toJson(qrBean), 800);
        ivCode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.title_back, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_download:
                // bitmap is set in initView and the button is hidden when it is not, so this toast
                // appears only if encoding returned null.
                if (bitmap != null) {
                    saveBitmap();
                } else {
                    ToastUtils.showShortToast("二维码正在生成请稍后点击");
                }
                break;
        }
    }

    /** Writes <external>/mPictures/<userType>myCoce.jpg and toasts the path, or that it failed. */
    private void saveBitmap() {
        // Example: user type 2 saves to <external storage>/mPictures/2myCoce.jpg; the name starts
        // with the user type, so a repeat save reuses the same path.
        File fileFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/mPictures/");
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File fileImage = Utils.saveBitmapFile(bitmap, fileFolder.getPath() + "/" + DataCenter.getInstance().getUserType() + "myCoce.jpg");
        if (fileImage == null) {
            ToastUtils.showShortToast("二维码保存失败");
            return;
        }
        ToastUtils.showShortToast("二维码保存成功\n路径:\n" + fileImage.getPath());
    }
}
