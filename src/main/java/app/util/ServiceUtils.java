/*
 * Checks whether a service of the given class is among the running services that ActivityManager
 * reports.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {


    public static boolean isServiceRunning(Context context,Class<?> clazz){
        //获取activity的管理器
        ActivityManager activityManager= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        //最多取100个正在运行的服务
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(100);
        // Only the first 100 reported entries are scanned. Matching compares the class name alone,
        // not the component's package.
        for (ActivityManager.RunningServiceInfo runningServiceInfo:runningServices){
            //当服务已经运行则返回true
            if (clazz.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;


    }

}
