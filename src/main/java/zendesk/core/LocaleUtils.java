/*
 * Returns the first entry of an Android LocaleList as the primary locale.
 */
package zendesk.core;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleUtils {
    public static Locale getPrimaryLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
