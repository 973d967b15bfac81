// Stand-in for the Google Maps SDK's MapsInitializer: nothing to set up for the in-memory map.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
