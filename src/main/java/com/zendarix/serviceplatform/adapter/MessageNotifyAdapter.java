/*
 * Shows notification beans in a RecyclerView, one message_notify_list row per entry, and reports
 * row taps by position to a listener set from outside. Binding copies sender, title, time and
 * content into the row's text views. It also attaches a click handler that passes through
 * NoFastClickUtils before calling the listener. The list is stored as given, so changes to it
 * appear only once the caller notifies the adapter.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.AllNotifyBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.util.List;

public class MessageNotifyAdapter extends RecyclerView.Adapter<MessageNotifyAdapter.Myholder> {
    Context context;
    List<AllNotifyBean> list;

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MessageNotifyAdapter(Context context, List<AllNotifyBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself. parent is
        // still passed so the layout params come from it.
        return new Myholder(LayoutInflater.from(context).inflate(R.layout.message_notify_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, final int position) {
        // A null field clears its view, so nothing of a recycled row's earlier notification stays.
        if (list.get(position).getSender() != null) {
            myholder.tvSendUnit.setText(list.get(position).getSender());
        } else {
            myholder.tvSendUnit.setText("");
        }
        //消息标题
        if (list.get(position).getTitle() != null) {
            myholder.tvMessageTitle.setText(list.get(position).getTitle());
        } else {
            myholder.tvMessageTitle.setText("");
        }
        //发送时间
        if (list.get(position).getTime() != null) {
            // Keeps the first ten characters of the time string; a string shorter than ten makes
            // substring throw.
            String time = list.get(position).getTime().substring(0, 10);
            myholder.tvTtime.setText(time);
        } else {
            myholder.tvTtime.setText("");
        }
        //消息内容
        if (list.get(position).getContent() != null) {
            myholder.tvContent.setText(list.get(position).getContent());
        } else {
            myholder.tvContent.setText("");
        }

        // The handler keeps the bind-time position. onItemClickListener must be set before any
        // tap, since it is called without a check.
        myholder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastClick returns true is dropped.
                if (!NoFastClickUtils.isFastClick()) {
                    onItemClickListener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind finds the matching Myholder_ViewBinding class and fills these
     * package-visible fields from itemView.
     */
    public class Myholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_send_unit)
        TextView tvSendUnit;
        @BindView(R.id.tv_ttime)
        TextView tvTtime;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
