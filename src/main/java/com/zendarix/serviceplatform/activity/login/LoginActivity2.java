/*
 * Runs the login screen: when DataCenter already holds a login it skips straight to a main screen;
 * otherwise it loads a captcha image, watches the three text fields and, on every resume, checks
 * storage, camera and fine location permissions before requiring that location be switched on.
 * checkPermission, onRequestPermissionsResult and the overlay's open button share the three
 * should-request flags and missingPermissions to decide between prompting and sending the user to
 * settings. The user picks one of three organisation types, which sets usertype, and the login
 * button is enabled only when name, password and captcha are non-empty and a type is chosen. Login
 * posts the form to one of two endpoints chosen by usertype. A reply with code 1 saves the session
 * in DataCenter and opens MainActivity or Main2Activity.
 */
package com.zendarix.serviceplatform.activity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.MyApplication;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.Main2Activity;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.SuperviseLoginBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.FileUtils;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.StorageTools;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.zendarix.serviceplatform.view.dialog.ConfirmDialog;
import com.zendarix.serviceplatform.view.dialog.PopwindowList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class LoginActivity2 extends BaseActivity {

    /**
     * Request code for the runtime permission prompt; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * Request code for the app details settings screen opened by jumpToSettingsPermission.
     */
    private static final int REQUEST_CODE_PERMISSIONS_SETTING = 110;
    @BindView(R.id.app_introduce)
    TextView appIntroduce;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select_type)
    RelativeLayout rlSelectType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.login_protocol)
    TextView loginProtocol;
    private RelativeLayout rl_permission_storage;
    private RelativeLayout rl_permission_camera;
    private RelativeLayout rl_permission_location;
    /**
     * Permissions that the latest checkPermission run found missing; the overlay button passes
     * them to requestPermissions. Null until the first check on API 23 and up.
     */
    private ArrayList<String> missingPermissions;
    private RelativeLayout rl_dialog;
    /**
     * True while the storage permission may still be prompted for. It is cleared when the
     * permission is granted, or when a denial comes back without a rationale, and nothing here
     * sets it back to true.
     */
    private boolean storagePermissionShouldRequest = true;
    /**
     * Same rule as the storage flag, for CAMERA.
     */
    private boolean cameraPermissionShouldRequest = true;
    /**
     * Same rule as the storage flag, for ACCESS_FINE_LOCATION.
     */
    private boolean findLoactionPermissionShouldRequest = true;
    /**
     * When true, the overlay button goes straight to the settings screen instead of prompting.
     */
    private boolean permissionDenied = false;
    /**
     * Request code for the system location settings screen opened from the GPS dialog.
     */
    private static final int REQUEST_CODE_LOCATION = 21;
    /**
     * Kept so requireGps can tell whether its dialog is already showing.
     */
    private ConfirmDialog gpsDialog;
    /**
     * Becomes true once an organisation type is picked; it is one of the four conditions
     * setLoginEnable requires.
     */
    boolean isSelect = false;
    private String imagePath;
    private String mPictureDicmDir;

    public LoginActivity2() {

        // Resolved through the application instance because the activity has no usable context
        // while it is still being constructed.
        mPictureDicmDir = StorageTools.getStorageDirectory(MyApplication.getInstance(), Environment.DIRECTORY_DCIM, false).getPath();
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        appIntroduce.setText("Version  " + FileUtils.getVersion(this));

        // With a saved session the screen routes by stored user type: 1 and 2 open MainActivity, 3
        // opens Main2Activity, and any other value opens nothing. The activity is finished in
        // every case.
        if (DataCenter.getInstance().isLogin()) {
            if ((DataCenter.getInstance().getUserType() == 1) || (DataCenter.getInstance().getUserType() == 2)  ) {
                startActivity(new Intent(this, MainActivity.class));
            } else if (DataCenter.getInstance().getUserType() == 3) {
                startActivity(new Intent(this, Main2Activity.class));
            }
            finish();
        }

        // Looks up the permission overlay views by id, since these are not covered by @BindView.
        initView();

        // Loads the first captcha image; tapping the image calls this again to get a fresh one.
        getValidateCode();

        initEtListener();
    }

    /**
     * Posts to the captcha endpoint and shows the returned bitmap in ivCode. Only success is
     * handled, so after a failed request the previous image, if any, stays.
     */
    public void getValidateCode()
    {
        OkGo.<Bitmap>post("https://service.example/flapi/general/getValidateCode")
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {

                        ivCode.setImageBitmap(response.body());

                    }
                });

    }

    /**
     * Strips emoji from the name field and re-runs setLoginEnable after every edit of the name,
     * captcha or password, so the button state always follows the fields.
     */
    private void initEtListener() {
        Utils.setEditTextEmojiFilter(etName);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginEnable();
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
                setLoginEnable();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginEnable();
            }
        });
    }
    /**
     * Example: name "a", password "b" and an empty captcha give length3 = 0, so the button stays
     * disabled even when a type is selected.
     */
    private void setLoginEnable() {
        int length1 = etName.getText().toString().length();
        int length3 = etCode.getText().toString().length();
        int length2 = etPassword.getText().toString().length();
        login.setEnabled(length1 > 0 && length2 > 0 && length3 > 0 && isSelect);
    }
    private void initView() {

        rl_dialog = findViewById(R.id.rl_dialog);
        rl_permission_storage = findViewById(R.id.rl_permission_storage);
        rl_permission_camera = findViewById(R.id.rl_permission_camera);
        rl_permission_location = findViewById(R.id.rl_permission_loction);

        // The overlay's open button either prompts for the missing permissions or sends the user
        // to settings, depending on the flags.
        findViewById(R.id.tv_open_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. While any permission can still be prompted for, the system
                // dialog is shown for the list `missingPermissions`. Once none can be, only the app settings
                // screen can grant them.
                if (permissionDenied) {
                   jumpToSettingsPermission();
                } else if (storagePermissionShouldRequest
                        || cameraPermissionShouldRequest
                        || findLoactionPermissionShouldRequest) {
                    // `missingPermissions` is rebuilt by checkPermission() in onResume, so it lists exactly the
                    // permissions still missing when this dialog is visible.
                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]));
                    // Hides the overlay while the system prompt is up; onRequestPermissionsResult
                    // or the next onResume shows it again if anything is still missing.
                    showPermissionDialog(false);
                } else {
                    jumpToSettingsPermission();
                }
            }
        });

        // Closing the overlay asks for confirmation before finishing the activity.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });
    }



    /**
     * Opens this app's details page in system settings, identified by a package: URI; the next
     * onResume re-checks whatever the user changed there.
     */
    private void jumpToSettingsPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE_PERMISSIONS_SETTING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
    }

    private void showPermissionDialog(boolean show) {
        // Shows or hides the whole overlay; checkPermission toggles the per-permission rows inside
        // it.
        rl_dialog.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Below API 23 permissions are granted at install, so only location being on is checked. From
     * API 23, each of the three permissions is tested in turn: a missing one is added to
     * missingPermissions and its row shown, and a granted one hides its row and clears its
     * should-request flag. The overlay is shown if anything is missing, and requireGps runs only
     * when nothing is.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            missingPermissions = new ArrayList<>();
            boolean hasPermission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (!hasPermission) {
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                rl_permission_storage.setVisibility(View.VISIBLE);
            } else {
                rl_permission_storage.setVisibility(View.GONE);
                storagePermissionShouldRequest = false;
            }


            boolean hasPermission2 = hasPermission(Manifest.permission.CAMERA);
            if (!hasPermission2) {
                missingPermissions.add(Manifest.permission.CAMERA);
                rl_permission_camera.setVisibility(View.VISIBLE);
            } else {
                rl_permission_camera.setVisibility(View.GONE);
                cameraPermissionShouldRequest = false;
            }

            boolean hasPermission5 = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasPermission5) {
                missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                rl_permission_location.setVisibility(View.VISIBLE);
            } else {
                rl_permission_location.setVisibility(View.GONE);
                findLoactionPermissionShouldRequest = false;
            }
            // Stores true in DataCenter when none of the three can still be prompted for, for
            // example when all are granted, or when each is granted or was denied without a
            // rationale.
            DataCenter.getInstance().setPermissionDenied(!(storagePermissionShouldRequest
                    || cameraPermissionShouldRequest
                    || findLoactionPermissionShouldRequest));
            showPermissionDialog(!missingPermissions.isEmpty());
            if (missingPermissions.isEmpty()) {
                requireGps();
            }
        } else {
            requireGps();
        }
    }

    /**
     * Confirmation dialog with the leave message: the second click listener finishes the activity,
     * while the first click listener and the dismiss listener do nothing.
     */
    private void showFinishDialog() {

        DialogUtils.showConfirmDialog(this, "", getResources().getString(R.string.leave), getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

    }

    /**
     * When location is off, this asks the user to enable it. Cancelling finishes the activity. If
     * it is still off on return, onResume asks again, unless the dialog is still open.
     */
    private void requireGps() {
        // Without the isShowing check, each resume while location is off would stack another
        // dialog on top of the first.
        if (!Utils.isLocationEnabled(this) && (gpsDialog == null || !gpsDialog.isShowing())) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setTitle(getString(R.string.tip));
            builder.setContent("请打开GPS");
            builder.setPositiveButton(getString(R.string.certain), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, REQUEST_CODE_LOCATION);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            gpsDialog = builder.create();
            gpsDialog.show();
        }
    }

    /**
     * Asks the system for the given permissions under REQUEST_CODE_PERMISSIONS, the code that
     * onRequestPermissionsResult filters on.
     */
    public void requestPermissions(String[] permissionArray) {
        ActivityCompat.requestPermissions(this, permissionArray, REQUEST_CODE_PERMISSIONS);
    }

    /**
     * Valid only from API 23; checkPermission calls it only inside its SDK check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For each denied result, clears that permission's should-request flag when the system will no
     * longer show a rationale, which is the case once the user has refused for good, and sets
     * allGranted to false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean allGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        storagePermissionShouldRequest = false;
                    }
                    allGranted = false;
                }

                if (Manifest.permission.CAMERA.equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        cameraPermissionShouldRequest = false;
                    }
                    allGranted = false;
                }
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        findLoactionPermissionShouldRequest = false;
                    }
                    allGranted = false;
                }

                // This check sits inside the loop, so after the first denial checkPermission runs
                // on that entry and on every entry after it. For example, results granted, denied,
                // denied re-check at index 1 and at index 2. When all are granted it is not called
                // here.
                if (!allGranted) {
                    checkPermission();
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout for this screen; it must contain every id bound in LoginActivity2_ViewBinding and
        // looked up in initView.
        return R.layout.activity_login2;
    }


    /**
     * Handles the four bound click targets; the binding wraps each one in a debouncing listener.
     */
    @OnClick({R.id.login_protocol, R.id.rl_select_type, R.id.iv_code, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_protocol:
                // Ignores the tap when NoFastClickUtils reports it came too soon after the
                // previous one.
                if (!NoFastClickUtils.isFastClick()) {
                    startActivity(new Intent(this, UserTermsActivity.class));
                }
                break;
            case R.id.rl_select_type:
                chooseOrganization();
                break;
            case R.id.iv_code:
                getValidateCode();
                break;
            case R.id.login:
                hideSoftInput();
                // Types 2 and 3 log in through TestingLogin's member endpoint, and type 1 goes to
                // SuperviseLogin. A disabled view receives no clicks and the button is enabled
                // only after a type is picked, so usertype is 1 to 3 here.
                if(usertype == 2 || usertype == 3)
                {
                    TestingLogin();
                }else
                    {
                        SuperviseLogin();
                    }
                break;
        }
    }

    /**
     * Organisation type picked in chooseOrganization, from 1 to 3; it is sent as the usertype
     * header and stored in DataCenter after login.
     */
    private int usertype;
    /**
     * Posts name, password and captcha as form fields with usertype as a header, then parses the
     * reply into SuperviseLoginBean. Code 1 means success: the raw reply, login flag, token, user
     * type and username go into DataCenter, and the user is routed the same way as a saved
     * session. Any other code shows the server's message. Only success callbacks are handled.
     */
    private void SuperviseLogin()
    {
        OkGo.<String>post("https://service.example/flapi/user/login")
                .headers("usertype",usertype+"")
                .params("name", etName.getText().toString())
                .params("pwd", etPassword.getText().toString())
                .params("captcha", etCode.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String returnJson = response.body();
                        SuperviseLoginBean loginBean = new Gson().fromJson(returnJson, SuperviseLoginBean.class);

                        if(loginBean.getCode() == 1)
                        {
                            DataCenter.getInstance().setLogin1(returnJson);
                            DataCenter.getInstance().setLogin1(response.body());
                            DataCenter.getInstance().setLogin(true);
                            DataCenter.getInstance().setToken(loginBean.getData().getToken());
                            DataCenter.getInstance().setUserType(usertype);
                            DataCenter.getInstance().setUser(loginBean.getData().getUsername());


                            // Same routing as in initView: 1 or 2 opens MainActivity, 3 opens
                            // Main2Activity, then this screen closes.
                            if ((DataCenter.getInstance().getUserType() == 1) || (DataCenter.getInstance().getUserType() == 2) ) {
                                startActivity(new Intent(LoginActivity2.this, MainActivity.class));
                            } else if (DataCenter.getInstance().getUserType() == 3) {
                                startActivity(new Intent(LoginActivity2.this, Main2Activity.class));
                            }
                            finish();
                        }else
                        {
                            ToastUtils.showShortToast(loginBean.getMessage());
                        }


                    }
                });
    }
    /**
     * Same flow as SuperviseLogin, but against the member login endpoint. It parses into
     * TestingLoginBean and stores the raw reply with setLogin2 instead of setLogin1.
     */
    private void TestingLogin()
    {
        OkGo.<String>post("https://service.example/flapi/member/login")
                .headers("usertype",usertype+"")
                .params("name", etName.getText().toString())
                .params("pwd", etPassword.getText().toString())
                .params("captcha", etCode.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String returnJson = response.body();
                        TestingLoginBean loginBean = new Gson().fromJson(returnJson, TestingLoginBean.class);

                        if(loginBean.getCode() == 1)
                        {
                            DataCenter.getInstance().setLogin2(returnJson);
                            DataCenter.getInstance().setLogin(true);
                            DataCenter.getInstance().setToken(loginBean.getData().getToken());
                            DataCenter.getInstance().setUserType(usertype);

                            DataCenter.getInstance().setUser(loginBean.getData().getUsername());
                            DataCenter.getInstance().setToken(loginBean.getData().getToken());
                            DataCenter.getInstance().setLogin(true);
                            DataCenter.getInstance().setUserType(usertype);



                            if ((DataCenter.getInstance().getUserType() == 1) || (DataCenter.getInstance().getUserType() == 2)) {
                                startActivity(new Intent(LoginActivity2.this, MainActivity.class));
                            } else if (DataCenter.getInstance().getUserType() == 3) {
                                startActivity(new Intent(LoginActivity2.this, Main2Activity.class));
                            }
                            finish();
                        }else
                        {
                            ToastUtils.showShortToast(loginBean.getMessage());
                        }


                    }
                });

    }

    /**
     * Shows a three-entry type list anchored to rlSelectType. Picking position 0, 1 or 2 sets
     * usertype to 1, 2 or 3, fills tvType, marks a type as selected and re-evaluates the login
     * button.
     */
    private void chooseOrganization() {

        ArrayList<String> coustomerTypeList = new ArrayList<>();
        coustomerTypeList.add("气象主管机构");
        coustomerTypeList.add("防雷检测资质单位");
        coustomerTypeList.add("防雷单位");

        PopwindowList popwindowList = new PopwindowList(this, coustomerTypeList);
        popwindowList.getFocus();

        if (popwindowList.isshow()) {
            popwindowList.dissmis();
        } else {
            popwindowList.show(rlSelectType);
            popwindowList.setOnClickMenuItemListener(new PopwindowList.OnClickMenuItemListener() {
                @Override
                public void onMenuItemClick(int position) {

                    if (position == 0) {
                        tvType.setText("气象主管机构");
                        usertype = 1;
                        isSelect = true;
                        setLoginEnable();
                    } else if (position == 1) {
                        tvType.setText("防雷装置检测资质单位");
                        usertype = 2;
                        isSelect = true;
                        setLoginEnable();
                    } else if (position == 2) {
                        tvType.setText("防雷单位");
                        usertype = 3;
                        isSelect = true;
                        setLoginEnable();
                    }

                }
            });
        }
    }


    /**
     * Hides the keyboard for whichever view has focus before the login request starts.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
