package app.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks.
 */
public class AppUtils {
    /**
     * A tablet is a device whose screen size class is large or bigger.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
