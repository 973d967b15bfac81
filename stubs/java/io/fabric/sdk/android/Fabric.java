// Stand-in for Fabric (io.fabric.sdk.android): starting kits does nothing here (no-op crash reporting).
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric instance = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return instance;
    }
}
