package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.fenlezo.androidapp.base.MyApplication;

import java.util.Locale;

/**
 * The app's language (locale) setting. MyApplication applies the current one at start,
 * BaseActivity wraps every screen's context with it, LanguageActivity chooses a new one.
 * Until one is chosen, the system locale is used.
 */
public class EnvironmentConfig {

    private static final String PREF_NAME = "environment";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static Locale locale;

    public static Locale current() {
        if (locale == null) {
            SharedPreferences sp = prefs();
            if (sp != null && sp.contains(KEY_LANGUAGE)) {
                locale = new Locale(sp.getString(KEY_LANGUAGE, ""), sp.getString(KEY_COUNTRY, ""));
            } else {
                locale = Locale.getDefault();
            }
        }
        return locale;
    }

    public static Locale getLanguage() {
        return current();
    }

    /** Makes the locale current; with updateResources the application's resources follow it. */
    public static void apply(Locale newLocale, boolean updateResources) {
        locale = newLocale;
        Context context = MyApplication.appContext;
        if (updateResources && context != null) {
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(newLocale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /** Chooses a new locale, stores it, and applies it to the application's resources. */
    public static void setLocale(Locale newLocale, boolean updateResources) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_LANGUAGE, newLocale.getLanguage())
                    .putString(KEY_COUNTRY, newLocale.getCountry()).commit();
        }
        apply(newLocale, updateResources);
    }

    private static SharedPreferences prefs() {
        Context context = MyApplication.appContext;
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
