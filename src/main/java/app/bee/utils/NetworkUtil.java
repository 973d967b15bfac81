/*
 * Reduces the device's active network to one of three codes.
 */
package app.bee.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_NOT_CONNECTED = 3;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Any connected network other than Wi-Fi, such as ethernet, is reported as
            // TYPE_MOBILE.
            return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }
}
