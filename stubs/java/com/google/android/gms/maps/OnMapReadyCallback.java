// Stand-in for the Google Maps SDK's OnMapReadyCallback (the real SDK is a map renderer that can't be had here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
