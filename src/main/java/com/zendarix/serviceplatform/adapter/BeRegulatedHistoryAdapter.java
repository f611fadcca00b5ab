/*
 * Lists supervision records with each record's check date and a done or not-done label, and opens
 * a history screen when a row is tapped. The type passed to the constructor picks the target
 * activity for every row. Positions index the caller's list live.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.BeRegulatedHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingRegulatHistoryActivity;
import com.zendarix.serviceplatform.bean.AllRegulatoryRecordBean;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Supervision records: type 1 of a unit, type 2 of a testing organisation. A tap opens the record
 * by its id (BeRegulatedHistoryActivity for type 1, TestingRegulatHistoryActivity for type 2).
 */
public class BeRegulatedHistoryAdapter extends RecyclerView.Adapter<BeRegulatedHistoryAdapter.MyHolder> {
    Context context;
    /**
     * Only 1 selects BeRegulatedHistoryActivity; any other value, not just 2, opens
     * TestingRegulatHistoryActivity.
     */
    int type;
    List<AllRegulatoryRecordBean> list;

    public BeRegulatedHistoryAdapter(Context context, int type, List<AllRegulatoryRecordBean> list) {
        this.context = context;
        this.type = type;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.be_regulated_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        AllRegulatoryRecordBean bean = list.get(position);
        holder.tvTime.setText(getDate(bean.getCheckDate()));
        holder.tvState.setText(bean.isStatus() ? "已完成" : "未完成");
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whenever isFastClick() returns true, no screen is opened.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, type == 1 ? BeRegulatedHistoryActivity.class : TestingRegulatHistoryActivity.class);
                // The id is read from the list at tap time, using the position captured when the
                // row was bound.
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Seconds are shown as yyyy/MM/dd, any other text as it is.
     */
    private String getDate(String checkDate) {
        // A null date shows as blank text.
        if (checkDate == null) {
            return "";
        }
        // Only an all-digit string is read as epoch seconds: "86400" becomes 86,400,000 ms, one
        // day after the epoch, formatted in the device's default time zone. Text with any
        // non-digit, such as a minus sign or a space, is shown unchanged, and so is an empty
        // string.
        if (checkDate.matches("\\d+")) {
            // A run of digits too long for a long makes parseLong throw NumberFormatException;
            // multiplying by 1000L keeps the arithmetic in long.
            return new SimpleDateFormat("yyyy/MM/dd").format(new Date(Long.parseLong(checkDate) * 1000L));
        }
        return checkDate;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvState;
        RelativeLayout rlAll;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            rlAll = itemView.findViewById(R.id.rl_all);
        }
    }
}
