/*
 * Renders doubles as decimal strings whose decimal count grows as the magnitude shrinks.
 * formatDecimal runs DecimalFormat over a BigDecimal built from the number's string form, with
 * half-even rounding and fixed decimals, while formatWithPrecision and the formatTrimmed methods
 * use String.format with half-up rounding and then drop trailing zeros. formatPrice and
 * formatPreciseValue pick a tier and pass the result through addThousandsSeparators;
 * formatSignedValue adds no separators and keeps its result in a shared static field.
 */
package app.chart.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Utility class for formatting prices and numbers with various precision levels
 * Handles formatting for different magnitude values with appropriate decimal places
 */
public class PriceFormatter {

    //    小于1 >=0.0001  保留五位小数
//    大于等於1000 保留两位小数
    public static String formatPrice(double price) {
        // Stays "0" when no tier matches: zero, negatives, NaN and anything under 1e-20.
        String value = "0";
        try {
            if (price >= 1) {
                value = format2Decimals(price);
            } else if (price < 1 && price >= 0.0001) {
                value = format5Decimals(price);
            } else if (price < 0.0001 && price >= 1.0e-6) {
                // Each smaller tier spans two powers of ten and adds two decimals before trimming:
                // 0.0000123 formats as "0.000012300" and trims to "0.0000123".
                value = formatWithPrecision(price, "9");
            } else if (price < 1.0e-6 && price >= 1.0e-8) {
                value = formatWithPrecision(price, "11");
            } else if (price < 1.0e-8 && price >= 1.0e-10) {
                value = formatWithPrecision(price, "13");
            } else if (price < 1.0e-10 && price >= 1.0e-12) {
                value = formatWithPrecision(price, "15");
            } else if (price < 1.0e-12 && price >= 1.0e-14) {
                value = formatWithPrecision(price, "17");
            } else if (price < 1.0e-14 && price >= 1.0e-16) {
                value = formatWithPrecision(price, "19");
            } else if (price < 1.0e-16 && price >= 1.0e-18) {
                value = formatWithPrecision(price, "21");
            } else if (price < 1.0e-18 && price >= 1.0e-20) {
                value = formatWithPrecision(price, "23");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: 1234567.891 becomes "1234567.89" and then "1,234,567.89".
        return addThousandsSeparators(value);
    }

    /**
     * Holds the value formatSignedValue last produced; it is shared by all callers and a
     * successful call overwrites it before returning it.
     */
    public static String lastResult;

    /**
     * Works on the absolute value and prefixes '-' only when x < 0. Below 1e-6 it uses 9
     * to 24 decimals; [1e-6, 1e-4) uses 8, [1e-4, 1) uses 5 and [1, 10) uses 4, all trimmed. From
     * 10 upward it uses two fixed decimals. No thousands separators are added.
     */
    public static String formatSignedValue(double x) {
        try {

            if (x > 0) {
                if (x < 1.0e-21) {
                    lastResult = formatWithPrecision(x, "24");
                } else if (x < 1.0e-18) {
                    lastResult = formatWithPrecision(x, "21");
                } else if (x < 1.0e-15) {
                    lastResult = formatWithPrecision(x, "18");
                } else if (x < 1.0e-12) {
                    lastResult = formatWithPrecision(x, "15");
                } else if (x < 1.0e-9) {
                    lastResult = formatWithPrecision(x, "12");
                } else if (x < 1.0e-6) {
                    lastResult = formatWithPrecision(x, "9");
                } else if (x < 10 && x >= 1) {
                    lastResult = formatWithPrecision(x, "4");
                } else if (x < 1 && x >= 0.0001) {
                    lastResult = formatWithPrecision(x, "5");
                } else if (x < 0.0001 && x >= 1.0e-6) {
                    lastResult = formatWithPrecision(x, "8");
                } else {
                    lastResult = format2Decimals(x);
                }
            } else {
                // Zero also comes here: it falls in the smallest tier, trims to "0" and gets no
                // sign.
                double x1 = Math.abs(x);
                if (x1 < 1.0e-21) {
                    lastResult = formatWithPrecision(x1, "24");
                } else if (x1 < 1.0e-18) {
                    lastResult = formatWithPrecision(x1, "21");
                } else if (x1 < 1.0e-15) {
                    lastResult = formatWithPrecision(x1, "18");
                } else if (x1 < 1.0e-12) {
                    lastResult = formatWithPrecision(x1, "15");
                } else if (x1 < 1.0e-9) {
                    lastResult = formatWithPrecision(x1, "12");
                } else if (x1 < 1.0e-6) {
                    lastResult = formatWithPrecision(x1, "9");
                } else if (x1 < 10 && x1 >= 1) {
                    lastResult = formatWithPrecision(x1, "4");
                } else if (x1 < 1 && x1 >= 0.0001) {
                    lastResult = formatWithPrecision(x1, "5");
                } else if (x1 < 0.0001 && x1 >= 1.0e-6) {
                    lastResult = formatWithPrecision(x1, "8");
                } else {
                    lastResult = format2Decimals(x1);
                }

                // Example: -0.00012 has an absolute value in [1e-4, 1), formats as "0.00012" and
                // becomes "-0.00012".
                lastResult = (x < 0 ? "-" : "") + lastResult;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastResult;
    }


    /**
     * Adds thousands separators (commas) to a numeric string
     *
     * @param str The numeric string to format
     * @return String with thousands separators
     */
    public static String addThousandsSeparators(String str) {
        StringBuffer stringBuffer = new StringBuffer("" + str);
        int index = stringBuffer.indexOf(".");
        // Commas go every three digits left of the first '.': for "1234567.89" the dot is at 7, so
        // commas go in at 4 and then 1. A string with no '.' starts at -1 - 3 and comes back
        // unchanged.
        index -= 3;

        while (index > 0) {
            stringBuffer.insert(index, ',');
            index -= 3;
        }
        return stringBuffer.toString();
    }

    /**
     * Formats a decimal string with the specified pattern
     *
     * @param pattern DecimalFormat pattern
     * @param str     String to format
     * @return Formatted string
     */
    public static String formatDecimal(String pattern, String str) {
        String result = "0";

        try {
            DecimalFormat myFormat = new DecimalFormat(pattern);

            // Only the decimal separator is fixed to '.'; other symbols follow the default locale.
            // The patterns used have no grouping, so no commas appear here.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            myFormat.setDecimalFormatSymbols(symbols);

            // A string BigDecimal cannot parse, such as "NaN", throws and leaves the result "0".
            BigDecimal decimal = new BigDecimal(str);

            result = myFormat.format(decimal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Formats a number with 5 decimal places
     */
    public static String format5Decimals(double price) {
        // String.valueOf gives the short decimal form, so 0.1 is rounded as 0.1 rather than its
        // longer binary expansion.
        return formatDecimal("0.00000", String.valueOf(price));
    }

    /**
     * Formats a number with 4 decimal places
     */
    public static String format4Decimals(double price) {
        return formatDecimal("0.0000", String.valueOf(price));
    }

    /**
     * Takes text, which callers build with number + "", and parses it as a BigDecimal.
     */
    public static String format1Decimal(String price) {
        return formatDecimal("0.0", price);
    }

    /**
     * Formats a number with 6 decimal places
     */
    public static String format6Decimals(double price) {
        return formatDecimal("0.000000", String.valueOf(price));
    }

    /**
     * Formats a number with 3 decimal places
     */
    public static String format3Decimals(double price) {
        return formatDecimal("0.000", String.valueOf(price));
    }

    /**
     * Formats a number with 2 decimal places
     */
    public static String format2Decimals(double price) {
        return formatDecimal("0.00", String.valueOf(price));
    }

    /**
     * Formats a number with specified precision
     *
     * @param price     Value to format
     * @param precision Number of decimal places
     * @return Formatted string with precision and no trailing zeros
     */
    public static String formatWithPrecision(double price, String precision) {
        // Locale.ENGLISH keeps '.' as the separator; precision is the decimal count as text, so
        // "9" gives "%.9f".
        String value = String.format(Locale.ENGLISH, "%." + precision + "f", price);
        // The first replaceAll drops the run of trailing zeros and the second a dot left at the
        // end: "3.1400" becomes "3.14" and "2.0000" becomes "2".
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    /**
     * Formats a number with 4 decimal places and removes trailing zeros
     */
    public static String formatTrimmed4(double price) {
        String value = String.format(Locale.ENGLISH, "%.4f", price);
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    /**
     * Formats a number with 3 decimal places and removes trailing zeros
     */
    public static String formatTrimmed3(double price) {
        String value = String.format(Locale.ENGLISH, "%.3f", price);
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    /**
     * Formats a number with 2 decimal places and removes trailing zeros
     */
    public static String formatTrimmed2(double price) {
        String value = String.format(Locale.ENGLISH, "%.2f", price);
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    public static String formatPreciseValue(double value) {
        // Stays "0" for zero, negatives, NaN and anything under 1e-26.
        String result = "0";
        try {
            // Decimals grow as the value shrinks: 5.5 gives "5.500", and 12345.6 gives "12,345.60"
            // after separators.
            if (value >= 10) {
                result = format2Decimals(value);
            } else if (value < 10 && value >= 1) {
                result = format3Decimals(value);
            } else if (value < 1 && value >= 0.01) {
                result = format4Decimals(value);
            } else if (value < 0.01 && value >= 0.001) {
                result = format5Decimals(value);
            } else if (value < 0.001 && value >= 0.0001) {
                result = format6Decimals(value);
            } else if (value < 0.0001 && value >= 1.0e-5) {
                result = formatWithPrecision(value, "7");
            } else if (value < 1.0e-5 && value >= 1.0e-6) {
                result = formatWithPrecision(value, "9");
            } else if (value < 1.0e-6 && value >= 1.0e-8) {
                result = formatWithPrecision(value, "11");
            } else if (value < 1.0e-8 && value >= 1.0e-10) {
                result = formatWithPrecision(value, "13");
            } else if (value < 1.0e-10 && value >= 1.0e-12) {
                result = formatWithPrecision(value, "15");
            } else if (value < 1.0e-12 && value >= 1.0e-14) {
                result = formatWithPrecision(value, "17");
            } else if (value < 1.0e-14 && value >= 1.0e-16) {
                result = formatWithPrecision(value, "19");
            } else if (value < 1.0e-16 && value >= 1.0e-18) {
                result = formatWithPrecision(value, "21");
            } else if (value < 1.0e-18 && value >= 1.0e-20) {
                result = formatWithPrecision(value, "23");
            } else if (value < 1.0e-20 && value >= 1.0e-22) {
                result = formatWithPrecision(value, "25");
            } else if (value < 1.0e-22 && value >= 1.0e-24) {
                result = formatWithPrecision(value, "27");
            } else if (value < 1.0e-24 && value >= 1.0e-26) {
                result = formatWithPrecision(value, "29");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addThousandsSeparators(result);
    }
}
