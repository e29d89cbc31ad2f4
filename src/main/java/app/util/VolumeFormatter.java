/*
 * Formats trading volumes as short strings with localized units, and wraps DecimalFormat with a
 * fallback pattern.
 */
package app.util;

import android.icu.text.DecimalFormat;
import android.text.TextUtils;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.math.BigDecimal;
import java.util.Locale;

public class VolumeFormatter {
    /**
     * An empty or null pattern falls back to "0.1"; any exception, such as an invalid pattern, is
     * printed and null is returned. Going through BigDecimal of String.valueOf formats the
     * double's printed decimal form, and the locale reset is process-wide.
     */
    public static String formatDecimal(double num, String pattern) {
        String result = null;
        try {
            Locale.setDefault(Locale.ENGLISH);
            if (TextUtils.isEmpty(pattern)) {
                pattern = "0.1";
            }
            DecimalFormat df = new DecimalFormat(pattern);
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
            result = df.format(bigDecimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatVolume(double num) {
        MyApplication myApp = MyApplication.getInstance();
        String yi = myApp.getResources().getString(R.string.yi);
        String tenThousand = myApp.getResources().getString(R.string.tenThousand);
        String K = myApp.getResources().getString(R.string.K);

        String language = myApp.getPreferences().getLanguage();
        if (language.equals("CN") || language.equals("TW") || language.equals("HK")) {
            // Chinese languages switch at 10000 and 100000000 with no higher unit, so 5000000000
            // becomes 50 plus the yi word. Amounts under the first threshold, including negatives,
            // go through formatUpTo3.
            if (num < 10000) {
                return NumberFormatUtils.formatUpTo3(num);
            } else if (num >= 10000 && num < 100000000) {
                return NumberFormatUtils.formatUpTo2(num / 10000) + tenThousand;
            } else if (num >= 100000000) {
                return NumberFormatUtils.formatUpTo2(num / 100000000) + yi;
            }
        } else {
            // Other languages stop at B, so 2500000000000 becomes 2500 plus B.
            if (num < 1000) {
                return NumberFormatUtils.formatUpTo3(num);
            } else if (num >= 1000 && num < 1000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000) + "K";
            } else if (num >= 1000000 && num < 1000000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000000) + "M";
            } else if (num >= 1000000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
            }
        }
        return "";
    }
}
