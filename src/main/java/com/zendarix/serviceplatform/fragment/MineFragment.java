/*
 * Shows the user's name and a role label taken from DataCenter, and routes taps on six rows. Five
 * rows open detail screens, and the sixth opens a logout confirmation. Confirming calls loginout,
 * which posts to one of two logout endpoints chosen by user type. On code 1 or an unexpected code
 * it clears the login flag, opens LoginActivity2 and finishes the host activity; code 3 is handed
 * to LoginOut.loginOut instead. Taps reach onViewClicked through the debouncing listeners set up
 * in MineFragment_ViewBinding.
 */
package com.zendarix.serviceplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;
import com.zendarix.serviceplatform.activity.mine.AboutActivity;
import com.zendarix.serviceplatform.activity.mine.DownloadCodeActivity;
import com.zendarix.serviceplatform.activity.mine.MonitoringResultsActivity;
import com.zendarix.serviceplatform.activity.mine.PersonalActivity;
import com.zendarix.serviceplatform.activity.mine.UDEPublicActivity;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rl_jiancejieguo)
    RelativeLayout rlJiancejieguo;
    @BindView(R.id.rl_buliangjilu)
    RelativeLayout rlBuliangjilu;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_loginout)
    RelativeLayout rlLoginout;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Only the name and role label are set here; ivAvatar and tvUnit keep whatever the layout
        // provides.
        tvName.setText(DataCenter.getInstance().getUser());
        // User types 2 and 1 each get a fixed label; any other value leaves tvType showing its
        // layout text.
        if (DataCenter.getInstance().getUserType() == 2) {
            tvType.setText("防雷检测资质单位");
        } else if (DataCenter.getInstance().getUserType() == 1) {
            tvType.setText("气象主管机构");
        }
    }

    @Override
    public int setMainView() {
        return 0;
    }

    /**
     * These ids must match the rows bound in MineFragment_ViewBinding, which gives each of them a
     * listener that forwards to this method.
     */
    @OnClick({R.id.rl_personal, R.id.rl_jiancejieguo, R.id.rl_buliangjilu, R.id.rl_download, R.id.rl_about, R.id.rl_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal:
                // isFastClick is checked before each navigation, so a quick second tap returns
                // without opening the screen twice.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                openActivity(PersonalActivity.class);
                break;
            case R.id.rl_jiancejieguo:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                openActivity(MonitoringResultsActivity.class);
                break;
            case R.id.rl_buliangjilu:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                openActivity(UDEPublicActivity.class);
                break;
            case R.id.rl_download:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                openActivity(DownloadCodeActivity.class);
                break;
            case R.id.rl_about:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                openActivity(AboutActivity.class);
                break;
            case R.id.rl_loginout:
                // Nothing is sent to the server until the user confirms; loginout runs from the
                // dialog's second listener.
                DialogUtils.showOutDialog(getContext(), "", "确定要退出登录吗", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginout();
                    }
                });
                break;
        }
    }

    /**
     * User type is read from DataCenter at call time: type 1 goes to the user logout endpoint, and
     * every other type, including 2, goes to the member endpoint. Both branches send the token and
     * user type as headers and handle response codes the same way.
     */
    private void loginout() {
        if (DataCenter.getInstance().getUserType()==1){
            OkGo.<String>post("https://service.example/flapi/user/logout").headers("token", DataCenter.getInstance().getToken()).headers("userType", "" + DataCenter.getInstance().getUserType()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Code 1 and any unexpected code both end the local session the same way, by
                    // clearing the login flag, starting LoginActivity2 and finishing the host
                    // activity; the unexpected case also toasts the server message. Code 3 skips
                    // all of that and leaves it to LoginOut.loginOut.
                    SuccessBean successBean = new Gson().fromJson(response.body(), SuccessBean.class);
                    if (successBean.getCode()==1) {
                        DataCenter.getInstance().setLogin(false);
                        // This runs in an async callback and calls getActivity(), so the fragment
                        // must still be attached when the response arrives; the login screen is
                        // started before the host activity finishes, so it replaces the host
                        // activity.
                        startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                        getActivity().finish();
                    } else if (successBean.getCode()==3) {
                        LoginOut.loginOut(getContext());
                    } else {
                        DataCenter.getInstance().setLogin(false);
                        startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                        getActivity().finish();
                        ToastUtils.showLongToast(successBean.getMessage());
                    }
                }
            });
        }else {
            OkGo.<String>post("https://service.example/flapi/member/logout").headers("token", DataCenter.getInstance().getToken()).headers("userType", "" + DataCenter.getInstance().getUserType()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    SuccessBean successBean = new Gson().fromJson(response.body(), SuccessBean.class);
                    if (successBean.getCode()==1) {
                        DataCenter.getInstance().setLogin(false);
                        startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                        getActivity().finish();
                    } else if (successBean.getCode()==3) {
                        // Unlike the type-1 branch, this passes getActivityContext() rather than
                        // getContext() to LoginOut.loginOut.
                        LoginOut.loginOut(getActivityContext());
                    } else {
                        DataCenter.getInstance().setLogin(false);
                        startActivity(new Intent(getActivityContext(), LoginActivity2.class));
                        getActivity().finish();
                        ToastUtils.showLongToast(successBean.getMessage());
                    }
                }
            });
        }

    }
}
