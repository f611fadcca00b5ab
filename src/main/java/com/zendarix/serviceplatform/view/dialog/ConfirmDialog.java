/*
 * Builds a centred, wrap-content confirmation dialog with an optional title, a message and two
 * buttons. Builder setters only record values in a per-builder Params, and no view is touched
 * until create(). create() inflates dialog_confirm, fills each view from Params and wires each
 * button to run its listener and then dismiss. show() calls create() anew each time and keeps the
 * latest dialog so dismis() can close it.
 */
package com.zendarix.serviceplatform.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;

/**
 * 确认取消提示
 */
public class ConfirmDialog extends Dialog {
    /**
     * Both this constructor and the Builder pick a theme, but create() uses Transparent_Dialog
     * rather than this default.
     */
    public ConfirmDialog(Context context) {
        this(context, R.style.AppTheme_PopupDialogTheme);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setAnimationStyle(int animStyle) {
        Window window = getWindow();
        window.setWindowAnimations(animStyle);
    }

    public void setLayout(int width, int height) {
        getWindow().setLayout(width, height);
    }

    /**
     * Writes into the window's attribute object. create() calls it before show(), so the gravity
     * is in place on first display.
     */
    public void setGravity(int gravity) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = gravity;
    }

    static class Params {
        Context mContext;
        String mTitle;
        String mContent;
        CharSequence mNegativeButtonText;
        CharSequence mPositiveButtonText;
        /**
         * -1 marks these four ids as unset. create() applies a value only when it is greater than
         * zero, so 0 or any negative id also keeps the layout's default.
         */
        int mNegativeButtonBackResId = -1;
        int mPositiveButtonBackResId = -1;

        int mNegativeButtonTextColor = -1;
        int mPositiveButtonTextColor = -1;

        View.OnClickListener mNegativeButtonListener;
        View.OnClickListener mPositiveButtonListener;

        DialogInterface.OnDismissListener mOnDismissListener;
        boolean mPromptShow;
    }

    /**
     * Each Builder holds its own Params, so nothing of one dialog (its context, texts or listeners)
     * outlives it or carries into the next.
     */
    public static class Builder {
        /**
         * Public and final, so callers may set fields directly, but the builder always works on
         * this one Params.
         */
        public final Params P = new Params();
        private ConfirmDialog dialog;

        public Builder(Context context) {
            P.mContext = context;
        }

        public Builder setTitle(String title) {
            P.mTitle = title;
            return this;
        }

        public Builder setContent(String mContent) {
            P.mContent = mContent;
            return this;
        }

        public Builder setNegativeButtonBackResId(int mNegativeButtonBackResId) {
            P.mNegativeButtonBackResId = mNegativeButtonBackResId;
            return this;
        }

        /**
         * Takes a color resource id, not a color value; create() resolves it through
         * getResources().getColor().
         */
        public Builder setNegativeButtonTextColor(int colorId) {
            P.mNegativeButtonTextColor = colorId;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            // The resource is resolved here, so Params stores the text rather than the id.
            P.mNegativeButtonText = P.mContext.getText(text);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButtonBackResId(int mPositiveButtonBackResId) {
            P.mPositiveButtonBackResId = mPositiveButtonBackResId;
            return this;
        }

        public Builder setPositiveButtonTextColor(int colorId) {
            P.mPositiveButtonTextColor = colorId;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(text);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setOnDisMissListener(DialogInterface.OnDismissListener listener) {
            P.mOnDismissListener = listener;
            return this;
        }

        public Builder setPromptShow(boolean promptShow) {
            P.mPromptShow = promptShow;
            return this;
        }

        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(P.mContext, R.style.Transparent_Dialog);
            dialog.setAnimationStyle(android.R.style.Animation_Dialog);
            // Outside taps do not close the dialog. It closes through its buttons, through
            // dismis(), or through a cancel such as the back key.
            dialog.setCanceledOnTouchOutside(false);
            // The layout must be set before the findViewById calls below.
            dialog.setContentView(R.layout.dialog_confirm);
            dialog.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setGravity(Gravity.CENTER);

            TextView titleTv = dialog.findViewById(R.id.confirm_title);
            // A null or empty title hides the title view entirely, so its space collapses. For
            // example, setTitle("") gives a dialog with only the message and buttons.
            if (!TextUtils.isEmpty(P.mTitle)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(P.mTitle);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            TextView contentTv = dialog.findViewById(R.id.confirm_content);
            contentTv.setText(P.mContent);
            TextView negativeBtn = dialog.findViewById(R.id.confirm_negative);
            TextView positiveBtn = dialog.findViewById(R.id.confirm_positive);

            negativeBtn.setText(P.mNegativeButtonText);
            if (P.mNegativeButtonBackResId > 0)
                negativeBtn.setBackgroundResource(P.mNegativeButtonBackResId);
            // The caller's listener runs before dismiss(), so it sees the dialog still showing,
            // and the dismiss listener set below fires after it.
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (P.mNegativeButtonListener != null)
                        P.mNegativeButtonListener.onClick(v);
                    dialog.dismiss();
                }
            });
            // Example: if setNegativeButtonTextColor is never called, the value stays -1 and the
            // layout's text color is kept.
            if (P.mNegativeButtonTextColor > 0)
                negativeBtn.setTextColor(P.mContext.getResources().getColor(P.mNegativeButtonTextColor));
            positiveBtn.setText(P.mPositiveButtonText);
            if (P.mPositiveButtonBackResId > 0)
                positiveBtn.setBackgroundResource(P.mPositiveButtonBackResId);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (P.mPositiveButtonListener != null)
                        P.mPositiveButtonListener.onClick(v);
                    dialog.dismiss();
                }
            });
            if (P.mPositiveButtonTextColor > 0)
                positiveBtn.setTextColor(P.mContext.getResources().getColor(P.mPositiveButtonTextColor));
            // Attached only when set. It also fires when the dialog closes through a button, since
            // each button calls dismiss().
            if (P.mOnDismissListener != null)
                dialog.setOnDismissListener(P.mOnDismissListener);
            return dialog;
        }

        /**
         * Each call creates and shows a new dialog from the builder's settings; dismis() closes it.
         */
        public void show() {
            // The field is overwritten, so after a second show() the first dialog can no longer be
            // reached through dismis().
            dialog = create();
            dialog.show();
        }

        public void dismis() {
            // Does nothing before the first show().
            if (dialog != null)
                dialog.dismiss();
        }
    }
}
