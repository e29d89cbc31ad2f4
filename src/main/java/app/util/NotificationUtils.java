/*
 * Reports whether the app's notifications are enabled by asking the notification service object
 * directly through reflection.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;

/**
 * @description：Notification utils
 */

public class NotificationUtils {

    private static boolean queryNotificationEnabled(Context context){
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        NotificationManager systemService = null;
        try {
            systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            //通过反射实现
            Class appOpsClass = systemService.getClass();
            // getDeclaredMethod finds the method even if it is non-public, and setAccessible
            // allows the call. Its return value is the object queried next.
            Method service = appOpsClass.getDeclaredMethod("getService");//获取私有方法先对其设置可访问，再获取其返回值
            service.setAccessible(true);//取消JAVA的权限控制
            Object invoke = service.invoke(systemService);

            Class invokeClass = invoke.getClass();
            Method ifSwitchOn = invokeClass.getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            ifSwitchOn.setAccessible(true);
            // Passes this app's package name and uid; the boxed Boolean returned by the reflected
            // call is unboxed here.
            return (boolean)ifSwitchOn.invoke(invoke,pkg,uid);

        } catch (Exception e) {
            // Any failure, such as a missing method or refused access, reports notifications as
            // enabled.
            return true;//不支持时默认成允许
        }
    }
    public static boolean isNotificationEnabled(Context context) {
        return queryNotificationEnabled(context);
    }

    
}
