/*
 * Three public entry points all lead to show, which uses the application context so callers need
 * no Activity. The resource overload resolves its string first.
 */
package com.zendarix.serviceplatform.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.zendarix.serviceplatform.MyApplication;

/**
 * Toasts without a Context: they are shown through the application. Empty texts show nothing.
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(@StringRes int resId) {
        show(MyApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), text, duration).show();
    }
}
