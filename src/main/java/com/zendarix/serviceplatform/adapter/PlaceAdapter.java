/*
 * Edits a list of up to 30 place names in a RecyclerView. Each entry gets a row with an EditText
 * and a delete icon, and while fewer than 30 exist a trailing row reading "点击添加" adds one. Typing
 * writes the text back into mList at the row's position, deleting removes that entry, and tapping
 * the trailing row appends an empty entry unless a blank one already exists. Edits and deletes
 * also report the position to an optional OnItemClickListener. The type field records whether the
 * last change was an add (1) or a delete (3), which decides whether binding the last entry raises
 * the keyboard.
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

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.MyHolder> {

    /**
     * Edited in place: typing sets entries, delete removes them and the add row appends, so the
     * caller's list reflects each change.
     */
    private List<String> mList;
    Context context;

    /**
     * 1，点击添加后，对最后一个布局唤醒键盘
     * 3，点击删除后，不再唤醒键盘
     */
    int type = 1;

    public PlaceAdapter(Context context, List<String> mlist) {
        this.context = context;
        this.mList = mlist;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.p, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {
        //过滤输入表情
        Utils.setEditTextEmojiFilter(myHolder.etInformant);

        //点击软键盘的完成时，清除焦点
        myHolder.etInformant.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false even on DONE leaves the editor's default handling to run after
                // focus is cleared.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    myHolder.etInformant.clearFocus();
                    return false;
                }
                return false;
            }
        });


        //先去除掉可能存在的 TextWatcher
        if (myHolder.etInformant.getTag() instanceof TextWatcher) {
            // This must run before the setText calls below. Otherwise a recycled EditText's old
            // watcher would write the new row's text into the previous row's slot in mList.
            myHolder.etInformant.removeTextChangedListener((TextWatcher) myHolder.etInformant.getTag());
        }

        //最后一项为“点击添加”，其余为可编辑的地点
        if (position >= mList.size()) {
            // A position equal to mList.size() is the add row, e.g. position 3 with three places.
            myHolder.ivDeleteInformant.setVisibility(View.GONE);
            //将焦点去掉，使点击事件可以触发添加
            myHolder.etInformant.setFocusable(false);
            myHolder.etInformant.setFocusableInTouchMode(false);
            // No watcher is attached at this point, so the prompt text is never written into
            // mList.
            myHolder.etInformant.setText("点击添加");
        } else {
            myHolder.etInformant.setFocusable(true);
            myHolder.etInformant.setFocusableInTouchMode(true);

            myHolder.etInformant.setOnClickListener(null);
            myHolder.ivDeleteInformant.setVisibility(View.VISIBLE);
            myHolder.etInformant.setText(mList.get(position));
        }

        // This holds only for the last real entry (position 2 with three places) and only while
        // type is 1. So after an add the new empty entry gets the keyboard, but a rebind after a
        // delete does not.
        if (position == mList.size() - 1 && position >= 0 && type == 1) {
            //最后一个地点且刚添加时，弹出软键盘
            SoftKeyboardUtils.showKeyboard(myHolder.etInformant);
        }


        //api中表示，TextWatcher会在每次displayed text发生变化时被调用
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                //文本改变之前调用
            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                // 文本改变
            }

            // position is the index captured at bind time. It stays right because every add and
            // delete calls notifyDataSetChanged, which rebinds each row with a new watcher.
            @Override
            public void afterTextChanged(Editable editable) {
                // 文本改变之后
                if (TextUtils.isEmpty(editable.toString())) {
                    mList.set(position, "");
                } else {
                    mList.set(position, editable.toString());
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        };


        //只给列表范围内的可编辑项添加监听
        if (position >= 0 && position < mList.size()) {
            myHolder.etInformant.addTextChangedListener(mTextWatcher);
            //设置tag
            myHolder.etInformant.setTag(mTextWatcher);
        }


        // The icon is hidden on the add row, so this runs only for real entries. Setting type to 3
        // keeps the rebind from raising the keyboard. The listener then gets the removed index,
        // which may now equal mList.size(), e.g. 2 after deleting the last of three.
        myHolder.ivDeleteInformant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                mList.remove(position);
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });

        //给编辑框点击事件
        myHolder.etInformant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches getItemCount: from 30 entries on there is no add row and no adding.
                if (mList.size() != 30) {
                    //点击最后一项时，添加一个新的地点
                    if (position == getItemCount() - 1) {
                        // Counts blank entries; one blank entry blocks the add and shows a toast,
                        // so e.g. ["A", ""] cannot grow until the second place is filled.
                        int flag = 0;
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).equals("")) {
                                flag++;
                            }
                        }
                        if (flag == 0) {
                            // type 1 makes the coming rebind raise the keyboard on the new empty
                            // entry, which is now the last real one.
                            type = 1;
                            mList.add("");
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast("请先完善当前场所信息");
                        }
                    }
                }
            }
        });
    }

    /**
     * 29 places give 30 rows with the add row last; 30 places give exactly 30 rows.
     */
    @Override
    public int getItemCount() {
        //当地点信息少于30条时，会出现一个“点击添加”
        if (mList.size() > 29) {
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
            ButterKnife.bind(this, itemView);
        }
    }
}
