/*
 * Supplies photo thumbnails to an AdapterView through BaseAdapter, loading each PhotoBean's
 * picPath into a SquareImageView with Glide. Tapping an image reports its position and the current
 * photo count to an optional callback.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.view.SquareImageView;

import java.util.List;

public class MyPhotoAdapter extends BaseAdapter {


    private Context mContext;
    private List<PhotoBean> mList;



    OnitemClickCallback onitemClickCallback;

    public void setOnitemClickCallback(OnitemClickCallback onitemClickCallback) {
        this.onitemClickCallback = onitemClickCallback;
    }

    public MyPhotoAdapter(Context mContext, List<PhotoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }





    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no state from
        // another position carries over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.myphoto_adapter_layout, parent, false);
        SquareImageView picIv = convertView.findViewById(R.id.pic_iv);
        Glide.with(mContext).load(mList.get(position).getPicPath()).into(picIv);


            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickCallback != null) {
                        // getCount() runs at tap time, so the callback gets the count as it stands
                        // when the image is tapped.
                        onitemClickCallback.onClick(position,getCount());
                    }
                }
            });

        return convertView;
    }


}
