package com.zendarix.serviceplatform.utils.photoadd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.utils.Utils;

import java.util.List;

/**
 * GridViewAdapter with a remark under each photo (PhotoBean remark, sent as picName): the remark
 * line shows it, and a tap on it asks for a new one. Cells, add cell, delete and callbacks as in
 * GridViewAdapter.
 */
public class MyGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<PhotoBean> mList;
    private int maxCount = 9;
    private OnItemClickListener onItemClickListener;
    private OnitemClickCallback onitemClickCallback;

    public MyGridViewAdapter(Context mContext, List<PhotoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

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
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_remark_grid, parent, false);
        ImageView picIv = (ImageView) convertView.findViewById(R.id.pic_iv);
        ImageView deleteIv = (ImageView) convertView.findViewById(R.id.iv_delete_photo);
        TextView remarkTv = (TextView) convertView.findViewById(R.id.tv_photo_remark);
        if (position < mList.size()) {
            final PhotoBean photo = mList.get(position);
            Glide.with(mContext).load(photo.getPicPath()).into(picIv);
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
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText(TextUtils.isEmpty(photo.getRemark()) ? "添加备注" : photo.getRemark());
            remarkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editRemark(photo);
                }
            });
        } else {
            picIv.setImageResource(R.mipmap.sv_photo_add);
            deleteIv.setVisibility(View.GONE);
            remarkTv.setVisibility(View.INVISIBLE);
        }
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickCallback != null) {
                    onitemClickCallback.onClick(position, getCount());
                }
            }
        });
        return convertView;
    }

    private void editRemark(final PhotoBean photo) {
        final EditText et = new EditText(mContext);
        Utils.setEditTextEmojiFilter(et);
        et.setText(photo.getRemark());
        new AlertDialog.Builder(mContext)
                .setTitle("照片备注")
                .setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        photo.setRemark(et.getText().toString().trim());
                        notifyDataSetChanged();
                    }
                })
                .show();
    }
}
