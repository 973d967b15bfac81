// Stand-in for the Google Maps SDK's PolylineOptions: a line for the map's list (its points, width and
// colour are not kept, as nothing is drawn).
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
