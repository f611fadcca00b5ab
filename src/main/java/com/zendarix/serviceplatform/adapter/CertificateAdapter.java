/*
 * Shows a list of certificate entries as RecyclerView rows, each with its name and an icon chosen
 * from the entry's type, and opens WebActivity with that entry's name and url when the row is
 * tapped. The list given to the constructor is kept by reference, so the item count and every bind
 * read it directly. MyHolder gets its three views through ButterKnife in its constructor, before
 * any bind uses them.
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
import com.zendarix.serviceplatform.activity.WebActivity;
import com.zendarix.serviceplatform.bean.CertificateBean;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.MyHolder> {
    Context context;
    List<CertificateBean.DataBean> list;

    public CertificateAdapter(Context context, List<CertificateBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView, not viewGroup, adds the inflated row.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.certificate_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        myHolder.tvCertificateName.setText(list.get(i).getName());
        // Matching is exact and case-sensitive: doc and docx get icon_wendang, pdf gets icon_pdf,
        // and anything else, e.g. png or PDF, falls through to icon_tupian. A null type throws at
        // the first equals.
        if (list.get(i).getType().equals("doc") || list.get(i).getType().equals("docx")) {
            myHolder.ivType.setImageResource(R.mipmap.icon_wendang);
        } else if (list.get(i).getType().equals("pdf")) {
            myHolder.ivType.setImageResource(R.mipmap.icon_pdf);
        } else {
            myHolder.ivType.setImageResource(R.mipmap.icon_tupian);
        }
        myHolder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and url are read from the list when the row is tapped, at the position
                // captured when the row was bound.
                WebActivity.launch(context, list.get(i).getName(), list.get(i).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_certificate_name)
        TextView tvCertificateName;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
