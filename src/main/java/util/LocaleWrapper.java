/*
 * Keeps the language choice under "lang" in the default shared preferences. wrap applies it to a
 * screen's context, and setLocale stores a new choice and applies it at once. When no choice is
 * stored, wrap returns the base context unchanged.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings ("en" or "ku") to a screen's context. Every
 * screen's attachBaseContext goes through wrap.
 */
public final class LocaleWrapper {
    public static final String KEY = "lang";

    public static Context wrap(Context base) {
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString(KEY, null);
        return lang == null ? base : inLanguage(base, lang);
    }

    public static Context setLocale(Context context, String lang) {
        // commit() writes synchronously, so a screen created right after this call already reads
        // the new language in wrap.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, lang).commit();
        return inLanguage(context, lang);
    }

    private static Context inLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        // Also changes the JVM-wide default locale, not just the returned context's configuration.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
