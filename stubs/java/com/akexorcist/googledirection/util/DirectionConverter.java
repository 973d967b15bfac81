// Stand-in for the Google Direction library's DirectionConverter: turns route points into a map line.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class DirectionConverter {
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        return new PolylineOptions().addAll(locationList).width(width).color(color);
    }
}
