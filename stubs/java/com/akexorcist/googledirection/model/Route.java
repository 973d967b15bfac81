// Stand-in for the Google Direction library's Route: one leg and the bounds around it.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Route {
    private final List<Leg> legList;
    private final Bound bound;

    /**
     * One straight leg only, unlike the library's legs from the API.
     */
    Route(LatLng a, LatLng b) {
        legList = new ArrayList<>(Collections.singletonList(new Leg(a, b)));
        bound = new Bound(new LatLng(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude)),
                new LatLng(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude)));
    }

    public List<Leg> getLegList() {
        return legList;
    }

    public Bound getBound() {
        return bound;
    }
}
