package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectChangeListener: the date the wheels show. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
