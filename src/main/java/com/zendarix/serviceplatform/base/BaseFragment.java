/*
 * Base for the app's fragments. It inflates a root view and can reuse it, wraps a chosen child in
 * a multi-state VaryViewHelper, shows a progress dialog, and turns setUserVisibleHint calls into
 * lazy-init and visibility callbacks. onCreateView inflates getContentLayout when needed, binds
 * views and calls init. For a new view that is already visible, it fires onLazyInitView once and
 * then onFragmentVisibleChange(true). The visibility flags and rootView are shared by
 * setUserVisibleHint and onCreateView. initVariable resets them on create and destroy.
 */
package com.zendarix.serviceplatform.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendarix.serviceplatform.varyviewhepler.CallViewHelper;
import com.zendarix.serviceplatform.varyviewhepler.VaryViewHelper;

public abstract class BaseFragment extends Fragment implements CallViewHelper {


    /**
     * True until onLazyInitView has run once in the current fragment lifetime; initVariable sets
     * it back to true.
     */
    private boolean isFirstVisible;

    /**
     * Tracks the last visibility reported to onFragmentVisibleChange, so a hide is reported only
     * after a show.
     */
    private boolean isFragmentVisible;

    protected View rootView;
    /**
     * When true (the default from initVariable), onCreateView keeps an existing rootView instead
     * of inflating again. Subclasses turn this off through reuseView.
     */
    private boolean isReuseView;
    Unbinder unbinder;
    /**
     * Id of the child that becomes the data view of the multi-state helper; 0 means no helper is
     * built.
     */
    public abstract int setMainView();

    VaryViewHelper mVaryViewHelper;

    ProgressDialog loginPd;

    TextView tv_fail;


    /**
     * The hint can arrive before the view exists. It is then only recorded, and onCreateView
     * replays it after inflating, binding and init.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        // Lazy init runs before the visible callback, so onFragmentVisibleChange(true) can rely on
        // it having run.
        if (isFirstVisible && isVisibleToUser) {
            onLazyInitView();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Every visible hint is reported, even when the fragment is already visible. A hidden hint
        // is reported only on a change from visible to hidden.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate and onDestroy across configuration changes, so the
        // flags persist between onCreateView calls. rootView persists only while it stays attached
        // to the same activity (see onDetach).
        setRetainInstance(true);
        initVariable();
        simple_name = getClass().getSimpleName();
    }

    protected String simple_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Remembers the view from before this call, so the check below can tell a newly inflated
        // view from a kept one.
        View reused = rootView;
        // With reuse on, a kept rootView is returned again without inflating. With reuse off,
        // every call inflates a new view.
        if (isReuseView) {
            if (rootView == null) {
                setView(inflater, container);
            }
        } else {
            setView(inflater, container);
        }
        // Binding and init run on every call, even for a kept view, so init must tolerate running
        // again on the same views.
        unbinder = ButterKnife.bind(this, rootView);
        init(rootView, savedInstanceState);
        // Runs for a newly inflated view after binding and init, so lazy init in subclasses can
        // already use the bound views and the multi-state helper.
        if (rootView != reused && getUserVisibleHint()) {
            if (isFirstVisible) {
                onLazyInitView();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
        return rootView;
    }

    private void setView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with attachToRoot false, so the fragment manager attaches it to container
        // itself.
        rootView = inflater.inflate(getContentLayout(), container, false);
        createMainView(rootView);
    }

    private void createMainView(View view) {
        // A 0 id skips the helper. An id not found in the layout also leaves mVaryViewHelper null,
        // which the show methods below tolerate.
        if (setMainView() == 0) return; //无需创建多状态视图
        View ll_main = view.findViewById(setMainView());
        if (ll_main != null) {
            mVaryViewHelper = new VaryViewHelper.Builder()
                    .setDataView(ll_main)
                    .setRefreshListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        if (tv_fail != null) {
            tv_fail.setText(des);
        }
    }

    public void showError()
    {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showErrorView();
        }
    }

    @Override
    public void endProgress() {
        // Uses cancel, so the cancel listener set in starProgress also runs. With no dialog, or
        // with a hidden one, the call does nothing.
        if (loginPd != null && loginPd.isShowing())
            loginPd.cancel();
    }

    @Override
    public void starProgress(String str) {

        // One dialog per fragment, reused while it stays on one activity. Null or empty text uses
        // the default message, and a call while it is showing only updates the message.
        if (loginPd == null) {
            loginPd = new ProgressDialog(getContext());
            loginPd.setCanceledOnTouchOutside(false);
        }
        loginPd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
            }
        });
        loginPd.setMessage(TextUtils.isEmpty(str) ? "请求中,请稍后..." : str);

        loginPd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
            }
        });
        if (!loginPd.isShowing()) {
            loginPd.show();

        }
    }

    @Override
    public String getSimpleName() {
        // Class simple name captured in onCreate; null before onCreate has run.
        return simple_name;
    }

    @Override
    public VaryViewHelper getViewHeleper() {
        return mVaryViewHelper;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }
    public void netError() {
    }
    /**
     * initVariable sets this back to true in onCreate and onDestroy, so a call made before
     * super.onCreate is overwritten. Call it after that and before onCreateView to affect the next
     * inflation.
     */
    protected void reuseView(boolean reuseView) {
        isReuseView = reuseView;
    }

    /**
     * Same launch helpers as BaseActivity, built on getContext. The Bundle goes under "data", the
     * key that BaseActivity.onCreate reads.
     */
    public void openActivity(Class c) {
        Intent intent = new Intent();
        intent.setClass(getContext(), c);
        startActivity(intent);
    }


    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getContext(), pClass);
        if (pBundle != null) {
            intent.putExtra("data", pBundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(getContext(), pClass);
        if (pBundle != null) {
            intent.putExtra("data", pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        startActivityForResult(new Intent(getContext(), pClass), requestCode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views stay bound until the fragment itself is destroyed. initVariable then resets the
        // visibility flags, the view and the reuse setting, so a new onCreate starts over.
        if (unbinder != null) {
            unbinder.unbind();
        }
        initVariable();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // A retained instance outlives its activity. The view and the dialog were built with that
        // activity's context, so the next activity gets new ones.
        rootView = null;
        loginPd = null;
    }

    /**
     * Shared reset for onCreate and onDestroy: lazy init pending, not visible, no view, reuse on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    protected void onLazyInitView() {

    }

    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Layout inflated into rootView. It must contain the setMainView id, when that id is non-zero,
     * for the helper to be built.
     */
    protected abstract int getContentLayout();

    protected abstract void init(View root, Bundle savedInstanceState);
}
