/*
 * Activity base that sets the subclass's content view and provides the CallViewHelper hooks: a
 * multi-state VaryViewHelper around a chosen view and a reusable progress dialog. onCreate sets
 * the layout before looking up the setMainView id, so the helper is built only after the view
 * exists. BaseActivity runs its own setup on top of this onCreate.
 */
package com.zendarix.serviceplatform.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendarix.serviceplatform.varyviewhepler.CallViewHelper;
import com.zendarix.serviceplatform.varyviewhepler.VaryViewHelper;

public abstract class StatusBaseActivity extends AppCompatActivity implements CallViewHelper {
    protected abstract int getContentViewId();

    protected String simpleName;

    TextView tv_fail;



    /**
     * Id of the view the helper wraps; 0 skips the helper.
     */
    protected abstract int setMainView() ;

    VaryViewHelper mVaryViewHelper;

    ProgressDialog loginPd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        createMainView();
        simpleName = getClass().getSimpleName();
    }

    private void createMainView() {
        // An id missing from the layout also leaves mVaryViewHelper null, and showFail then only
        // updates tv_fail when that is set.
        if (setMainView() == 0) return; //无需创建多状态视图
        View ll_main = findViewById(setMainView());
        if (ll_main != null) {
            mVaryViewHelper = new VaryViewHelper.Builder()
                    .setDataView(ll_main)
                    .setRefreshListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Retry taps on the helper's views call netError, which is empty here.
                            netError();
                        }
                    })
                    .build();
        }

    }
    @Override
    public void showFail(String des) {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showFailView();
        }
        if (tv_fail!=null)
        tv_fail.setText(des);
    }


    @Override
    public VaryViewHelper getViewHeleper() {
        return mVaryViewHelper;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }

    public void netError()
    {
    }
    @Override
    public void endProgress() {
        // With no dialog, or with a hidden one, the call does nothing.
        if (loginPd != null && loginPd.isShowing())
            loginPd.cancel();
    }

    @Override
    public void starProgress(String str) {

        // One dialog per activity, created on first use. Null or empty text shows the default
        // message, and a call while the dialog is showing only changes the message.
        if (loginPd == null) {
            loginPd = new ProgressDialog(this);
            loginPd.setCanceledOnTouchOutside(false);
        }
        loginPd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
            }
        });
        loginPd.setMessage(TextUtils.isEmpty(str) ? "请求中,请稍候+..." : str);

        loginPd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
            }
        });
        if (!loginPd.isShowing()) {
            loginPd.show();

        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
