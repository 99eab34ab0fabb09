// Stand-in for opoc's ContextUtils (net.gsantner.opoc, JitPack only), which no registry here serves:
// the app's language and resource lookup by name.
package net.gsantner.opoc.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class ContextUtils {
    private final Context context;

    public ContextUtils(Context context) {
        this.context = context;
    }

    /** Sets the locale of the app's resources; an empty or null tag means the system's language. */
    public void setAppLanguage(String languageTag) {
        Locale locale = languageTag == null || languageTag.isEmpty()
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.forLanguageTag(languageTag.replace('_', '-'));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The id of the named resource of the given type in the app's package, or 0. */
    public int getResId(ResType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.ROOT), context.getPackageName());
    }

    public enum ResType {
        STRING
    }
}
