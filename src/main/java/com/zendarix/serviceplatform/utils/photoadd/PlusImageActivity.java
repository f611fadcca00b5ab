/*
 * Reads the photo list and start index from the intent and pages through the photos with a
 * ViewPager. Its adapter builds one ImageView per page and loads the photo into it with Glide. A
 * page-change listener keeps the "n/total" label in step with the selected page, and the back
 * control only finishes the activity.
 */
package com.zendarix.serviceplatform.utils.photoadd;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.PhotoBean;

import java.util.ArrayList;

/**
 * Full-screen viewer of the photos in the "img_list" extra (each a URL or a local path), opened at
 * "position"; swipe to move between them. View only: the callers hand nothing back.
 */
public class PlusImageActivity extends BaseActivity {

    ViewPager viewPager;
    TextView tvPosition;
    private ArrayList<PhotoBean> imgList;
    private int mPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.plus_viewpager);
        tvPosition = findViewById(R.id.plus_position);
        findViewById(R.id.plus_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This is an unchecked cast of the serialized extra. A missing extra becomes an empty
        // list, so the adapter and the label still work with zero pages.
        imgList = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("img_list");
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        // The start page defaults to 0 when the extra is missing.
        mPosition = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showPosition();
            }
        });
        // The jump happens after the adapter is set, and false skips the scroll animation.
        viewPager.setCurrentItem(mPosition, false);
        // The label is set directly, so it is correct even when no page change is reported for the
        // start page.
        showPosition();
    }

    private void showPosition() {
        // For example, mPosition 0 with 5 photos shows "1/5"; an empty list shows nothing.
        tvPosition.setText(imgList.isEmpty() ? "" : (mPosition + 1) + "/" + imgList.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the ImageView itself, so identity is
            // the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh ImageView is made for each page, and destroyItem removes it from the
            // container again.
            ImageView imageView = new ImageView(PlusImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PlusImageActivity.this).load(imgList.get(position).getPicPath()).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
