/*
 * Turns a start timestamp and an interval code into the time left until start plus interval,
 * formatted for display. formatCountdown adds the length from getIntervalMillis to the start and
 * subtracts the current time. It then picks a formatter by interval: minutes:seconds up to an
 * hour, hours:minutes:seconds up to a day, and days plus hours for a week.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class CountdownFormatter {

    private static String formatHms(long diffMillis) {
        long hours = TimeUnit.MILLISECONDS.toHours(diffMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis) % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    private static String formatMs(long diffMillis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    private static String formatDhm(long diffMillis) {
        long days = TimeUnit.MILLISECONDS.toDays(diffMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(diffMillis) % 24;
        // Days are not padded: 2 days 5 hours reads "2D:05H".
        return String.format("%dD:%02dH", days, hours);
    }

    public static String formatCountdown(String timestampStr, String interval) {
        try {
            final long intervalMillis = getIntervalMillis(interval);
            // The timestamp is in seconds, and appending three zeros makes it milliseconds. For
            // "m5" with a start 90 s ago, start + 300000 - now gives 210000 ms, shown as "03:30".
            long diffMillis = Long.parseLong(timestampStr + "000") + intervalMillis - System.currentTimeMillis();
            // 处理负值，避免出现负数的情况
            if (diffMillis < 0) {
                diffMillis = 0;
            }

            switch (interval) {
                case "m1":
                case "1m":
                case "m3":
                case "m5":
                case "m15":
                case "m30":
                case "h1":
                    // "h1" stays in minutes, so a full hour shows as "60:00" rather than rolling
                    // into hours.
                    return formatMs(diffMillis);

                case "h2":
                case "h4":
                case "h6":
                case "h8":
                case "h12":
                case "d1":
                    return formatHms(diffMillis);

                case "1w":
                    return formatDhm(diffMillis);

                default:
                    throw new IllegalArgumentException(" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unknown or null interval, or a timestamp that is not a number, ends here and
            // shows zero.
            return "00:00:00";
        }
    }

    private static long getIntervalMillis(String interval) {
        switch (interval) {
            case "m1":
            case "1m":
                return 60 * 1000;
            case "m3":
                return 3 * 60 * 1000;
            case "m5":
                return 5 * 60 * 1000;
            case "m15":
                return 15 * 60 * 1000;
            case "m30":
                return 30 * 60 * 1000;
            case "h1":
                return 60 * 60 * 1000;
            case "h2":
                return 2 * 60 * 60 * 1000;
            case "h4":
                return 4 * 60 * 60 * 1000;
            case "h6":
                return 6 * 60 * 60 * 1000;
            case "h8":
                return 8 * 60 * 60 * 1000;
            case "h12":
                return 12 * 60 * 60 * 1000;
            case "d1":
                return 24 * 60 * 60 * 1000;
            case "1w":
                return 7 * 24 * 60 * 60 * 1000;
            default:
                throw new IllegalArgumentException("");
        }
    }

}
