package loader;

/** Maps the name of a bundled asset to its path inside the app's assets. */
public class AssetLoader {
    private static final String ASSET_DIR = "flutter_assets";

    /**
     * "fonts/Mono.ttf" becomes "flutter_assets/fonts/Mono.ttf"; the name is neither checked nor
     * normalised.
     */
    public String lookupKeyForAsset(String name) {
        return ASSET_DIR + "/" + name;
    }
}
