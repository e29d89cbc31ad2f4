/*
 * Maps an axis value to a label by truncating it to an index into the given month list, returning
 * null outside the list's range.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public class MonthValueFormatter implements IAxisValueFormatter {

    private List<String> months;

    public MonthValueFormatter(List<String> months) {
        this.months = months;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 selects index 2 and -0.5 selects index 0.
        int index = (int) value;
        if (index >= 0 && index < months.size()) {
            return months.get(index);
        }
        return null; // Handle invalid cases
    }
}
