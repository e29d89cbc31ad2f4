/*
 * Formats epoch-millisecond timestamps, given as numeric strings or Long values, into date and
 * time strings with various SimpleDateFormat patterns, and renders relative ages such as minutes
 * or days ago. Most methods first set the JVM default locale to English, which changes the default
 * for the whole process, not just for this call. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads, and output uses the device's default time zone.
 */
package app.util;

import android.content.Context;

import com.xiandanxiaohai.AndroidBybt.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {
    public static String formatDate(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Long.valueOf throws NumberFormatException for a null or non-numeric string; the number
        // is read as milliseconds since the epoch.
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    // 2017/12/28 14:00:00
    public static String formatDateTimeSeconds(String time) {
        // Unlike most methods here, this one does not reset the default locale, so it formats with
        // whatever default is current.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    // 14:00:00
    public static String formatClockTime(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("HH:mm:ss");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    // 14:00
    public static String formatHourMinute(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("HH:mm");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    // 14:00
    public static String formatHourMinuteMillis(Long timeMillis) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    // 07-23 02:22
    public static String formatMonthDayHourMinute(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    // 07-23 02:22:00
    public static String formatMonthDayTimeMillis(Long timeMillis) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    public static String formatMonthDayHourMinuteMillis(Long timeMillis) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    public static String formatMonthDay(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("MM-dd");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    public static String formatMonthDayMillis(Long timeMillis) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    public static String formatSlashDate(String time) {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    public static String formatSlashDateMillis(Long timeMillis) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    public static String formatSlashDateTimeMinute(String time) {
        // This method and the Long overload below also skip the locale reset.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Long longtime = Long.valueOf(time);
        return df.format(new Date(longtime));
    }

    public static String formatSlashDateTimeMillis(Long timeMillis) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    public static String timeAgo(Context context, long now, long time) {
        // now is in seconds while time is in milliseconds, hence time / 1000. Example: now 1000
        // and time 940000 give 60 seconds, reported as 1 plus the minutes suffix.
        long seconds = (now - (time / 1000)); // 求出秒的差

        // A time at or after now shows the just-now label instead of a zero or negative count.
        if (seconds <= 0) {
            return context.getResources().getString(R.string.justNow);
        }
        if (seconds < 60) {

            return seconds + context.getResources().getString(R.string.newsS);
        }
        if (seconds < 60 * 60) {
            return seconds / 60 + context.getResources().getString(R.string.newsM);
        }
        // Each step uses integer division, so 7199 seconds shows as 1 hour.
        if (seconds < 60 * 60 * 24) {
            return seconds / 60 / 60 + context.getResources().getString(R.string.newsH);
        }
        if (seconds < 60 * 60 * 24 * 7) {
            return seconds / 60 / 60 / 24 + context.getResources().getString(R.string.newsDay);
        }
        // Seven days or older falls back to an absolute month-day time; time is passed still in
        // milliseconds, which is what formatMonthDayHourMinute reads.
        return formatMonthDayHourMinute(time + "");
    }

    public static String today() {
        Locale.setDefault(Locale.ENGLISH);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String todayDate = format.format(date);
        return todayDate;
    }


    /**
     * Wrapping in a Date and reading it back gives the same value as System.currentTimeMillis() at
     * the call.
     */
    public static Long now() {
        Date date = new Date(System.currentTimeMillis());
        return date.getTime();
    }
}
