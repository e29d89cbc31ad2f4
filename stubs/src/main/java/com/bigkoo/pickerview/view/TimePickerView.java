package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import picker.PickerOptions;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with a wheel (a LoopView) for each of
 * year, month and day that the builder's setType asks for, above the app's custom layout. The wheels
 * start at the builder's date (today if none) and keep within its range; each change goes to the
 * change listener, and returnData hands the wheels' date to the select listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    private final PickerOptions options;
    /** The builder's date: its time of day stays in the date reported. */
    private final Calendar date;
    /** Year, month (0-based) and day the wheels show. */
    private final int[] values = new int[FIELDS.length];
    private final LoopView[] wheels = new LoopView[FIELDS.length];
    private Dialog dialog;
    private View contentView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        date = (Calendar) (options.selectedDate != null ? options.selectedDate : Calendar.getInstance()).clone();
        for (int f = 0; f < FIELDS.length; f++) {
            values[f] = date.get(FIELDS[f]);
        }
    }

    /** A range end's field if the fields above it are that end's, else the given bound. */
    private int bound(Calendar end, int f, int otherwise) {
        for (int i = 0; i < f; i++) {
            if (values[i] != end.get(FIELDS[i])) {
                return otherwise;
            }
        }
        return end.get(FIELDS[f]);
    }

    private int low(int f) {
        return bound(options.startDate, f, f == 2 ? 1 : 0);
    }

    private int high(int f) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[0], values[1], 1);
        return bound(options.endDate, f, f == 1 ? 11 : month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Keeps the fields from f down within the range and refills their wheels. */
    private void fit(int f) {
        for (; f < FIELDS.length; f++) {
            int low = low(f);
            int high = high(f);
            values[f] = Math.max(low, Math.min(high, values[f]));
            if (wheels[f] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(String.valueOf(f == 1 ? v + 1 : v));
                }
                wheels[f].setItems(items);
                wheels[f].setCurrentPosition(values[f] - low);
            }
        }
    }

    private Calendar picked() {
        Calendar picked = (Calendar) date.clone();
        picked.set(values[0], values[1], values[2]);
        return picked;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            LinearLayout root = new LinearLayout(options.context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout row = new LinearLayout(options.context);
            int height = (int) (3 * options.contentTextSize * options.lineSpacing
                    * options.context.getResources().getDisplayMetrics().density);
            for (int f = 0; f < FIELDS.length; f++) {
                if (options.enabledTypes[f]) {
                    final int field = f;
                    wheels[f] = new LoopView(options.context);
                    if (!options.cyclic) {
                        wheels[f].setNotLoop();
                    }
                    wheels[f].setTextSize(options.contentTextSize);
                    wheels[f].setCenterTextColor(options.centerTextColor);
                    wheels[f].setDividerColor(options.dividerColor);
                    wheels[f].setListener(index -> {
                        values[field] = low(field) + index;
                        fit(field + 1);
                        if (options.timeChangeListener != null) {
                            options.timeChangeListener.onTimeSelectChanged(picked().getTime());
                        }
                    });
                    row.addView(wheels[f], new LinearLayout.LayoutParams(0, height, 1));
                }
            }
            fit(0);
            root.addView(row);
            contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
            root.addView(contentView);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the wheels' date to the select listener, as the confirm button does. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onTimeSelect(picked().getTime(), contentView);
        }
    }
}
