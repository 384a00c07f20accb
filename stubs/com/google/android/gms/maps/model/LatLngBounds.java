package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' map rectangle, given by its south-west and north-east corners.
 */
public final class LatLngBounds {
    /**
     * Ignores both corners; Play services checks and keeps them.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
