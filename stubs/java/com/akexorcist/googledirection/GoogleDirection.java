// Stand-in for the Google Direction library's request builder. Google's Directions API can't be had
// here, so the route is computed in place: a straight line from origin to destination, its length by
// the haversine formula, its duration at 25 km/h, delivered later on the main thread.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

public class GoogleDirection {
    private LatLng origin, destination;

    public static GoogleDirection withServerKey(String key) {
        return new GoogleDirection();
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public GoogleDirection language(String language) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        final Direction direction = new Direction(origin, destination);
        new Handler(Looper.getMainLooper()).post(() -> callback.onDirectionSuccess(direction, null));
    }
}
