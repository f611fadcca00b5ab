/*
 * Shows the details of one person passed in through the launching intent under the key "people",
 * and lays out that person's photos in two three-column grids. initView copies each non-null text
 * field into its label, then setPicData turns the two pipe-separated photo strings into list1 and
 * list2, and only after that does initRecycle hand those lists to the adapters. Tapping a grid
 * photo, or the ID-card link through getPics, builds a list of PhotoBean paths under the service
 * base path and opens PlusImageActivity through viewPluImg.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.TestedHistoryPhotoAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;

import java.util.ArrayList;

public class PersonDetailActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_lookid)
    TextView tvLookid;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_nengli)
    TextView tvNengli;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.rl_person_replace)
    RelativeLayout rlPersonReplace;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Backing lists for the two grids, owned here and read in place by adapter1 and adapter2;
     * list1 holds the JyzgzPic photos shown under tv1 and list2 the LdhtSbzmPic photos shown under
     * tv2.
     */
    private ArrayList<PhotoBean> list1 = new ArrayList<>();
    private ArrayList<PhotoBean> list2 = new ArrayList<>();
    /**
     * Set once in initView from the intent extra; every later step reads its fields, so nothing
     * here may run before initView.
     */
    PeopleListBean bean;
    TestedHistoryPhotoAdapter adapter1;
    TestedHistoryPhotoAdapter adapter2;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bean = (PeopleListBean) getIntent().getSerializableExtra("people");
        // Each label is written only when its value is non-null, so a null field leaves whatever
        // text the layout supplied.
        if (bean.getName() != null) {
            tvName.setText(bean.getName());
        }
        if (bean.getSex() != null) {
            tvXingbie.setText(bean.getSex());
        }
        if (bean.getIdCard() != null) {
            tvId.setText(bean.getIdCard());
        }
        if (bean.getTitle() != null) {
            tvZhicheng.setText(bean.getTitle());
        }
        if (bean.getNengli() != null) {
            tvNengli.setText(bean.getNengli());
        }
        if (bean.getZhuanye() != null) {
            tvZhuanye.setText(bean.getZhuanye());
        }
        // setPicData must run before initRecycle: the adapters are built over the already-filled
        // lists and nothing calls notifyDataSetChanged afterwards.
        setPicData();
        initRecycle();
    }

    /**
     * Clears both lists first so a repeated call rebuilds them rather than appending duplicates.
     */
    private void setPicData() {
        list1.clear();
        list2.clear();
        // Only a null value keeps tv1 hidden; an empty string still passes and yields one photo
        // whose path is the bare base path.
        if (bean.getJyzgzPic() != null) {
            tv1.setVisibility(View.VISIBLE);
            // contains matches plain text, while split takes a regex in which "[|]" is a class
            // matching one '|'. A value holding a '|' is split; any other value
            // becomes a single photo.
            if (bean.getJyzgzPic().contains("|")) {
                String[] pics = bean.getJyzgzPic().split("[|]");
                for (int i = 0; i < pics.length; i++) {
                    // This local PhotoBean shadows the field bean for the rest of the loop body;
                    // the condition and split above still read the field because they come before
                    // the declaration.
                    PhotoBean bean = new PhotoBean();
                    String path = "https://service.example/flapi/" + pics[i];
                    bean.setPicPath(path);
                    list1.add(bean);
                }

            } else {
                PhotoBean bean = new PhotoBean();
                // this.bean is needed because the local PhotoBean declared on the line above hides
                // the field of the same name.
                String path = "https://service.example/flapi/" + this.bean.getJyzgzPic();
                bean.setPicPath(path);
                list1.add(bean);
            }
        }
        // Same parsing as above for the second photo string, filling list2 and revealing tv2; for
        // example "a.jpg|b.jpg" gives two entries, each prefixed with the base path.
        if (bean.getLdhtSbzmPic() != null) {
            tv2.setVisibility(View.VISIBLE);
            if (bean.getLdhtSbzmPic().contains("|")) {
                String[] pics = bean.getLdhtSbzmPic().split("[|]");
                for (int i = 0; i < pics.length; i++) {
                    PhotoBean bean = new PhotoBean();
                    String path = "https://service.example/flapi/" + pics[i];
                    bean.setPicPath(path);
                    list2.add(bean);
                }

            } else {
                PhotoBean bean = new PhotoBean();
                String path = "https://service.example/flapi/" + this.bean.getLdhtSbzmPic();
                bean.setPicPath(path);
                list2.add(bean);
            }
        }
    }

    /**
     * Both grids use three columns per row and have nested scrolling turned off, so they don't
     * take scroll gestures of their own.
     */
    private void initRecycle() {
        recycle1.setNestedScrollingEnabled(false);
        recycle2.setNestedScrollingEnabled(false);
        recycle1.setLayoutManager(new GridLayoutManager(this, 3));
        adapter1 = new TestedHistoryPhotoAdapter(this, list1);
        recycle1.setAdapter(adapter1);
        recycle2.setLayoutManager(new GridLayoutManager(this, 3));
        adapter2 = new TestedHistoryPhotoAdapter(this, list2);
        recycle2.setAdapter(adapter2);
        // Each listener passes its own list, so the viewer opens at the tapped position within the
        // matching grid's photos.
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                viewPluImg(position, list1);
            }
        });

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                viewPluImg(position, list2);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_lookid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_lookid:
                // A click that NoFastClickUtils reports as too quick after the previous one is
                // dropped without any feedback.
                if (!NoFastClickUtils.isFastClick()) {
                    // A null or empty ID-card string shows a long toast instead of opening the
                    // viewer.
                    if (bean.getIdCardPic() != null && !TextUtils.isEmpty(bean.getIdCardPic())) {
                        getPics(bean);
                    } else {
                        ToastUtils.showLongToast("暂无身份证照片信息");
                    }
                }
                break;
        }
    }

    /**
     * Passes the whole list plus the starting index to PlusImageActivity and starts it for a
     * result with request code 10.
     */
    private void viewPluImg(int position, ArrayList<PhotoBean> list) {
        Intent intent = new Intent(PersonDetailActivity.this, PlusImageActivity.class);
        intent.putExtra("img_list", list);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * Builds a fresh list rather than reusing list1 or list2, and always opens the viewer at the
     * first photo.
     */
    private void getPics(PeopleListBean bean) {
        String idPic = bean.getIdCardPic();
        String[] split = idPic.split("[|]");
        // The length check guards strings made only of separators: "||" splits to an empty array
        // because trailing empty strings are dropped, so no viewer opens; "a.jpg" without a
        // separator still gives one entry.
        if (split.length != 0) {
            ArrayList<PhotoBean> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPicPath("https://service.example/flapi/"+split[i]);
                list.add(photoBean);
            }
            viewPluImg(0, list);
        }
    }
}
