/*
 * Shortens large numbers into a scaled value plus a unit suffix, choosing Chinese ten-thousand
 * units or thousand-based K/M/B units from the language preference. The static methods read the
 * preference on every call, while formatAdaptive uses the choice captured once by the constructor.
 * Scaled values are rounded through NumberFormatUtils before the suffix is appended; a value that
 * matches no range, such as NaN, yields an empty string.
 */
package app.util;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class NumberAbbreviator {

    /**
     * Decides the branch in formatAdaptive; the constructor overwrites this default, and an
     * existing instance does not see a later language change.
     */
    private boolean useChineseUnits = true;

    public NumberAbbreviator() {
        // CN, TW and HK select the Chinese units; getLanguage must not return null since equals is
        // called on it.
        String lang = MyApplication.getInstance().getPreferences().getLanguage();

        if (lang.equals("CN") || lang.equals("TW") || lang.equals("HK")) {
            this.useChineseUnits = true;
        } else {
            this.useChineseUnits = false;
        }
    }

    public static String formatCompact(double num) {

        // All negatives take this first branch because only the upper bound is tested, so -5000 is
        // formatted without a suffix.
        if (num < 1000) {
            return NumberFormatUtils.formatUpTo2(num);
        } else if (num >= 1000 && num < 1000000) {
            // Example: 2500 is passed as 2.5 and gets a K suffix; 3200000 becomes 3.2 plus M.
            return NumberFormatUtils.formatUpTo2(num / 1000) + "K";
        } else if (num >= 1000000 && num < 1000000000) {
            return NumberFormatUtils.formatUpTo2(num / 1000000) + "M";
        } else if (num >= 1000000000 && num < 999999995904L) {
            return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
        } else if (num >= 999999995904L && num < 999999986991104L) {
            return NumberFormatUtils.formatUpTo2(num / 999999995904L) + "T";
        } else if (num >= 999999986991104L) {
            return NumberFormatUtils.formatUpTo2(num / 999999986991104L) + "P";
        }

        return "";
    }

    /**
     * Same ranges as formatCompact for other languages; Chinese languages switch at 10000 to 万 and
     * at 100000000 to 亿, and round the 亿 and 兆 ranges with formatUpTo1 instead of formatUpTo2.
     */
    public static String formatLocalized(double num) {
        String lang = MyApplication.getInstance().getPreferences().getLanguage();

        if (lang.equals("CN") || lang.equals("TW") || lang.equals("HK")) {
            if (num < 10000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 10000 && num < 100000000) {
                // Example: 56000 becomes 5.6 plus 万, and 250000000 becomes 2.5 plus 亿.
                return NumberFormatUtils.formatUpTo2(num / 10000) + "万";
            } else if (num >= 100000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 100000000) + "亿";
            } else if (num >= 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 999999995904L) + "兆";
            }

        } else {
            if (num < 1000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 1000 && num < 1000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000) + "K";
            } else if (num >= 1000000 && num < 1000000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000000) + "M";
            } else if (num >= 1000000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
            } else if (num >= 999999995904L && num < 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999995904L) + "T";
            } else if (num >= 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999986991104L) + "P";
            }
        }

        return "";
    }

    public static String formatVerbose(double num) {
        MyApplication myApp = MyApplication.getInstance();
        // The Chinese branch takes its unit words from string resources, and the top range appends
        // both the ten-thousand and yi words.
        String yi = myApp.getResources().getString(R.string.yi);
        String tenThousand = myApp.getResources().getString(R.string.tenThousand);
        String language = myApp.getPreferences().getLanguage();
        if (language.equals("CN") || language.equals("TW") || language.equals("HK")) {
            if (num < 10000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 10000 && num < 100000000) {
                return NumberFormatUtils.formatUpTo2(num / 10000) + tenThousand;
            } else if (num >= 100000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 100000000) + yi;
            } else if (num >= 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 999999995904L) + tenThousand + yi;
            }

        } else {
            // Other languages spell the units out with a leading space, so 4500000 gives 4.5 plus
            // " million".
            if (num < 1000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 1000 && num < 1000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000) + " thousand";
            } else if (num >= 1000000 && num < 1000000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000000) + " million";
            } else if (num >= 1000000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo2(num / 1000000000) + " billion";
            } else if (num >= 999999995904L && num < 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999995904L) + " trillion";
            } else if (num >= 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999986991104L) + " P";
            }
        }

        return "";
    }

    /**
     * Positives and non-positives get mirrored ranges, so -25000 becomes -2.5 plus 万 in Chinese
     * and -25 plus K otherwise. Zero takes the non-positive branch and is formatted without a
     * suffix. The top divisor here is exactly 1000000000000.
     */
    public static String formatSigned(double num) {
        String lang = MyApplication.getInstance().getPreferences().getLanguage();

        if (lang.equals("CN") || lang.equals("TW") || lang.equals("HK")) {
            if (num > 0) {

                if (num < 10000) {
                    return NumberFormatUtils.formatUpTo1(num);
                } else if (num >= 10000 && num < 100000000) {
                    return NumberFormatUtils.formatUpTo1(num / 10000) + "万";
                } else if (num >= 100000000 && num < 1000000000000L) {
                    return NumberFormatUtils.formatUpTo1(num / 100000000) + "亿";
                } else if (num >= 1000000000000L) {
                    // Example: 3000000000000 is divided by 1000000000000 and becomes 3 plus 兆.
                    return NumberFormatUtils.formatUpTo1(num / 1000000000000L) + "兆";
                }

            } else {
                if (num > -10000) {
                    return NumberFormatUtils.formatUpTo1(num);
                } else if (num <= -10000 && num > -100000000) {
                    return NumberFormatUtils.formatUpTo1(num / 10000) + "万";
                } else if (num <= -100000000 && num > -1000000000000L) {
                    return NumberFormatUtils.formatUpTo1(num / 100000000) + "亿";
                } else if (num <= -1000000000000L) {
                    return NumberFormatUtils.formatUpTo1(num / 1000000000000L) + "兆";
                }
            }

        } else {

            if (num > 0) {

                if (num < 1000) {
                    return NumberFormatUtils.formatUpTo1(num);
                } else if (num >= 1000 && num < 1000000) {
                    return NumberFormatUtils.formatUpTo1(num / 1000) + "K";
                } else if (num >= 1000000 && num < 1000000000) {
                    return NumberFormatUtils.formatUpTo1(num / 1000000) + "M";
                } else if (num >= 1000000000 && num < 1000000000000L) {
                    // From the billion range up, rounding switches from formatUpTo1 to
                    // formatUpTo2.
                    return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
                } else if (num >= 1000000000000L) {
                    return NumberFormatUtils.formatUpTo2(num / 1000000000000L) + "T";
                }
            } else {

                if (num > -1000) {
                    return NumberFormatUtils.formatUpTo1(num);
                } else if (num <= -1000 && num > -1000000) {
                    return NumberFormatUtils.formatUpTo1(num / 1000) + "K";
                } else if (num <= -1000000 && num > -1000000000) {
                    return NumberFormatUtils.formatUpTo1(num / 1000000) + "M";
                } else if (num <= -1000000000 && num > -1000000000000L) {
                    return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
                } else if (num <= -1000000000000L) {
                    return NumberFormatUtils.formatUpTo2(num / 1000000000000L) + "T";
                }

            }
        }

        return "";
    }

    /**
     * Instance version of formatLocalized that uses the language captured at construction instead
     * of reading the preference again.
     */
    public String formatAdaptive(double num) {

        if (this.useChineseUnits) {

            if (num < 10000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 10000 && num < 100000000) {
                return NumberFormatUtils.formatUpTo2(num / 10000) + "万";
            } else if (num >= 100000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 100000000) + "亿";
            } else if (num >= 999999995904L) {
                return NumberFormatUtils.formatUpTo1(num / 999999995904L) + "兆";
            }

        } else {

            if (num < 1000) {
                return NumberFormatUtils.formatUpTo2(num);
            } else if (num >= 1000 && num < 1000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000) + "K";
            } else if (num >= 1000000 && num < 1000000000) {
                return NumberFormatUtils.formatUpTo2(num / 1000000) + "M";
            } else if (num >= 1000000000 && num < 999999995904L) {
                return NumberFormatUtils.formatUpTo2(num / 1000000000) + "B";
            } else if (num >= 999999995904L && num < 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999995904L) + "T";
            } else if (num >= 999999986991104L) {
                return NumberFormatUtils.formatUpTo2(num / 999999986991104L) + "P";
            }
        }

        return "";
    }
}
