package com.zendarix.serviceplatform.utils.photoadd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;

import java.util.List;

/**
 * Photo grid of an upload form. Holds the caller's list by reference: one cell per photo, then one
 * add cell while fewer than the maximum (setCount) are held. A tap on any cell calls
 * OnitemClickCallback.onClick(position, getCount()), so the caller can tell the last (add) cell; a
 * photo's delete mark removes it from the list and then calls OnItemClickListener.onClick(position).
 */
public class GridViewAdapter extends BaseAdapter {

    protected Context mContext;
    protected List<PhotoBean> mList;
    private int maxCount = 9;
    private OnItemClickListener onItemClickListener;
    private OnitemClickCallback onitemClickCallback;

    public GridViewAdapter(Context mContext, List<PhotoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * The most photos the grid takes; the add cell shows only below it.
     */
    public void setCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnitemClickCallback(OnitemClickCallback onitemClickCallback) {
        this.onitemClickCallback = onitemClickCallback;
    }

    @Override
    public int getCount() {
        return mList.size() < maxCount ? mList.size() + 1 : maxCount;
    }

    @Override
    public Object getItem(int position) {
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(layoutId(), parent, false);
        ImageView picIv = convertView.findViewById(R.id.pic_iv);
        ImageView deleteIv = convertView.findViewById(R.id.iv_delete_photo);
        if (position < mList.size()) {
            Glide.with(mContext).load(mList.get(position).getPicPath()).into(picIv);
            deleteIv.setVisibility(View.VISIBLE);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(position);
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        } else {
            picIv.setImageResource(R.mipmap.sv_photo_add);
            deleteIv.setVisibility(View.GONE);
        }
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickCallback != null) {
                    onitemClickCallback.onClick(position, getCount());
                }
            }
        });
        bindCell(convertView, position);
        return convertView;
    }

    protected int layoutId() {
        return R.layout.item_photo_add_grid;
    }

    /**
     * What a subclass shows more in a cell; position == mList.size() is the add cell.
     */
    protected void bindCell(View cell, int position) {
    }
}
