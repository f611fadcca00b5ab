/*
 * Lists people in a RecyclerView, one person_info_list_layout row each, showing a one-based index
 * and the bean's name, ID number, title, ability and major fields. The divider under a row is
 * hidden for the last row and shown otherwise. Tapping a row starts PersonDetailActivity with that
 * PeopleListBean under the extra "people".
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.PersonDetailActivity;
import com.zendarix.serviceplatform.bean.PeopleListBean;

import java.util.List;

public class PersonalInfoAdaper extends RecyclerView.Adapter<PersonalInfoAdaper.MyHodler> {
    Context context;
    List<PeopleListBean> list;

    public PersonalInfoAdaper(Context context, List<PeopleListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.person_info_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHodler hodler, final int position) {
        //名字
        if (list.get(position).getName() != null) {
            // A null field clears its view, so a recycled row keeps nothing of another person.
            hodler.tvName.setText(list.get(position).getName());
        } else {
            hodler.tvName.setText("");
        }
        //身份证号
        if (list.get(position).getIdCard() != null) {
            hodler.tvCardnumber.setText(list.get(position).getIdCard());
        } else {
            hodler.tvCardnumber.setText("");
        }
        //所在单位或岗位
        if (list.get(position).getTitle() != null) {
            hodler.tvJob.setText(list.get(position).getTitle());
        } else {
            hodler.tvJob.setText("");
        }
        //能力等级
        if (list.get(position).getNengli() != null) {
            hodler.tvAbility.setText(list.get(position).getNengli());
        } else {
            hodler.tvAbility.setText("");
        }
        //专业领域
        if (list.get(position).getZhuanye() != null) {
            hodler.tvMajor.setText(list.get(position).getZhuanye());
        } else {
            hodler.tvMajor.setText("");
        }


        // The index is one-based: position 0 shows "1." and position 4 shows "5.".
        hodler.tvPostion.setText((position + 1) + ".");

        //最后一项不显示分隔线
        if (position == getItemCount() - 1) {
            // getItemCount() is read at bind time, so after entries are appended the former last
            // row stays without a divider until it is bound again.
            hodler.view.setVisibility(View.GONE);
        } else {
            // Restores the divider on a recycled view that was last bound as the final row.
            hodler.view.setVisibility(View.VISIBLE);
        }

        // No fast-click filter is applied here, so each tap starts the activity.
        hodler.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonDetailActivity.class);
                //把数据bean传过去
                intent.putExtra("people", list.get(position));
                // The bean goes into the Intent as an extra, so PeopleListBean must be
                // Serializable or Parcelable.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching
     * MyHodler_ViewBinding class. They are package-visible so that class can assign them.
     */
    public class MyHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_postion)
        TextView tvPostion;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cardnumber)
        TextView tvCardnumber;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_ability)
        TextView tvAbility;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        public MyHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
