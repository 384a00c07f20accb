/*
 * Lazily created process-wide singleton that owns one shared asset loader.
 */
package injector;

import loader.AssetLoader;

/** The process-wide holder of shared services. */
public final class AppInjector {
    private static AppInjector instance;

    public final AssetLoader assetLoader = new AssetLoader();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppInjector instance() {
        if (instance == null) {
            instance = new AppInjector();
        }
        return instance;
    }
}
