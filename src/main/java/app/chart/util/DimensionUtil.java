/*
 * Converts a whole-number dp string to pixels with the device's display metrics; the fraction is
 * truncated and a non-integer string throws NumberFormatException.
 */
package app.chart.util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.github.jalvitra.klinechart.R;

public class DimensionUtil {
    public static int dpToPx(String str, Resources resources) {
        resources.getDimension(R.dimen.child_child);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Integer.parseInt(str), resources.getDisplayMetrics());
    }
}
