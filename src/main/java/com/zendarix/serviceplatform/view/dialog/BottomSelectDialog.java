/*
 * Shows a list of strings as a full-width sheet at the bottom of the screen, with a cancel row
 * under it. The constructor inflates the layout before init() looks up views, so setContentView
 * must come first or the lookups return null. Selection is reported through setOnItemClickListener
 * and cancellation through setOnCancelListener. Only the cancel row closes the dialog itself.
 */
package com.zendarix.serviceplatform.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;

import java.util.List;

public class BottomSelectDialog extends Dialog {
    private List<String> mSelectList;
    private TextView mCancelTv;
    private ListView mListView;
    private View.OnClickListener mOnCancelListener;

    public BottomSelectDialog(@NonNull Context context, List<String> selectList) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_bottom_select);
        // The attribute object is edited in place before the dialog is shown, so bottom gravity
        // and full width apply when it first appears.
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

        // With a null list no adapter is set, and the sheet shows only the cancel row.
        if (mSelectList != null)
            mListView.setAdapter(new ArrayAdapter(getContext(), R.layout.item_dialog_select, R.id.item_select_tv, mSelectList));

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss(), while the dialog is still showing.
                if (mOnCancelListener != null)
                    mOnCancelListener.onClick(v);
                dismiss();
            }
        });
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mListView != null)
            mListView.setOnItemClickListener(listener);
    }
}
