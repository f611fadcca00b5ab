/*
 * Inflates one testing_history_item row per record of a caller-owned list, with MyHolder's views
 * injected through its ViewBinding. onBindViewHolder writes the company, the labelled report
 * number and the formatted end date. It then wires a tap that starts the detail screen with the
 * record id as the "id" extra.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.bean.TestingHistoryBean;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the test records a testing organisation made: tested unit, report number and end date.
 * A row opens the record in TestedDetailActivity.
 */
public class TestingHistoryAdapter extends RecyclerView.Adapter<TestingHistoryAdapter.MyHolder> {
    Context context;
    List<TestingHistoryBean.DataBean.RecordsBean> list;

    public TestingHistoryAdapter(Context context, List<TestingHistoryBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.testing_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tvCompany.setText(list.get(position).getCompany());
        // A null number sets "" rather than leaving the view alone, since a recycled row would
        // otherwise keep the previous record's number.
        holder.tvNum.setText(list.get(position).getNum() != null ? "报告编号  " + list.get(position).getNum() : "");
        // endDate is in seconds, as on the record's detail screen.
        if (list.get(position).getEndDate() != null) {
            // The 1000L makes the product a long: 1,700,000,000 seconds times 1000 is 1.7e12 ms,
            // far past the int range.
            Date date = new Date(list.get(position).getEndDate() * 1000L);
            // The date is formatted in the device's default time zone and locale, with a new
            // formatter made on each bind.
            holder.tvTime.setText(new SimpleDateFormat("yyyy/MM/dd").format(date));
        } else {
            holder.tvTime.setText("");
        }
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When NoFastClickUtils.isFastClick() returns true, the tap is dropped and nothing
                // starts.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is not set here, so context has to be an Activity.
                Intent intent = new Intent(context, TestedDetailActivity.class);
                // position is the one captured at bind time, but the record is read from the list
                // at tap time.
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
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
