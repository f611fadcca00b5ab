/*
 * Lists monitoring result records in a RecyclerView and opens ResultsdetailsActivity for the
 * tapped one. Each bound row shows the record's title and date. Once a tap is past the
 * NoFastClickUtils check, the row's click handler starts the activity with an int extra "type" of
 * 2 and the record under "badBean".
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
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import java.util.List;

public class MonitoringResultsAdapter extends RecyclerView.Adapter<MonitoringResultsAdapter.Myholder> {
    Context context;
    List<BadInforListBean.DataBean.RecordsBean> list;

    public MonitoringResultsAdapter(Context context, List<BadInforListBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myholder(LayoutInflater.from(context).inflate(R.layout.monitoring_results_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, final int position) {
        // A null title or date skips setText, so the view keeps the text it last held, which on a
        // recycled row belongs to an earlier record.
        if (list.get(position).getTitle() != null) {
            myholder.tvContent.setText(list.get(position).getTitle());
        }

        if (list.get(position).getDate() != null) {
            myholder.tvTime.setText(list.get(position).getDate());
        }

        myholder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoFastClickUtils.isFastClick()) {
                    // list.get(position) is read at tap time with the bind-time position, so the
                    // list must still hold that index when the row is tapped.
                    Intent intent = new Intent(context, ResultsdetailsActivity.class);
                    intent.putExtra("type", 2);
                    // Passing the record as an extra needs RecordsBean to be Serializable or
                    // Parcelable, the object kinds an Intent extra accepts.
                    intent.putExtra("badBean", list.get(position));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myholder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
