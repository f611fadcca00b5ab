/*
 * Builds the app's dialogs from the view/dialog classes. The two-button dialogs go through
 * showConfirmDialog, and showOutDialog and showAdd differ only in the positive button text, which
 * they read from string resources. The two bottom lists are single choice, which closes on a pick,
 * and multiple choice, which reports through OnConfirmCallback.
 */
package com.zendarix.serviceplatform.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.bean.CheckBoxBean;
import com.zendarix.serviceplatform.callback.OnConfirmCallback;
import com.zendarix.serviceplatform.view.dialog.BottomSelectDialog;
import com.zendarix.serviceplatform.view.dialog.CheckBoxBottomSelectDialog;
import com.zendarix.serviceplatform.view.dialog.ConfirmDialog;

import java.util.List;

/**
 * The app's dialogs, built on view/dialog.
 */
public class DialogUtils {

    /**
     * A confirm dialog: the positive button (positiveText, in positiveTextColor) runs
     * positiveListener, the negative one negativeListener; either then closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String content, String positiveText,
                                         String negativeText, int positiveTextColor,
                                         View.OnClickListener negativeListener,
                                         View.OnClickListener positiveListener,
                                         DialogInterface.OnDismissListener onDismissListener) {
        // Only the title, content, button texts, positive color and listeners vary per call. The
        // negative color, both background ids and the prompt flag get the same values for every
        // dialog built here.
        new ConfirmDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButtonTextColor(positiveTextColor)
                .setNegativeButtonTextColor(-1)
                .setPositiveButtonBackResId(-1)
                .setNegativeButtonBackResId(-1)
                .setOnDisMissListener(onDismissListener)
                .setPromptShow(false)
                .show();
    }

    /** A 确定/取消 question; 确定 runs positiveListener. */
    public static void showOutDialog(Context context, String title, String content,
                                     View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // Passes R.color.button_color as the positive color and no dismiss listener; the cancel
        // text comes from R.string.dialog_cancel.
        showConfirmDialog(context, title, content, context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_cancel), R.color.button_color, negativeListener, positiveListener, null);
    }

    /** Asks whether to add something: 添加 runs positiveListener, 取消 negativeListener. */
    public static void showAdd(Context context, String title, String content,
                               View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // This is the same dialog as showOutDialog except that the positive text is read from
        // R.string.dialog_add.
        showConfirmDialog(context, title, content, context.getString(R.string.dialog_add),
                context.getString(R.string.dialog_cancel), R.color.button_color, negativeListener, positiveListener, null);
    }

    /** A list from the bottom; picking an entry closes it, then tells the listener. */
    public static void showBottomSelectDialog(Context context, List<String> list,
                                              final AdapterView.OnItemClickListener listener) {
        // dialog is final so that the item listener below can dismiss it.
        final BottomSelectDialog dialog = new BottomSelectDialog(context, list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is closed before the caller is told about the pick. A null listener
                // therefore only closes the list.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        dialog.show();
    }

    /** A check list from the bottom; its confirm button hands the list (with the ticks) on. */
    public static void showCheckBoxBottomSelectDialog(Context context, List<CheckBoxBean> list,
                                                      OnConfirmCallback callback) {
        CheckBoxBottomSelectDialog dialog = new CheckBoxBottomSelectDialog(context, list);
        // The callback is handed to the dialog as is; this method does not look at the ticks
        // itself.
        dialog.setOnConfirmCallback(callback);
        dialog.show();
    }
}
