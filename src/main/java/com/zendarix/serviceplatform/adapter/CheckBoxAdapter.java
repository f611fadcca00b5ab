/*
 * Lists CheckBoxBean items as rows that show a name and a checked or unchecked image, and toggles
 * an item's check flag when its row is tapped. The flag is stored on the beans of the list given
 * to the constructor, and those beans are changed in place. Each toggle redraws every row through
 * notifyDataSetChanged.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.CheckBoxBean;

import java.util.List;

public class CheckBoxAdapter extends RecyclerView.Adapter<CheckBoxAdapter.MyHolder> {
    private List<CheckBoxBean> mList;
    Context context;
    public CheckBoxAdapter(Context context,List<CheckBoxBean> list){
        this.context=context;
        this.mList=list;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_checkbox_dialog_select,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder,
                                 final int position) {
        holder.itemSelectTv.setText(mList.get(position).getName());
        // Glide loads either check or check_nor into ivSelect, so the icon follows isCheck each
        // time the row is rebound.
        if (mList.get(position).isCheck()){
            Glide.with(context).load(R.mipmap.check).into(holder.ivSelect);
        }else {
            Glide.with(context).load(R.mipmap.check_nor).into(holder.ivSelect);
        }
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then redraws all rows so that the icon reloads from the new
                // value. For example, an unchecked row becomes checked after one tap and unchecked
                // again after a second tap.
                mList.get(position).setCheck(!mList.get(position).isCheck());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.item_select_tv)
        TextView itemSelectTv;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
