/*
 * Base for the app's activities that fixes the startup order, carries an argument Bundle across
 * launches and restarts, and registers each instance with AppManager. onCreate runs the
 * beforeViewCreate hook and lets StatusBaseActivity set the content view. It then sends the user
 * to SplashActivity unless the application status is 1. Otherwise it restores the Bundle, binds
 * views, and calls initView, AppManager registration and initViewLinstener in that order. The
 * openActivity helpers pass their Bundle under the same "data" key that onCreate reads back.
 */
package com.zendarix.serviceplatform.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zendarix.serviceplatform.MyApplication;
import com.zendarix.serviceplatform.activity.SplashActivity;
import com.zendarix.serviceplatform.utils.AppManager;

public abstract class BaseActivity extends StatusBaseActivity {
    /**
     * Arguments for this screen, read from the "data" key of the saved state or of the launching
     * Intent. Null when neither has one.
     */
    private Bundle bundle;
    public Context context;
    /**
     * Cleared by recreate so that the onDestroy of a restart keeps the AppManager entry, then set
     * back to true for later destroys.
     */
    boolean isRemove = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when present, so a null bundle leaves the key out and onCreate reads null
        // again on restore.
        if (bundle == null) return;
        outState.putBundle("data", bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can adjust the window or theme before
        // StatusBaseActivity calls setContentView.
        beforeViewCreate();
        super.onCreate(savedInstanceState);

        // Any status other than 1 restarts from the splash screen and returns before binding or
        // registration, so initView never runs on this instance.
        if (MyApplication.APP_STATUS != 1) {
            SplashActivity.startClearLastTask(this);
            return;
        }
        // Saved state takes priority over the Intent, so after a restore the Bundle kept by
        // onSaveInstanceState is used.
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("data");
        } else {
            bundle = getIntent().getBundleExtra("data");
        }
        context = this;
        // ButterKnife needs the content view that StatusBaseActivity.onCreate has already set, so
        // binding must follow super.onCreate.
        ButterKnife.bind(this);

        initView(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        initViewLinstener();
    }

    protected void beforeViewCreate() {

    }

    protected void initViewLinstener() {
    }

    protected abstract void initView(Bundle savedInstanceState) ;

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Acts only on API 21 and above. Exceptions from the window calls are printed and swallowed,
     * so callers get no failure signal.
     */
    public void setWindowStatusBarColor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
                setStatusBar(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setStatusBar(int cr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light background colors get dark status bar icons
            if (ColorUtils.calculateLuminance(cr) >= 0.5) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public void openActivity(Class c) {
        Intent intent = new Intent();
        intent.setClass(this, c);
        startActivity(intent);
    }


    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtra("data", pBundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtra("data", pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        startActivityForResult(new Intent(this, pClass), requestCode);
    }


    /**
     * Any broadcast delivered here recreates the activity through the recreate override below.
     */
    BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    @Override
    public void recreate() {
        // Marks the coming destroy as part of a restart, so onDestroy keeps the AppManager entry;
        // the new instance registers itself again in onCreate.
        super.recreate();
        isRemove = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting to true afterwards means only the destroy that follows a recreate is skipped.
        if (isRemove) {
            AppManager.getInstance().finishActivity(this);
        }
        isRemove = true;
    }
}
