/*
 * Stand-in for Android-PickerView's TimePickerView: a real dialog holding a bar with 取消/确定 and
 * the platform's DatePicker, limited to the builder's range and opened on its date. 确定 calls
 * onTimeSelect with the chosen date (time of day kept from the start date), 取消 the cancel
 * listener; each change calls onTimeSelectChanged.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
        long min = builder.startDate == null ? Long.MIN_VALUE : builder.startDate.getTimeInMillis();
        long max = builder.endDate == null ? Long.MAX_VALUE : builder.endDate.getTimeInMillis();
        if (selected.getTimeInMillis() < min) {
            selected.setTimeInMillis(min);
        }
        if (selected.getTimeInMillis() > max) {
            selected.setTimeInMillis(max);
        }

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(builder.context);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        final Button cancel = new Button(builder.context);
        cancel.setText("取消");
        final Button submit = new Button(builder.context);
        submit.setText("确定");
        if (builder.cancelColor != 0) {
            cancel.setTextColor(builder.cancelColor);
        }
        if (builder.submitColor != 0) {
            submit.setTextColor(builder.submitColor);
        }
        View space = new View(builder.context);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            datePicker.setMinDate(min);
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(max);
        }
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        selected.set(year, month, day);
                        if (options.timeSelectChangeListener != null) {
                            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
                        }
                    }
                });
        container.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only year, month and day come from the picker, so hours, minutes and seconds
                // stay those of the opening date; Android-PickerView reads them from its wheels
                // when setType shows those columns.
                selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(selected.getTime(), v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * This always shows a Dialog, even after isDialog(false); Android-PickerView instead adds its
     * view to the activity's decor view in that case.
     */
    public void show() {
        dialog.show();
    }

    /**
     * This is never null here, whereas Android-PickerView returns null when the picker is not a
     * dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel (bar and date picker), inside a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
