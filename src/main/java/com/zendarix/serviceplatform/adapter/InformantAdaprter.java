/*
 * Edits a list of name strings as rows of EditTexts, plus one trailing row that acts as an add
 * button while there are at most 14 names. Typing writes each row's text back into mList at its
 * position and reports that position to the listener. The delete icon removes the entry, and
 * tapping the trailing row appends an empty string; both then redraw the whole list. The type
 * field records the last add or delete and decides whether the newest row opens the keyboard when
 * it is bound.
 */
package com.zendarix.serviceplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.utils.SoftKeyboardUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;

import java.util.List;

public class InformantAdaprter extends RecyclerView.Adapter<InformantAdaprter.MyHolder> {
    private List<String> mList;
    OnItemClickListener onItemClickListener;
    Context context;
    public InformantAdaprter(Context context, List<String> list){
        this.context=context;
        this.mList=list;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Set to 1 initially and after an add, and to 3 after a delete. Only 1 lets the last real row
     * show the keyboard on bind, so deleting a row does not reopen the keyboard.
     */
    int type=1;
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.informant_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {
        Utils.setEditTextEmojiFilter(myHolder.etInformant);
        myHolder.etInformant.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done only drops focus. Returning false lets the IME still carry out its default
                // action.
                if (i==EditorInfo.IME_ACTION_DONE){
                    myHolder.etInformant.clearFocus();
                    return false;
                }
                return false;
            }
        });
        // A recycled holder still carries the watcher from its earlier position in its tag.
        // Removing that watcher first stops the setText calls below, and any later edits, from
        // being written to the old index.
        if(myHolder.etInformant.getTag() instanceof TextWatcher) {
            myHolder.etInformant.removeTextChangedListener((TextWatcher) myHolder.etInformant.getTag());
        }
        // This is the trailing add row. It shows no delete icon and placeholder text, and is not
        // focusable, so a tap reaches the click listener instead of opening the keyboard.
        if (position >= mList.size()) {
            myHolder.ivDeleteInformant.setVisibility(View.GONE);
            myHolder.etInformant.setFocusable(false);
            myHolder.etInformant.setFocusableInTouchMode(false);
            myHolder.etInformant.setText("点击添加");
        } else {
            myHolder.etInformant.setFocusable(true);
            myHolder.etInformant.setFocusableInTouchMode(true);
            myHolder.etInformant.setOnClickListener(null);
            myHolder.ivDeleteInformant.setVisibility(View.VISIBLE);
            myHolder.etInformant.setText(mList.get(position));
        }
        // Applies only to the last real entry, e.g. position 2 when mList holds 3 names, and only
        // after an add.
        if (position == mList.size() - 1 && position>=0 && type==1) {
            SoftKeyboardUtils.showKeyboard(myHolder.etInformant);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString())){
                    mList.set(position,"");
                }else{
                    mList.set(position,editable.toString());
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        };
        // The watcher is attached only to real rows and only after setText, so filling the field
        // above is not echoed into mList. The tag keeps the watcher so it can be removed at the
        // next bind.
        if (position>=0 && position<mList.size()){
            myHolder.etInformant.addTextChangedListener(textWatcher);
            myHolder.etInformant.setTag(textWatcher);
        }
        myHolder.ivDeleteInformant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry, then redraws every row so that the positions captured by the
                // listeners are bound again. The listener receives the removed index.
                type=3;
                mList.remove(position);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        myHolder.etInformant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs fewer than 15 names, a tap on the last row, and no empty entry. For
                // example, with ["A", ""] the empty count is 1, so a toast asks the user to finish
                // that name first.
                if (mList.size() != 15) {
                    if (position == getItemCount() - 1) {
                        int num=0;
                        for (int i=0;i<mList.size();i++){
                            if (mList.get(i).equals("")){
                                num++;
                            }
                        }
                        if (num==0){
                            type=1;
                            mList.add("");
                            notifyDataSetChanged();
                        }else {
                            ToastUtils.showShortToast("请先完善当前姓名信息");
                        }
                    }
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Above 14 names there is no add row, so 15 names give 15 rows, while 3 names give 4 rows
        // with the add row last.
        if (mList.size() > 14) {
            return mList.size();
        } else {
            return mList.size() + 1;
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_informant)
        EditText etInformant;
        @BindView(R.id.iv_delete_informant)
        ImageView ivDeleteInformant;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
