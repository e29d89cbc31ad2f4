/*
 * Turns an activity opaque by calling Activity's non-public convertFromTranslucent method through
 * reflection.
 */
package app.util;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 将 Activity 从半透明转换为不透明的工具类
 */
public class ActivityTranslucency {
    public static void makeOpaque(Activity activity) {
        try {

            // Any failure, such as a missing method or denied access, is caught as Throwable and
            // only printed, so the call then does nothing.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
            // 调用失败时只打印异常，不崩溃
            t.printStackTrace();
        }
    }
}
