package config;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an Activity a base context whose resources follow the app's chosen language
 * (EnvironmentConfig) instead of the system locale.
 */
public class LanguageWrapper {

    public static Context wrap(Context context, Locale locale) {
        if (context == null || locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
