// Stand-in for the Google Direction library's Leg: a straight line, its haversine length in metres,
// its duration at 25 km/h in seconds, and 11 points along it.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class Leg {
    private static final double SPEED_M_PER_S = 25000 / 3600.0;
    private final Info distance, duration;
    private final ArrayList<LatLng> directionPoint = new ArrayList<>();

    /**
     * Unlike the library, which reads Directions API data, this draws a straight line timed at 25
     * km/h: 5000 m gives 720 s, shown as 12 mins.
     */
    Leg(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        long seconds = Math.round(metres / SPEED_M_PER_S);
        long mins = Math.max(1, Math.round(seconds / 60.0));
        distance = new Info(metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0), metres + "");
        duration = new Info(mins < 60 ? mins + (mins == 1 ? " min" : " mins")
                : mins / 60 + (mins < 120 ? " hour " : " hours ") + mins % 60 + " mins", seconds + "");
        for (int i = 0; i <= 10; i++)
            directionPoint.add(new LatLng(a.latitude + (b.latitude - a.latitude) * i / 10, a.longitude + (b.longitude - a.longitude) * i / 10));
    }

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        return directionPoint;
    }
}
