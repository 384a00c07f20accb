package app.media;

import android.os.Build;

/**
 * Facts about the platform the media code runs on.
 */
public final class Platform {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
