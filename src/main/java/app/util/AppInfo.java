package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppInfo {

    /**
     * Returns "" when the package cannot be found.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The version as one number that orders as versions do: each of the first four dot-separated
     * parts padded to four digits, a missing part counting 0. For example, "2.5.1" becomes
     * "0002000500010000", and "1.10" (0001001000000000) is above "1.9" (0001000900000000). A part
     * that is not a number (a null version reads "null") throws NumberFormatException.
     */
    public static String versionNumber(String version) {
        String[] parts = version.split("\\.");
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < 4; i++) {
            sb.append(String.format(Locale.ROOT, "%04d", i < parts.length ? Integer.parseInt(parts[i]) : 0));
        }
        return sb.toString();
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /** A tablet-sized (large or xlarge) screen. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHarmonyOs() {
        try {
            // Reflection keeps this usable on devices without the class. A missing class, any
            // reflection failure or a null brand all give false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

}
