/*
 * Shortens the part of an email address before the @ for display.
 */
package app.util;

public class EmailMasker {

    // 隐藏@前的字符
    public static String maskEmail(String email) {
        // 检查邮箱地址是否有效
        if (email == null || email.isEmpty()) {
            return email;
        }

        // 找到@符号的位置
        int atIndex = email.indexOf('@');
        // 如果@符号不存在或在第一个字符前，返回原邮箱地址
        if (atIndex <= 0) {
            return email;
        }

        // 保护@前的字符
        String firstPart = email.substring(0, atIndex);
        String secondPart = email.substring(atIndex);

        // 隐藏@前的字符
        if (firstPart.length() > 3) {
            firstPart = firstPart.substring(0, 3) + "***";
        }

        return firstPart + secondPart;
    }
}
