/*
 * Lists InstrumentListBean rows that show a 1-based index, a name and a count, hides the divider
 * under the last row, and passes row taps to an optional listener as positions. Separately, getPic
 * splits a pipe-separated string of paths into PhotoBean items, each prefixed with a fixed base,
 * and opens PlusImageActivity at the first item. Null, empty or all-pipe input shows a toast
 * instead.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.InstrumentListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;

import java.util.ArrayList;
import java.util.List;

public class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.MyHolder> {
    Context context;
    List<InstrumentListBean> list;
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public InstrumentAdapter(Context context, List<InstrumentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.instrument_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder,
                                 final int position) {
        // A null name clears the text view.
        if (list.get(position).getInstrument_name()!=null){
            myHolder.tvYiqi.setText(list.get(position).getInstrument_name());
        } else {
            myHolder.tvYiqi.setText("");
        }
        // Concatenating with "" turns the count into text. Passing an int straight to setText
        // would treat it as a string resource id.
        myHolder.tvNum.setText(""+list.get(position).getInstrument_num());
        myHolder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onClick(position);
                }
            }

        });
        // Numbering starts at 1, so position 0 shows "1.".
        myHolder.tvPostion.setText((position + 1) + ".");
        // The divider is hidden only on the last row and shown again on the others, because a
        // recycled holder may still be GONE from an earlier bind.
        if (position==list.size()-1){
            myHolder.view.setVisibility(View.GONE);
        } else {
            myHolder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_postion)
        TextView tvPostion;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.tv_yiqi)
        TextView tvYiqi;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.view)
        View view;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * cer holds relative paths joined by pipes. For example, "a.jpg|b.jpg" yields two PhotoBean
     * entries, each with the base prefixed.
     */
    public void getPic(String cer) {
        if (cer != null) {
            if (!TextUtils.isEmpty(cer)) {
                // split takes a regex, so the pipe sits in a character class. A bare "|" would
                // match the empty string and split between every character.
                String piurls[] = cer.split("[|]");
                // Any non-empty string splits into at least one part unless it is made only of
                // pipes. For example, "||" gives only empty parts, and these are trimmed away,
                // leaving length 0.
                if (piurls.length != 0) {
                    ArrayList<PhotoBean> beanList = new ArrayList<>();
                    for (int j = 0; j < piurls.length; j++) {
                        PhotoBean bean = new PhotoBean();
                        bean.setPicPath("https://service.example/flapi/" + piurls[j]);
                        beanList.add(bean);
                    }
                    // The viewer always opens at index 0, the first path.
                    viewPluImg(0, beanList);
                } else {
                    Toast.makeText(context, "暂无相关证书", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "暂无相关证书", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "暂无相关证书", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查看大图预览
     *
     * @param position
     * @param beanList
     */
    private void viewPluImg(int position, ArrayList<PhotoBean> beanList) {
        Intent intent = new Intent(context, PlusImageActivity.class);
        intent.putExtra("img_list", beanList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
