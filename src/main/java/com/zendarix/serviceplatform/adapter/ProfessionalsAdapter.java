/*
 * Shows AffecteBean names with a checked or unchecked image and flips a bean's flag when its row
 * is tapped. The selection lives only in the caller's list, which this adapter changes directly.
 * The listener then receives the position and reads any state it needs from that same list.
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

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.AffecteBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;

import java.util.List;

/**
 * Tick list of the organisation's checkers. A tap flips the row's select flag in the caller's list,
 * redraws, then tells the listener, which reads the flags back from the same list.
 */
public class ProfessionalsAdapter extends RecyclerView.Adapter<ProfessionalsAdapter.MyHolder> {
    /**
     * Shared with the caller, not copied, so the flag flips made here are visible to it at once.
     */
    private List<AffecteBean> mList;
    Context context;
    OnItemClickListener onItemClickListener;

    public ProfessionalsAdapter(Context context, List<AffecteBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_professionals, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Uses check for a selected bean and check_nor otherwise. Setting the image on every bind
        // keeps a recycled row from showing the previous row's tick.
        holder.ivSelect.setImageResource(mList.get(position).isSelect() ? R.mipmap.check : R.mipmap.check_nor);
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is toggle, redraw, then notify, so the listener sees the flag already
                // flipped: an unselected row at position 2 is selected by the time onClick(2)
                // runs.
                mList.get(position).setSelect(!mList.get(position).isSelect());
                // Redraws every row, not just one; the tapped row is rebound and gets a fresh
                // click handler.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
