package com.zendarix.serviceplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zendarix.serviceplatform.MyApplication;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;

/**
 * The launcher. Marks the app as started (MyApplication.APP_STATUS = 1), opens the login screen,
 * which goes on by itself to the home screen when a login is stored, and closes. It is not a
 * BaseActivity, whose start-up check would send it back to itself.
 */
public class SplashActivity extends AppCompatActivity {

    /** Starts the splash on a fresh task, clearing the stale one the caller belongs to. */
    public static void startClearLastTask(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.APP_STATUS = 1;
        startActivity(new Intent(this, LoginActivity2.class));
        finish();
    }
}
