/*
 * Picks a number format by price magnitude: values from 0.1 up go through formatUpTo2, optionally
 * with thousands separators or unit abbreviations, values above 0.0001 and below 0.1 through
 * formatUpTo5, and anything else, including zero and negatives, through formatPlain.
 */
package app.util;

public class PriceFormatter {

    public static String formatPriceGrouped(double num) {
        if (num >= 0.1) {

            //逗号分割
            return groupThousands(NumberFormatUtils.formatUpTo2(num));

        } else if (num < 0.1 && num > 0.0001) {

            return NumberFormatUtils.formatUpTo5(num);
        } else {

            return NumberFormatUtils.formatPlain(num);
        }
    }

    public static String formatPrice(double num) {
        if (num >= 0.1) {

            return NumberFormatUtils.formatUpTo2(num);

        } else if (num < 0.1 && num > 0.0001) {

            return NumberFormatUtils.formatUpTo5(num);
        } else {

            return NumberFormatUtils.formatPlain(num);
        }
    }

    public static String formatPriceLocalized(double num) {
        if (num >= 0.1) {

            return NumberAbbreviator.formatLocalized(num);

        } else if (num < 0.1 && num > 0.0001) {

            return NumberFormatUtils.formatUpTo5(num);
        } else {

            return NumberFormatUtils.formatPlain(num);
        }
    }

    /**
     * Inserts a comma every three digits of the integer part by reversing it, cutting
     * three-character chunks and reversing back; the fraction from the dot onward is appended
     * untouched. A null input becomes an empty string.
     */
    public static String groupThousands(String num) {

        if (num == null) {
            num = "";
        }

        String left = num;

        String point = "";//小数点后面的全部

        if (num.contains(".")) {//小数点处理
            left = num.substring(0, num.indexOf("."));//整数
            point = num.substring(num.indexOf("."), num.length());
        }

        String reUp = new StringBuilder(left).reverse().toString(); //反转  每3位添加都逗号

        /*
        str.substring(int beginindex, int endindex) 表示此字符串的子字符串。
        当 beginindex 等于 endindex 时，此方法返回空字符串（""）。
        */
        String result = "";
        for (int i = 0; i < reUp.length(); i++) {

            int start = i * 3;
            int end = 3 * (i + 1);

            // When the length is a multiple of three, the last slice is empty and leaves a
            // trailing comma, removed below. Example: "123456.7" reverses to "654321", builds
            // "654,321,", is trimmed and reversed to "123,456", then ".7" is appended.
            if (end > reUp.length()) {//如果大于字符串的位数

                result += reUp.substring(start, reUp.length());

                break;
            }

            String upChild = reUp.substring(start, end);
            result += upChild + ",";

        }

        //清除最后的逗号
        if (result.endsWith(",")) {

            result = result.substring(0, result.length() - 1);
        }
        return new StringBuilder(result).reverse().toString() + point;
    }
}
