// Stand-in for the Places SDK's RectangularBounds: a south-west / north-east search restriction.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

/**
 * Holds the corners as a LatLngBounds and answers contains from it.
 */
public final class RectangularBounds implements Serializable {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(new LatLngBounds(southwest, northeast));
    }

    public boolean contains(LatLng p) {
        return bounds.contains(p);
    }
}
