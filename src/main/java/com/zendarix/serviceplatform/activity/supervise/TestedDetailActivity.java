/*
 * Shows one inspection record in full. It reads an "id" extra and sets up a vertical place list
 * and a three-column photo grid. It then posts the id with the session token and user type, and
 * fills the text views and both lists from the JSON reply. The request runs after initRecycle, so
 * the adapters already exist when the response callback notifies them. placeList and list are the
 * backing lists shared with those adapters. Tapping a photo opens an image viewer with every
 * loaded photo and the tapped position, and the back arrow finishes the activity.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.TestedHistoryPhotoAdapter;
import com.zendarix.serviceplatform.adapter.TestedHistoryPlaceAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.TestingUnitBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestedDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_testing_organization)
    TextView tvTestingOrganization;
    @BindView(R.id.tv_report_num)
    TextView tvReportNum;
    @BindView(R.id.tv_inspector)
    TextView tvInspector;
    @BindView(R.id.tv_approver)
    TextView tvApprover;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.place_recycle)
    RecyclerView placeRecycle;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Record id from the launching intent. It is 0 when the extra is absent and is sent unchanged
     * as the request's "id" parameter.
     */
    private int id;
    /**
     * Backing list held by placeAdapter. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same list object.
     */
    List<String> placeList = new ArrayList<>();
    /**
     * Photo entries shown by photoAdapter. The same list is handed whole to the image viewer in
     * viewPluImg.
     */
    ArrayList<PhotoBean> list = new ArrayList<>();
    TestedHistoryPhotoAdapter photoAdapter;
    TestedHistoryPlaceAdapter placeAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tested_detail;
    }

    @Override
    protected int setMainView() {
        return R.id.rl_tested_detail_replace;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // Adapters must exist before requestData runs, because its callback calls
        // notifyDataSetChanged on them.
        initRecycle();
        requestData();
    }

    private void requestData() {
        OkGo.<String>post("https://service.example/flapi/checkSubject/getRcodeById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A code of 1 means success. Any other code shows the server's message as
                        // a toast and leaves every view as it was.
                        TestingUnitBean bean = new Gson().fromJson(response.body(), TestingUnitBean.class);
                        if (bean.getCode() == 1) {
                            tvCompanyName.setText(bean.getData().getCompany());
                            // Layer and category are joined with three spaces, and each part is
                            // skipped when null. For example, layer "X" with cate "Y" gives "X
                            // Y", and a null layer gives just "Y".
                            StringBuilder typeBuilder = new StringBuilder("");
                            if (bean.getData().getLayer() != null) {
                                typeBuilder.append(bean.getData().getLayer() + "   ");
                            }
                            if (bean.getData().getCate() != null) {
                                typeBuilder.append(bean.getData().getCate());
                            }
                            tvIndustryType.setText(typeBuilder.toString());
                            tvTestingOrganization.setText(bean.getData().getTesting());
                            tvReportNum.setText(bean.getData().getNum());
                            // endDate holds seconds, and multiplying by 1000.0 turns it into the
                            // milliseconds Date expects, so 1,500 becomes 1,500,000 ms. When it is
                            // null, the time view keeps its layout text.
                            if (bean.getData().getEndDate() != null) {
                                int time = bean.getData().getEndDate();
                                Date date = new Date((long) (time * 1000.0));
                                tvTime.setText(getTime(date));
                            }
                            StringBuilder approverBuilder = new StringBuilder("");
                            // Charge is added only when non-empty, then each approver, each
                            // followed by three spaces. Charge "A" with approvers "B" and "C"
                            // yields "A   B   C   ".
                            if (bean.getData().getCharge() != null && !TextUtils.isEmpty(bean.getData().getCharge())) {
                                approverBuilder.append(bean.getData().getCharge() + "   ");
                            }
                            if (bean.getData().getApprovers() != null && bean.getData().getApprovers().size() != 0) {
                                for (int i = 0; i < bean.getData().getApprovers().size(); i++) {
                                    approverBuilder.append(bean.getData().getApprovers().get(i) + "   ");
                                }
                            }
                            tvApprover.setText(approverBuilder.toString());
                            // Inspectors come from two lists: first the names of the checkpeos
                            // objects, then the plain strings in checkpeo, each followed by two
                            // spaces.
                            StringBuilder inspectorBuilder = new StringBuilder("");
                            if (bean.getData().getCheckpeos() != null && bean.getData().getCheckpeos().size() != 0) {
                                for (int i = 0; i < bean.getData().getCheckpeos().size(); i++) {
                                    inspectorBuilder.append(bean.getData().getCheckpeos().get(i).getName() + "  ");
                                }
                            }
                            if (bean.getData().getCheckpeo() != null && bean.getData().getCheckpeo().size() != 0) {
                                for (int i = 0; i < bean.getData().getCheckpeo().size(); i++) {
                                    inspectorBuilder.append(bean.getData().getCheckpeo().get(i) + "  ");
                                }
                            }
                            tvInspector.setText(inspectorBuilder.toString());
                            // Places are replaced only when the reply has at least one, so a
                            // missing or empty list leaves the places already shown.
                            if (bean.getData().getCheckplaces() != null && bean.getData().getCheckplaces().size() != 0) {
                                placeList.clear();
                                for (int i = 0; i < bean.getData().getCheckplaces().size(); i++) {
                                    placeList.add(bean.getData().getCheckplaces().get(i));
                                }
                                placeAdapter.notifyDataSetChanged();
                            }
                            if (bean.getData().getNote() != null) {
                                tvRemark.setText(bean.getData().getNote());
                            }
                            // Each picture path from the reply is prefixed with the service base
                            // path before being wrapped in a PhotoBean for the grid.
                            if (bean.getData().getPics() != null && bean.getData().getPics().size() != 0) {
                                for (int i = 0; i < bean.getData().getPics().size(); i++) {
                                    PhotoBean photoBean = new PhotoBean();
                                    photoBean.setPicPath("https://service.example/flapi/" + bean.getData().getPics().get(i));
                                    list.add(photoBean);
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Nested scrolling is turned off on both lists, so they do not run their own nested scroll
     * inside the screen.
     */
    private void initRecycle() {
        placeRecycle.setNestedScrollingEnabled(false);
        photoRecycle.setNestedScrollingEnabled(false);
        placeAdapter = new TestedHistoryPlaceAdapter(this, placeList);
        placeRecycle.setLayoutManager(new LinearLayoutManager(this));
        placeRecycle.setAdapter(placeAdapter);
        photoRecycle.setLayoutManager(new GridLayoutManager(this,3));
        photoAdapter = new TestedHistoryPhotoAdapter(this, list);
        photoRecycle.setAdapter(photoAdapter);
        // A tap passes the adapter position straight to viewPluImg, which uses it as an index into
        // list.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                viewPluImg(position);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Formats as year/month/day separated by slashes, using the device's default time zone and
     * locale.
     */
    private String getTime(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(data);
    }

    /**
     * Sends the whole photo list plus the tapped index, so the viewer can open on that photo.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putExtra("img_list", list);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }
}
