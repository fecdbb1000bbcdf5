package com.lorneto.tajsoft.libs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorneto.tajsoft.util.UserPrefs;

import java.util.Locale;

/**
 * Applies the language saved in the user preferences to a context's resources.
 */
public class LocaleHelper {

    /**
     * Reads the saved language code ("en" when none was saved), makes it the default locale and
     * updates the context's resource configuration with it.
     */
    public static void apply(Context context) {
        String lang = new UserPrefs(context).getLanguage("en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
