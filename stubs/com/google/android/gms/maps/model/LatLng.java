package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' map position: a latitude and longitude in degrees.
 */
public final class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        // No clamping here, unlike Play services.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
