package config;

import com.fenlezo.androidapp.base.MyApplication;

/**
 * The language key the server and the push topics use for the stored language (country code):
 * CN -> "zh", TW -> "zhjw", JP -> "ja", everything else "en" (the same mapping as
 * EventTracker.sendGetRequest and the alert settings).
 */
public class StringKeys {

    public static String currentLanguageKey() {
        String language = MyApplication.getInstance().getPreferences().getLanguage();
        if ("CN".equals(language)) {
            return "zh";
        } else if ("TW".equals(language)) {
            return "zhjw";
        } else if ("JP".equals(language)) {
            return "ja";
        }
        return "en";
    }

    public static String getKey() {
        return currentLanguageKey();
    }

    public static String getLanguage() {
        return currentLanguageKey();
    }
}
