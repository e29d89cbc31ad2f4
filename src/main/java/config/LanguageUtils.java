package config;

import analytics.AnalyticsInit;
import app.settings.AppPreferences;

/**
 * The language code sent in the "language" header, from the stored app language: CN gives zh,
 * JP ja, TW zhjw, anything else en (the same mapping as EventTracker.sendGetRequest).
 */
public class LanguageUtils {
    public static String getLanguage() {
        String langType = String.valueOf(AppPreferences.getInstance(AnalyticsInit.getContext()).getLanguage());
        if (langType.equals("CN")) {
            return "zh";
        } else if (langType.equals("JP")) {
            return "ja";
        } else if (langType.equals("TW")) {
            return "zhjw";
        }
        return "en";
    }
}
