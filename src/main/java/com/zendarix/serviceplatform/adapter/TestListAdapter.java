/*
 * Binds each testing organisation bean into a row: company name, last supervision date or a fixed
 * note, and a state button whose text, background and color follow the bean's status flag. Each
 * row has two click targets that open different screens with the same companyId extra. A launch is
 * skipped whenever NoFastClickUtils reports a fast click.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zendarix.serviceplatform.activity.supervise.SuperviseTestActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingOrganizationDetailActivity;
import com.zendarix.serviceplatform.bean.TestingListBean;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.util.List;

/**
 * Binds testing-organisation rows: name, last supervision date and the supervision state. A row
 * opens the organisation's detail, the button starts (or continues) its supervision.
 */
public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.MyHolder> {
    /**
     * The caller's list, read by position on each bind and each click, so changes show only after
     * a notify call.
     */
    List<TestingListBean.DataBean.TestingsBean> list;
    Context context;

    public TestListAdapter(Context context, List<TestingListBean.DataBean.TestingsBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.testlist_adapter_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tvCompany.setText(list.get(position).getCompany());
        // Only null falls back to "未被监管过"; any other value, even an empty one, is shown as given.
        if (list.get(position).getDate() != null) {
            holder.tvTime.setText(list.get(position).getDate());
        } else {
            holder.tvTime.setText("未被监管过");
        }
        holder.tvLast.setText("上次监管时间");
        // Both branches set the text, background and color, so a recycled row does not keep the
        // other state's look. True gives "继续监管" with bg_continue in #FFB235; false gives "开始监管"
        // with bg_start in #00B0C8.
        if (list.get(position).isStatus()) {
            holder.tvState.setText("继续监管");
            holder.tvState.setBackgroundResource(R.drawable.bg_continue);
            holder.tvState.setTextColor(Color.parseColor("#FFB235"));
        } else {
            holder.tvState.setText("开始监管");
            holder.tvState.setBackgroundResource(R.drawable.bg_start);
            holder.tvState.setTextColor(Color.parseColor("#00B0C8"));
        }
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler calls isFastClick() on its own and returns without launching when
                // it is true.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The button opens SuperviseTestActivity whatever the status; the status only
                // changes the label.
                Intent intent = new Intent(context, SuperviseTestActivity.class);
                intent.putExtra("companyId", list.get(position).getCompanyId());
                context.startActivity(intent);
            }
        });
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TestingOrganizationDetailActivity.class);
                intent.putExtra("companyId", list.get(position).getCompanyId());
                // Only the detail screen receives the status, as a boolean extra named state.
                intent.putExtra("state", list.get(position).isStatus());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tv_last)
        TextView tvLast;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
