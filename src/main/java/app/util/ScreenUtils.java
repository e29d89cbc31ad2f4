/*
 * Returns the screen width in pixels and caches the first value read in a static field.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    private static int sCurScreenWidth = 0;

    public static int getScreenWidth(Context context) {
        return readScreenWidth(context, false);
    }

    public static int readScreenWidth(Context context, boolean isNeedReload) {
        // A cached 0 counts as unset, so the display is queried until a positive width is stored.
        if (isNeedReload == false && sCurScreenWidth > 0) {
            return sCurScreenWidth;
        }

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // A reload returns the fresh width without updating the cache, so later getScreenWidth
        // calls still return the old value.
        if (isNeedReload) {
            return outMetrics.widthPixels;
        }

        sCurScreenWidth = outMetrics.widthPixels;
        return sCurScreenWidth;
    }
}
