// Stand-in for the Google Direction library's Bound: a route's south-west and north-east corners.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

public class Bound {
    private final Coordination southwest, northeast;

    Bound(LatLng southwest, LatLng northeast) {
        this.southwest = new Coordination(southwest);
        this.northeast = new Coordination(northeast);
    }

    public Coordination getSouthwestCoordination() {
        return southwest;
    }

    public Coordination getNortheastCoordination() {
        return northeast;
    }
}
