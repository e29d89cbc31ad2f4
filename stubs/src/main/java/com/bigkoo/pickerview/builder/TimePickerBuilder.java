/*
 * Only stores options; the TimePickerView stub builds wheels for year, month and day alone and
 * never shows labels, so the hour, minute and second entries of setType and setLabel have no
 * effect, unlike Android-PickerView, which shows them.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import picker.PickerOptions;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (not served by Maven Central): collects the
 * options the app sets into {@link PickerOptions} and builds a {@link TimePickerView}.
 */
public class TimePickerBuilder {

    private final PickerOptions options = new PickerOptions(2);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.selectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.selectedDate = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.enabledTypes = type;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.centerTextColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float spacing) {
        options.lineSpacing = spacing;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labelYear = year;
        options.labelMonth = month;
        options.labelDay = day;
        options.labelHour = hours;
        options.labelMinute = mins;
        options.labelSecond = seconds;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
