package analytics;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own (ApiSubscriber's network
 * check, NetworkChecker, StringResources, EventTracker). MyApplication calls init at start.
 */
public class AnalyticsInit {

    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
