/*
 * Binds AffecteBean rows into item_affecte cells and stores the two count fields of one cell in
 * the adapter's own array, so typed numbers survive scrolling and rebinding. Each bind strips the
 * cell's old text watchers, fills the fields from the array and attaches new watchers that write
 * edits back by index. Selection flags live in the caller's list; the adapter only reads them.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.AffecteBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;

import java.util.ArrayList;

/**
 * Grid of the disaster's impacts. A tap only tells the listener (the screen flips the flag). While
 * the last entry (人员伤亡) is selected its cell shows two number fields, kept in getStrings():
 * [0] the injured, [1] the dead.
 */
public class AffecteAdapter extends RecyclerView.Adapter<AffecteAdapter.MyHolder> {
    private ArrayList<AffecteBean> mList;
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the two counts across rebinds. getStrings() returns this same array, so a caller that
     * fetched it earlier still sees later edits.
     */
    private String[] strings = {"", ""};

    public AffecteAdapter(Context context, ArrayList<AffecteBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String[] getStrings() {
        return strings;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_affecte, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        AffecteBean bean = mList.get(position);
        holder.tvAffecte.setText(bean.getName());
        holder.tvAffecte.setSelected(bean.isSelect());
        holder.tvAffecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the position is reported. For the count row to show or hide, the
                    // listener must flip isSelect in the list and call a notify method.
                    onItemClickListener.onClick(position);
                }
            }
        });
        // A recycled cell first drops the watchers of its earlier binding.
        for (int k = 0; k < 2; k++) {
            // k 0 is the injured field and k 1 the dead field, the same indexes watch() uses in
            // strings.
            EditText et = k == 0 ? holder.etInjured : holder.etDead;
            if (et.getTag() instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) et.getTag());
                et.setTag(null);
            }
        }
        // Only position 6 can show the count row, and only while its bean is selected; every other
        // binding hides the row.
        if (position == 6 && bean.isSelect()) {
            holder.llCount.setVisibility(View.VISIBLE);
            // The saved text is restored before the new watchers are added, so this restore does
            // not pass through them.
            holder.etInjured.setText(strings[0]);
            holder.etDead.setText(strings[1]);
            watch(holder.etInjured, 0);
            watch(holder.etDead, 1);
        } else {
            // The row is hidden rather than cleared, so the array keeps its values while the cell
            // is unselected.
            holder.llCount.setVisibility(View.GONE);
        }
    }

    private void watch(EditText et, final int index) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text on every edit, deletions included: typing " 3" into the
                // dead field sets strings[1] to "3".
                strings[index] = s.toString().trim();
            }
        };
        et.addTextChangedListener(watcher);
        // The next bind of this cell finds and removes the watcher through this tag, so nothing
        // else may use these fields' tags.
        et.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_affecte)
        TextView tvAffecte;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.et_injured)
        EditText etInjured;
        @BindView(R.id.et_dead)
        EditText etDead;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Digits only: the screen reads the counts with Integer.parseInt.
            InputFilter[] digits = {DigitsKeyListener.getInstance("0123456789")};
            // Both fields share one filter array. setFilters replaces any filters that came from
            // the layout.
            etInjured.setFilters(digits);
            etDead.setFilters(digits);
        }
    }
}
