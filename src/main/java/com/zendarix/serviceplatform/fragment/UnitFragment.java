/*
 * Fills a profile page from the stored login data, builds a QR code from it, and handles logout
 * and saving that code as an image. init parses the saved login JSON from DataCenter, fills the
 * text views and encodes a JSON QRBean into an 800-pixel bitmap on the calling thread. The
 * download click saves the bitmap only once it exists. Logout asks for confirmation, posts with
 * the stored token and moves to the login screen. saveBitmap writes a JPEG in an AsyncTask, then
 * adds the image to the media store and asks the scanner to index the file.
 */
package com.zendarix.serviceplatform.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.QRBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.FileUtils;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;

public class UnitFragment extends BaseFragment {


    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.app_introduce)
    TextView appIntroduce;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    /**
     * JSON text of the QRBean that the bitmap encodes.
     */
    String qrCode;
    File fileImage;
    /**
     * Stays null until init has encoded the code, or if encoding returned nothing; the download
     * click checks for that.
     */
    Bitmap bitmap;

    @Override
    public int setMainView() {
        return 0;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_unit;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        appIntroduce.setText("Version  " + FileUtils.getVersion(getContext()));
        // getLogin2 must hold login JSON with a data object. The company name is set without a
        // check, while each optional field below is set only when present, so a null keeps the
        // view's existing text.
        TestingLoginBean bean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
        tvUnitName.setText(bean.getData().getCompany());
        if (bean.getData().getCreditId() != null) {
            tvCode.setText(bean.getData().getCreditId());
        }
        if (bean.getData().getCharge() != null) {
            tvSafe.setText(bean.getData().getCharge());
        }
        if (bean.getData().getChargeTel() != null) {
            tvPhone.setText(bean.getData().getChargeTel());
        }
        QRBean qrBean = new QRBean();
        // The numeric company id becomes a string by concatenation; for example, 42 becomes "42".
        qrBean.setId(bean.getData().getCompanyId() + "");

        qrBean.setName(bean.getData().getCompany());
        qrBean.setType("3");
        // The QR content is the Gson JSON of the id, the name and the fixed type, so a reader
        // receives those three fields.
        qrCode = new Gson().toJson(qrBean);
        bitmap = QRCodeEncoder.syncEncodeQRCode(qrCode, 800);

        tvLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener passed last runs loginout; the argument before it is null.
                DialogUtils.showOutDialog(getContext(), "", "确定要退出登录吗", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginout();
                    }
                });
            }
        });
    }

    private void loginout() {
        OkGo.<String>post("https://service.example/flapi/member/logout")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SuccessBean bean = new Gson().fromJson(response.body(), SuccessBean.class);
                        // Code 1 and every code except 3 clear the login flag, open the login
                        // screen and finish the host activity; the catch-all branch also shows the
                        // server's message. Code 3 is handed to LoginOut instead.
                        if (bean.getCode() == 1) {
                            DataCenter.getInstance().setLogin(false);
                            startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                            // Finishing the host activity keeps back navigation from returning to
                            // this signed-in page.
                            getActivity().finish();
                        } else if (bean.getCode() == 3) {
                            LoginOut.loginOut(getActivityContext());
                        } else {
                            DataCenter.getInstance().setLogin(false);
                            startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                            getActivity().finish();
                            ToastUtils.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_download)
    public void onViewClicked() {
        if (bitmap != null) {
            saveBitmap(bitmap);
        } else {
            ToastUtils.showShortToast("二维码正在生成请稍后点击");
        }
    }

    /**
     * Replaces any earlier saved file in a fixed folder on external storage. It creates and opens
     * the file on the calling thread, then compresses the image in the background.
     */
    private void saveBitmap(final Bitmap bitmap) {
        // The application's context, since the page may be left before the background save ends.
        final Context context = getContext().getApplicationContext();
        // mkdirs' result is not checked, so a folder that cannot be made shows up later, when the
        // file is created.
        String path = Environment.getExternalStorageDirectory().getPath() + "/mPictures/";
        File fileFolder = new File(path);
        if (!fileFolder.exists())//如果文件夹不存在就创建文件夹
        {
            fileFolder.mkdirs();
        }
        // The file name starts with the user type, so each user type keeps its own file; for
        // example, a user type of 2 gives 2myCoce.jpg.
        fileImage = new File(path + DataCenter.getInstance().getUserType() + "myCoce.jpg");
        // Any earlier image is deleted first, so each save starts from a fresh file.
        if (fileImage.exists() && fileImage.isFile()) {//如果文件存在
            fileImage.delete();
        }
        try {
            if (!fileImage.exists()) {
                fileImage.createNewFile();
            }
            // Opening here means an open failure lands in the catch below. The stream is handed to
            // the task, which closes it.
            final FileOutputStream out = new FileOutputStream(fileImage);
            if (out != null) {
                // The raw AsyncTask passes Object results: doInBackground returns a Boolean, which
                // onPostExecute unboxes.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        // Quality 100 is the highest JPEG setting. Compression and closing run off
                        // the UI thread. The result says whether the whole image was written.
                        boolean saved = bitmap.compress(
                                Bitmap.CompressFormat.JPEG, 100, out);
                        // A failed flush or close counts as a failed save even when compress
                        // succeeded.
                        try {
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            saved = false;
                        }
                        return saved;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        // onPostExecute runs on the UI thread, after the background write has
                        // finished, so the toasts and the broadcast come after it.
                        if (!(Boolean) o) {
                            ToastUtils.showShortToast("二维码保存失败");
                            return;
                        }
                        // insertImage also stores the bitmap in the media store under the file's
                        // name, separately from the file written above.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                bitmap, fileImage.getName(), null);
                        // The scanner broadcast asks the system to index the saved file at its
                        // path.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(fileImage);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        ToastUtils.showShortToast("二维码保存成功\n路径:\n" + fileImage.getPath());

                    }
                }.execute(10);
            }
        } catch (Exception e) {
            // Reached when creating or opening the file fails. Failures in the background write
            // are reported in onPostExecute instead.
            e.printStackTrace();
            ToastUtils.showShortToast("二维码保存失败");
        }
    }
}
