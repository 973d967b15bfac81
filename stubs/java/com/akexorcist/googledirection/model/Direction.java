// Stand-in for the Google Direction library's Direction: one straight-line route (see GoogleDirection).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Direction {
    private final List<Route> routeList;

    public Direction(LatLng origin, LatLng destination) {
        routeList = new ArrayList<>(Collections.singletonList(new Route(origin, destination)));
    }

    public boolean isOK() {
        return true;
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
