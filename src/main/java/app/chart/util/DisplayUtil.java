/*
 * Reads the default display's pixel height and width and caches each in a static field shared by
 * every caller, so later calls skip the WindowManager lookup. getScreenHeight and getScreenWidth
 * go through the cache, while passing first as true always queries the display and returns fresh
 * metrics without touching the cache.
 */
package app.chart.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {
    private static int screenHeight;
    private static int screenWidth;

    public static int getScreenHeight(Context context) {
        return readScreenHeight(context, false);
    }

    public static int readScreenHeight(Context context, boolean first) {
        // A stored 0 counts as unread, so the lookup repeats until a positive size has been seen.
        if (!first && screenHeight > 0) {
            return screenHeight;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        if (first) {
            return metrics.heightPixels;
        } else {
            screenHeight = metrics.heightPixels;
            return screenHeight;
        }

    }

    public static int getScreenWidth(Context context) {
        return readScreenWidth(context, false);
    }

    public static int readScreenWidth(Context context, boolean first) {
        if (!first && screenWidth > 0) {
            return screenWidth;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        if (first) {
            return metrics.widthPixels;
        } else {
            screenWidth = metrics.widthPixels;
            return screenWidth;
        }
    }
}
