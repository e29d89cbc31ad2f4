package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;

import picker.PickerOptions;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog holding the app's custom layout.
 * It has no wheels; the date it reports is the one set on the builder (today if none).
 */
public class TimePickerView {

    private final PickerOptions options;
    private Dialog dialog;
    private View contentView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    private Calendar date() {
        return options.selectedDate != null ? options.selectedDate : Calendar.getInstance();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        }
        dialog.show();
        if (options.timeChangeListener != null) {
            options.timeChangeListener.onTimeSelectChanged(date().getTime());
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the shown date to the select listener, as the confirm button does. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onTimeSelect(date().getTime(), contentView);
        }
    }
}
