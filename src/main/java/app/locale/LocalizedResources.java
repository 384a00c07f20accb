package app.locale;

import android.content.Context;

import java.util.Locale;

/**
 * The app's string resources, looked up in the locale a language tag names.
 */
public class LocalizedResources {
    public final Context context;

    public LocalizedResources(Context context) {
        this.context = context;
    }

    /** Parses "language[-_]Script[-_]REGION", where the script and region are optional. */
    public static Locale parseLocale(String tag) {
        Locale.Builder builder = new Locale.Builder();
        // E.g. "zh_Hant_TW" gives zh, Hant, TW: Hant has four letters, so it is the script, and TW
        // becomes the region.
        String[] parts = tag.split("[-_]");
        builder.setLanguage(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() == 4) {
                builder.setScript(parts[i]);
            } else {
                // Any part not four letters is taken as a region; Locale.Builder throws if it is
                // not well-formed.
                builder.setRegion(parts[i]);
            }
        }
        return builder.build();
    }
}
