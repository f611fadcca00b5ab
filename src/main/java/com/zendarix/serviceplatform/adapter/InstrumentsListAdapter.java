/*
 * Shows each InstrumentListBean entry as a row labelled with a fixed prefix and its number, and
 * passes the tapped row's position to an optional OnItemClickListener. Unlike the other adapters
 * here, MyHolder finds its two views with findViewById in its constructor, not through
 * ButterKnife.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.InstrumnetBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;

import java.util.List;

public class InstrumentsListAdapter extends RecyclerView.Adapter<InstrumentsListAdapter.MyHolder> {
    Context context;
    List<InstrumnetBean.DataBean.InstrumentListBean> list;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InstrumentsListAdapter(Context context, List<InstrumnetBean.DataBean.InstrumentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.instrumnet_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        // The prefix is joined by string concatenation, so a number of 7 shows as 编号7.
        myHolder.tvName.setText("编号" + list.get(position).getNum());
        myHolder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is set. The position passed is the one
                // captured when the row was bound.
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
        TextView tvName;
        RelativeLayout all;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks the id, and this only shows up as an
            // exception later, at bind.
            tvName = itemView.findViewById(R.id.tv_item_name);
            all = itemView.findViewById(R.id.rl_all);
        }
    }
}
