package sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The application's resources and system services for code without a Context of its own.
 * MyApplication calls init at start.
 */
public class AppResources {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Resources getResources() {
        return application.getResources();
    }

    public static Resources resources() {
        return getResources();
    }

    public static Object getSystemService(String name) {
        return application.getSystemService(name);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }
}
