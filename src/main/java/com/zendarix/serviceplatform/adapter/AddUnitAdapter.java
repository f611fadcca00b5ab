/*
 * Shows a list of strings, one per add_unit_item_layout row, and hands each tap to an optional
 * OnItemClickListener as the row position. The adapter stores the caller's list by reference, so
 * the caller must call a notify method after changing it.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.callback.OnItemClickListener;

import java.util.List;

/**
 * One line of text a row (a name). A tap reports the row's position to the listener, if one is
 * set.
 */
public class AddUnitAdapter extends RecyclerView.Adapter<AddUnitAdapter.MyHolder> {
    Context context;
    List<String> list;
    OnItemClickListener onItemClickListener;

    public AddUnitAdapter(Context context, List<String> list) {
        this.context = context;
        // Stored by reference, not copied; getItemCount and binding read it live.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.add_unit_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        myHolder.tvName.setText(list.get(position));
        // Each bind replaces the cell's earlier listener. The adapter field is read at tap time,
        // so a listener set after binding still receives taps, and a null listener means taps do
        // nothing.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // An empty list gives zero rows and no binds.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
