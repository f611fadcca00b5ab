/*
 * Shows the signed-in user's name and account type, and lets the user pick a new avatar from the
 * album or the camera. Clicks go to one handler that switches on the view id. The avatar row opens
 * a bottom dialog, and the choice made there starts the picture selector. onActivityResult
 * receives the picked image and loads it into the round avatar view.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.photoadd.PictureSelectorConfig;
import com.zendarix.serviceplatform.view.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心二级页面
 */
public class PersonalActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.personal_avatar)
    LinearLayout personalAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.personal_name)
    LinearLayout personalName;
    @BindView(R.id.tv_usertype)
    TextView tvUsertype;
    @BindView(R.id.personal_usertype)
    LinearLayout personalUsertype;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.personal_belong)
    LinearLayout personalBelong;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setData();
    }

    /**
     * 设置用户名、用户类型
     */
    private void setData() {
        // The name is read from the DataCenter singleton each time the screen is built.
        tvName.setText(DataCenter.getInstance().getUser());
        // A user type of 2 shows the lightning-detection qualified unit label and 1 shows the
        // meteorological authority label. Any other value leaves the layout's default text in
        // place.
        if (DataCenter.getInstance().getUserType() == 2) {
            tvUsertype.setText("防雷检测资质单位");
        } else if (DataCenter.getInstance().getUserType() == 1) {
            tvUsertype.setText("气象主管机构");
        }
    }

    @OnClick({R.id.title_back, R.id.personal_avatar, R.id.personal_name, R.id.personal_usertype, R.id.personal_belong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回键
                finish();
                break;
            case R.id.personal_avatar://用户头像
                // The selection dialog opens only when NoFastClickUtils.isFastClick reports false
                // for this tap.
                if (!NoFastClickUtils.isFastClick()) {
                    selectAvatar();
                }
                break;
            case R.id.personal_name:

                break;
            case R.id.personal_usertype:

                break;
            case R.id.personal_belong:

                break;
        }
    }

    /**
     * 修改头像
     */
    private void selectAvatar() {
        // The order of this list fixes the dialog positions that onItemClick tests: position 0 is
        // the album entry and position 1 is the camera entry.
        List<String> strings = new ArrayList<>();
        strings.add("相册");
        strings.add("拍照");
        DialogUtils.showBottomSelectDialog(PersonalActivity.this, strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    // Album picking is handed to PictureSelectorConfig; only the camera branch
                    // sets its options directly here.
                    PictureSelectorConfig.initSingleConfig(PersonalActivity.this);
                } else if (i == 1) {
                    // The request code must match the check in onActivityResult, which reads this
                    // result.
                    PictureSelector.create(PersonalActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the selector's request code is handled. Cancelled
        // picks and other request codes leave the avatar unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Takes the first selected item and reads its cropped file path, which matches the
                // crop step that the camera branch turns on. Glide then loads that file into the
                // avatar view. The new image is only displayed by this method, not stored or
                // uploaded.
                String image = list.get(0).getCutPath();
                Glide.with(this).load(image).into(ivAvatar);
            }
        }
    }
}
