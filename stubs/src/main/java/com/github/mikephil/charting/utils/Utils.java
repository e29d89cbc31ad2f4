package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Stand-in for MPAndroidChart's Utils: dp conversion and number formatting. */
public class Utils {

    /**
     * Reads the system display density here, while the library uses metrics set by Utils.init and
     * returns dp unchanged before init.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Formats with the given decimals; separateThousands groups by thousands with ','. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(new BigDecimal(Float.toString(number)));
    }
}
