/*
 * Inflates one tested_place_item row per string of a caller-owned list and writes the string into
 * the row's single TextView, prefixed with a 1-based number taken from the row position.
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

import java.util.List;

/**
 * The checked places of a test record, numbered, one per row.
 */
public class TestedHistoryPlaceAdapter extends RecyclerView.Adapter<TestedHistoryPlaceAdapter.MyHolder> {
    Context context;
    List<String> list;

    public TestedHistoryPlaceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.tested_place_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Position 0 with "roof" shows "1. roof". The number follows list order, so reordering the
        // list renumbers the rows.
        holder.tvPlace.setText((position + 1) + ". " + list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvPlace;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvPlace = itemView.findViewById(R.id.tv_place);
        }
    }
}
