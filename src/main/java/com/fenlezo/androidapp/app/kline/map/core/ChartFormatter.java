/*
 * Formats chart labels: timestamps go through one reused Date and SimpleDateFormat, and numbers go
 * through a DecimalFormat built each call from the pattern passed in.
 */
package com.fenlezo.androidapp.app.kline.map.core;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 图表格式化工具
 *
 */
public class ChartFormatter {
    private final Date date;
    private final SimpleDateFormat dateFormat;
    private DecimalFormat decimalFormat;

    public ChartFormatter() {
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        // The zone is the device default as read once here, so a later change of the default zone
        // does not reach this formatter.
        this.dateFormat.setTimeZone(TimeZone.getDefault());
    }

    /**
     * 格式化时间
     *
     * @param timestamp 时间戳
     * @return 格式化结果
     */
    public String formatTime(long timestamp) {
        date.setTime(timestamp);
        return dateFormat.format(date);
    }

    /**
     * 格式化十进制数据
     *
     * @param value  数值
     * @param format 格式化模版
     * @return 格式化结果
     */
    public String formatDecimal(double value, String format) {
        // A new DecimalFormat is built per call, e.g. pattern "0.00" turns 3.14159 into "3.14"; an
        // invalid pattern throws IllegalArgumentException.
        decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(value);
    }
}
