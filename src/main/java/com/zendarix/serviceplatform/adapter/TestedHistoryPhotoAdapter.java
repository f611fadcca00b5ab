/*
 * Turns each PhotoBean of a caller-owned list into one inflated tested_photo_item cell. MyHolder
 * finds the image and caption views once per cell, and onBindViewHolder fills them and wires the
 * tap each time a cell is reused for a position. The list is kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;

import java.util.List;

/**
 * Photo cells (picPath loaded with Glide) with the remark as caption when there is one. A tap
 * reports the position to the listener, if one is set.
 */
public class TestedHistoryPhotoAdapter extends RecyclerView.Adapter<TestedHistoryPhotoAdapter.MyHolder> {
    Context context;
    List<PhotoBean> list;
    /**
     * May stay null. The tap handler reads this field when the tap happens, so a listener set
     * after cells are bound still receives taps.
     */
    OnItemClickListener onItemClickListener;

    public TestedHistoryPhotoAdapter(Context context, List<PhotoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.tested_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        PhotoBean bean = list.get(position);
        // Glide ties the load to context and replaces any earlier request into this recycled
        // ImageView, so an old photo does not land in a reused cell.
        Glide.with(context).load(bean.getPicPath()).into(holder.ivPhoto);
        // Both branches set visibility because holders are recycled: a cell hidden for a blank
        // remark must be shown again for a remark with text. Both null and "" count as blank.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(bean.getRemark());
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvRemark;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
