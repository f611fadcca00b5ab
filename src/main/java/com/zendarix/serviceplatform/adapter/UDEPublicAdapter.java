/*
 * Inflates ude_public_layout once per record of a caller-owned list and lets ButterKnife fill
 * Myholder's three TextViews. On each bind it copies the title, company and date strings into them
 * with no formatting.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.UDEBean;

import java.util.List;

/**
 * Lists bad-credit records: each row shows the record's title, company and date as the server
 * sends them. Rows are not clickable.
 */
public class UDEPublicAdapter extends RecyclerView.Adapter<UDEPublicAdapter.Myholder> {
    Context context;
    List<UDEBean.DataBean.RecordsBean> list;

    public UDEPublicAdapter(Context context, List<UDEBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myholder(LayoutInflater.from(context).inflate(R.layout.ude_public_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int position) {
        // The record is fetched once per bind. All three views are set on every bind, so a
        // recycled row keeps nothing of the previous record.
        UDEBean.DataBean.RecordsBean bean = list.get(position);
        myholder.tvContent.setText(bean.getTitle());
        myholder.tvCompany.setText(bean.getCompany());
        // Unlike TestingHistoryAdapter's endDate, date is a String and gets no seconds-to-date
        // conversion.
        myholder.tvTime.setText(bean.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * Renaming Myholder or this adapter means renaming UDEPublicAdapter$Myholder_ViewBinding
         * too, since bind finds that class by name.
         */
        public Myholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
