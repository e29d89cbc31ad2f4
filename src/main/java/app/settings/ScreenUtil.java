/*
 * Returns the display's pixel height and width, read from AppResources display metrics on each
 * call.
 */
package app.settings;

import sdk.AppResources;

public class ScreenUtil {

    public static int getScreenHeight() {
        return AppResources.getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return AppResources.getDisplayMetrics().widthPixels;
    }

}
