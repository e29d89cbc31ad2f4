package app.chart.util;

import android.content.Context;

/**
 * dp to pixels for the chart renderers.
 */
public class DensityUtil {
    public static float dipToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
