package com.fenlezo.androidapp.app.kline.fragment;

import android.text.TextUtils;

/** Reads a period typed on the indicator settings screens (MA/EMA, BOLL/RSI, MACD/KDJ). */
final class PeriodText {

    /**
     * The number typed, or null for a number too large for an int, which keeps the stored period.
     * Other text parseInt cannot read throws NumberFormatException.
     */
    static Integer parse(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            if (!TextUtils.isDigitsOnly(text)) throw e;
            return null;
        }
    }
}
