package parcels;

/**
 * Parcel support for the binder proxies; reading the marker makes sure the class is initialised.
 */
public final class ParcelSupport {
    public static int marker;
}
