/*
 * Bottom sheet that lists CheckBoxBean rows in a RecyclerView, with cancel and confirm buttons
 * that both close it. The constructor inflates the layout before init() looks up the views. The
 * adapter is built on the constructor's list, and confirm hands that same list reference to the
 * OnConfirmCallback. The caller therefore receives the list it passed in rather than a separate
 * result.
 */
package com.zendarix.serviceplatform.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.CheckBoxAdapter;
import com.zendarix.serviceplatform.bean.CheckBoxBean;
import com.zendarix.serviceplatform.callback.OnConfirmCallback;

import java.util.List;

public class CheckBoxBottomSelectDialog extends Dialog {
    /**
     * Shared by the adapter and the confirm callback. It may be null, in which case no adapter is
     * attached and confirm passes null.
     */
    private List<CheckBoxBean> mSelectList;
    private TextView mCancelTv, mConfirmTv;
    private RecyclerView mListView;
    private View.OnClickListener mOnCancelListener;
    private OnConfirmCallback onConfirmCallback;
    CheckBoxAdapter adapter;

    public CheckBoxBottomSelectDialog(@NonNull Context context, List<CheckBoxBean> selectList) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_check_bottom_select);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSelectList = selectList;
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);
        mListView = findViewById(R.id.dialog_select_list);
        mCancelTv = findViewById(R.id.dialog_select_cancel);
        mConfirmTv = findViewById(R.id.dialog_select_yes);
        if (mSelectList != null) {
            // Nested scrolling is turned off so the list does not dispatch nested scroll events to
            // an enclosing scrolling parent.
            mListView.setNestedScrollingEnabled(false);
            // A RecyclerView lays out no rows without a layout manager; this one stacks them
            // vertically.
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CheckBoxAdapter(getContext(), mSelectList);
            mListView.setAdapter(adapter);
        }

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null)
                    mOnCancelListener.onClick(v);
                dismiss();
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and then dismiss(); a missing callback still closes the
                // dialog.
                if (onConfirmCallback != null)
                    onConfirmCallback.onClick(mSelectList);
                dismiss();
            }
        });
    }

    public void setOnConfirmCallback(OnConfirmCallback callback) {
        onConfirmCallback = callback;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }
}
