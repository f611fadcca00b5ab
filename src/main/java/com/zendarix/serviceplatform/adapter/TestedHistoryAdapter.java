/*
 * Fills each row from a RecordsBean, turning null text into blanks and an epoch-seconds end date
 * into yyyy/MM/dd. A tap opens the record by id; the id is read from the list at tap time, and the
 * launch is skipped on a fast click.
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
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.bean.TestedHistoryBean;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Test records of one unit: organisation, report number and date. A tap opens TestedDetailActivity
 * with the record id.
 */
public class TestedHistoryAdapter extends RecyclerView.Adapter<TestedHistoryAdapter.MyHolder> {
    Context context;
    List<TestedHistoryBean.DataBean.RecordsBean> list;

    public TestedHistoryAdapter(Context context, List<TestedHistoryBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.tested_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        TestedHistoryBean.DataBean.RecordsBean bean = list.get(position);
        // Null text fields show as empty. Every field is set on each bind, so a reused holder does
        // not show an earlier record's values.
        holder.tvTesting.setText(bean.getTesting() == null ? "" : bean.getTesting());
        holder.tvNum.setText(bean.getNum() == null ? "" : bean.getNum());
        // Null and 0 both mean no date and leave the cell blank. Checking null first keeps the !=
        // 0 comparison from unboxing a null.
        if (bean.getEndDate() != null && bean.getEndDate() != 0) {
            // Multiplying the seconds by 1000L gives the milliseconds Date expects: 1,000,000,000
            // becomes 1,000,000,000,000 ms, formatted in the device's default time zone. The long
            // literal keeps the product in long arithmetic even if the getter returns a narrower
            // type.
            holder.tvTime.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(bean.getEndDate() * 1000L)));
        } else {
            // Blanking is needed because holders are reused; without it a recycled row would keep
            // an earlier record's date.
            holder.tvTime.setText("");
        }
        holder.tvState.setText(bean.isStatus() ? "已完成" : "未完成");
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a fast click the handler returns before any Intent is built.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TestedDetailActivity.class);
                // The id is re-read from the list at tap time, using the position captured at
                // bind.
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTesting;
        TextView tvNum;
        TextView tvTime;
        TextView tvState;
        RelativeLayout rlAll;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTesting = itemView.findViewById(R.id.tv_testing);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            rlAll = itemView.findViewById(R.id.rl_all);
        }
    }
}
