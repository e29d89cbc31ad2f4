package io.fabric.sdk.android;

import android.util.Log;

/** Stand-in for the Fabric SDK's entry point (not served by Maven Central): only its logger. */
public class Fabric {

    /** Stand-in for Fabric's Logger: writes to logcat. */
    public static class Logger {
        public void e(String tag, String text) {
            Log.e(tag, text);
        }
    }

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
