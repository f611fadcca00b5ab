/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener: called whenever the picker's date
 * changes, before OK.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
