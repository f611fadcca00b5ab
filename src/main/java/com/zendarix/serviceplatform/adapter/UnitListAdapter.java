/*
 * Feeds a RecyclerView with one row per testing entry from a list the caller supplies, and sends
 * taps on a row to other screens. onCreateViewHolder inflates unitlist_adapter_layout and wraps it
 * in MyHolder, which binds its views with ButterKnife. onBindViewHolder fills the texts and status
 * badge from the entry at that position. Two switches drive rendering and navigation: the
 * adapter's own type, fixed at construction, and the user type read from the DataCenter singleton
 * at bind and click time.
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
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingOrganizationDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.UnitDetailActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.bean.UnitListBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.MyHolder> {
     /**
      * Held by reference, not copied. getItemCount and every bind and click index into it
      * directly, so changes to it show only after the adapter is notified.
      */
     List<UnitListBean.DataBean.TestingsBean> list;
    Context context;
    /**
     * Only 1 and 2 have meaning below. 1 enables the text binding and opens the unit detail screen
     * on row taps, and 2 opens the organization detail screen. Other values leave row taps doing
     * nothing.
     */
    int type;
    public UnitListAdapter(Context context, int type,List<UnitListBean.DataBean.TestingsBean> list) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches rows to parent itself.
        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.unitlist_adapter_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Texts and the status badge are set only for type 1. For other types only the click
        // listeners below are attached.
        if (type == 1) {
            holder.tvCompany.setText(list.get(position).getCompany());
            // A null date falls back to a placeholder text chosen by user type: user type 1 gets
            // one message, and every other user type gets the other.
            if (list.get(position).getDate() != null) {
                holder.tvTime.setText(list.get(position).getDate());
            } else
                if (DataCenter.getInstance().getUserType() == 1){
                    holder.tvTime.setText("未被监管过");
                }else{
                    holder.tvTime.setText("未被检测过");
                }

            // User type picks which of two label sets is shown. Within each set, isStatus true
            // shows the continue badge (bg_continue with #FFB235 text) and false shows the start
            // badge (bg_start with #00B0C8 text).
            if (DataCenter.getInstance().getUserType() == 1){
                holder.tvLast.setText("上次监管时间");
                    if (list.get(position).isStatus()) {
                    holder.tvState.setText("继续监管");
                    holder.tvState.setBackgroundResource(R.drawable.bg_continue);
                    holder.tvState.setTextColor(Color.parseColor("#FFB235"));
                } else {
                    holder.tvState.setText("开始监管");
                    holder.tvState.setBackgroundResource(R.drawable.bg_start);
                    holder.tvState.setTextColor(Color.parseColor("#00B0C8"));
                }
            }else{
                holder.tvLast.setText("上次检测时间");
                if (list.get(position).isStatus()) {
                    holder.tvState.setText("继续检测");
                    holder.tvState.setBackgroundResource(R.drawable.bg_continue);
                    holder.tvState.setTextColor(Color.parseColor("#FFB235"));
                } else {
                    holder.tvState.setText("开始检测");
                    holder.tvState.setBackgroundResource(R.drawable.bg_start);
                    holder.tvState.setTextColor(Color.parseColor("#00B0C8"));
                }
            }
        }
        // The button's target depends on user type alone, not the adapter type. User type 1 opens
        // SupervisionUnitActivity and other user types open TestingActivity, each with the entry's
        // companyId under the extra "companyId".
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoFastClickUtils.isFastClick reports are dropped before any Intent is
                // built.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (DataCenter.getInstance().getUserType() == 1) {
                    Intent intent = new Intent(context, SupervisionUnitActivity.class);
                    intent.putExtra("companyId",list.get(position).getCompanyId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TestingActivity.class);
                    intent.putExtra("companyId",list.get(position).getCompanyId());
                    context.startActivity(intent);
                }
            }
        });
        // A tap on the whole row depends on the adapter type instead. Type 1 opens
        // UnitDetailActivity with companyId and the status flag under "state". Type 2 opens
        // TestingOrganizationDetailActivity with no extras, and any other type ignores the tap.
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (type == 1) {
                    Intent intent = new Intent(context, UnitDetailActivity.class);
                    intent.putExtra("companyId",list.get(position).getCompanyId());
                    intent.putExtra("state",list.get(position).isStatus());
                    context.startActivity(intent);
                }else   if (type == 2) {
                    Intent intent = new Intent(context, TestingOrganizationDetailActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null list would throw a NullPointerException here.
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
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_last)
        TextView tvLast;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
