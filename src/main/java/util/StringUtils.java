/*
 * Treats null, empty, and trim-to-empty strings as blank.
 */
package util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
