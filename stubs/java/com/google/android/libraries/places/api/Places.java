// Stand-in for the Places SDK's Places: keeps the API key the search activity sends to the geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
