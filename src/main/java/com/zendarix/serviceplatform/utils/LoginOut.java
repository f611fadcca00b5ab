package com.zendarix.serviceplatform.utils;

import android.content.Context;
import android.content.Intent;

import com.zendarix.serviceplatform.MyApplication;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;
import com.zendarix.serviceplatform.data.DataCenter;

/**
 * The server answered code 3 (token invalid or expired): clears the stored login, closes every
 * screen and opens the login screen on a fresh task.
 */
public class LoginOut {

    public static void loginOut(Context context) {
        DataCenter.getInstance().setLogin(false);
        DataCenter.getInstance().setToken("");
        ToastUtils.showShortToast("登录失效，请重新登录");
        AppManager.getInstance().finishAllActivity();
        Context from = context != null ? context : MyApplication.getInstance();
        Intent intent = new Intent(from, LoginActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }
}
