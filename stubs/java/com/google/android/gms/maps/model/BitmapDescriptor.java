// Stand-in for the Google Maps SDK's BitmapDescriptor: a marker icon (its bitmap is not kept, as nothing
// is drawn).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
