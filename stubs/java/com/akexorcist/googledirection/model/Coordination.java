// Stand-in for the Google Direction library's Coordination: one point of a route.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

public class Coordination {
    private final LatLng latLng;

    Coordination(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getCoordination() {
        return latLng;
    }
}
