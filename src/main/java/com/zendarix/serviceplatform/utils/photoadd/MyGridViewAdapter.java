/*
 * Replaces the cell layout and the per-cell hook of GridViewAdapter. The base class inflates each
 * cell and binds the photo, delete mark and tap, and then bindCell adds the remark line. A remark
 * is edited in a dialog and written directly onto the PhotoBean held in the caller's list, after
 * which the grid redraws.
 */
package com.zendarix.serviceplatform.utils.photoadd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.utils.Utils;

import java.util.List;

/**
 * GridViewAdapter with a remark under each photo (PhotoBean remark, sent as picName): the remark
 * line shows it, and a tap on it asks for a new one. Cells, add cell, delete and callbacks as in
 * GridViewAdapter.
 */
public class MyGridViewAdapter extends GridViewAdapter {

    public MyGridViewAdapter(Context mContext, List<PhotoBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_photo_remark_grid;
    }

    @Override
    protected void bindCell(View cell, int position) {
        TextView remarkTv = cell.findViewById(R.id.tv_photo_remark);
        // Photo cells show a remark. The add cell (position == mList.size()) makes it INVISIBLE
        // rather than GONE, so it keeps its space and all cells stay the same height.
        if (position < mList.size()) {
            // The click listener holds the bean itself, not its position.
            final PhotoBean photo = mList.get(position);
            remarkTv.setVisibility(View.VISIBLE);
            // A null or empty remark shows the prompt "添加备注" instead.
            remarkTv.setText(TextUtils.isEmpty(photo.getRemark()) ? "添加备注" : photo.getRemark());
            remarkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editRemark(photo);
                }
            });
        } else {
            remarkTv.setVisibility(View.INVISIBLE);
        }
    }

    private void editRemark(final PhotoBean photo) {
        final EditText et = new EditText(mContext);
        // TextView input filters also apply to text set through setText, so emoji in an existing
        // remark are dropped in the edit field.
        Utils.setEditTextEmojiFilter(et);
        et.setText(photo.getRemark());
        new AlertDialog.Builder(mContext)
                .setTitle("照片备注")
                .setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The remark is trimmed, so an all-space entry becomes empty and the
                        // prompt shows again. Cancel leaves the remark unchanged.
                        photo.setRemark(et.getText().toString().trim());
                        notifyDataSetChanged();
                    }
                })
                .show();
    }
}
