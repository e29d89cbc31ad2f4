/*
 * Formats numbers as text with '.' as the decimal separator. One DecimalFormat per thread is kept
 * in a ThreadLocal, and each method applies its own pattern before formatting, so a pattern never
 * carries over from one call into the next. The formatUpTo methods show at most N decimals with
 * trailing zeros dropped, while formatPlain and formatFixed use String.format and then trim zeros.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {
    /**
     * DecimalFormat is not thread-safe and applyPattern changes it in place, so each thread gets
     * its own instance.
     */
    private static final ThreadLocal<DecimalFormat> decimalFormat =
            new ThreadLocal<DecimalFormat>() {
                @Override
                protected DecimalFormat initialValue() {
                    DecimalFormat numberFormat = new DecimalFormat();
                    DecimalFormatSymbols dfs =
                            new DecimalFormatSymbols();
                    // Only the decimal separator is fixed; the other symbols come from the default
                    // locale.
                    dfs.setDecimalSeparator('.');
                    numberFormat.setDecimalFormatSymbols(dfs);
                    return numberFormat;
                }
            };

    public static String format(String pattern, String value) {
        if (pattern == null || value == null) {
            throw new IllegalArgumentException("Pattern and value cannot be null");
        }

        DecimalFormat df = decimalFormat.get();
        df.applyPattern(pattern);
        BigDecimal bigDecimal;

        try {
            // BigDecimal keeps the decimal string exact, and DecimalFormat rounds half-even, so
            // "2.345" with "0.00" gives "2.34".
            bigDecimal = new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid value: " + value, e);
        }

        return df.format(bigDecimal);
    }
    /**
     * NaN and infinities give "0". Example: 1.2345678 gives "1.23457", and 3.0 gives "3" because
     * trailing zeros and the dot are dropped.
     */
    public static String formatUpTo5(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.#####");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);
        }

    }
    public static String formatUpTo3(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.###");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);

        }

    }

    public static String formatUpTo9(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.#########");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);

        }

    }

    public static String formatUpTo2(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.##");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);

        }

    }
    /**
     * Rounding is half-even, so 0.25 gives "0.2", not "0.3".
     */
    public static String formatUpTo1(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.#");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);

        }

    }

    public static String formatUpTo4(double value){
        try {
            if(Double.isNaN(value) || Double.isInfinite(value)){
                return "0";
            }

            DecimalFormat df = decimalFormat.get();
            df.applyPattern("0.####");
            String formatted = df.format(value);

            return formatted;
        }catch (Exception e){
            return String.valueOf(value);

        }

    }

    /**
     * %.20f with Locale.ENGLISH avoids scientific notation and locale commas. The regexes strip
     * trailing zeros and then a lone trailing dot, so 2.5 gives "2.5" and 3.0 gives "3". NaN has
     * no dot and passes unchanged.
     */
    public static String formatPlain(double value){
        String result = String.format(Locale.ENGLISH,
                "%.20f", value);
        if (result.indexOf(".") > 0) {
            // 正则表达式，去掉多余的0，如果最后一位是.则去掉
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }

    /**
     * expr is inserted as the precision and must be a digit string such as "3". String.format
     * rounds half-up, so 1.23456 gives "1.235", and zeros are then trimmed as in formatPlain, so
     * 2.0 with "2" gives "2".
     */
    public static String formatFixed(double value, String expr){
        String result = String.format(Locale.ENGLISH,
                "%." + expr + "f", value);
        if (result.indexOf(".") > 0) {
            // 正则表达式，去掉多余的0，如果最后一位是.则去掉
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }

    public static String formatOneDigit(double value){
        // No Locale is given, so the separator follows the default locale and may be a comma.
        return String.format("%.1f",value);
    }

    public static String toIntegerString(double value){
        // new BigDecimal(double) takes the exact binary value, and half-up rounding turns 2.5 into
        // "3" and -2.5 into "-3". NaN or infinity throws NumberFormatException.
        BigDecimal decimal = new BigDecimal(value);
        return decimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatOneDecimal(String price){
        return format("0.0",price);
    }
    
    public static String formatTwoDecimals(String price){
        return format("0.00",price);
    }

    public static String truncateDecimal(String value) {
        if(!value.contains(".")){
            return value;
        }
        // Cuts at the first dot without rounding, so "12.98" gives "12".
        return value.substring(0, value.indexOf("."));
    }

}
