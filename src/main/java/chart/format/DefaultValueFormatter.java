/*
 * Always uses a dot separator via Locale.ENGLISH: 1234.5 becomes "1234.50", rounded at the second
 * decimal.
 */
package chart.format;

import java.util.Locale;

import chart.base.ValueFormatter;

/**
 * Two decimals.
 */
public class DefaultValueFormatter implements ValueFormatter {
    @Override
    public String format(float value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }
}
