/*
 * Backend stand-in (test class path only): Google's Geocoding API at /maps/api/geocode/json?address=...&key=...,
 * answering from the seeded places of Douala. "lat,lng" gives the nearest place (within 25 km); any other
 * text gives the places whose addresses contain it. Status "OK" or "ZERO_RESULTS".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Geocoder {

    /**
     * The key is never read, so any key passes, unlike Google, which answers REQUEST_DENIED to a
     * missing or invalid one.
     */
    static JsonObject geocode(String address) {
        String q = address == null ? "" : address.trim();
        JsonArray results = new JsonArray();
        if (q.matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) {
            String[] ll = q.split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim()), best = 25;
            JsonObject nearest = null;
            for (JsonElement e : Store.places) {
                JsonObject p = e.getAsJsonObject();
                double d = Store.km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            if (nearest != null) results.add(result(nearest));
        } else if (!q.isEmpty()) {
            for (JsonElement e : Store.places)
                if (address(e.getAsJsonObject()).toLowerCase().contains(q.toLowerCase()))
                    results.add(result(e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return o;
    }

    private static String address(JsonObject place) {
        return Store.s(place, "name") + ", Douala, Cameroon";
    }

    /**
     * Holds only formatted_address, geometry.location and place_id; Google's results also carry
     * address_components and types.
     */
    private static JsonObject result(JsonObject place) {
        JsonObject location = new JsonObject(), geometry = new JsonObject(), r = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        geometry.add("location", location);
        r.addProperty("formatted_address", address(place));
        r.add("geometry", geometry);
        r.addProperty("place_id", "douala-" + Store.s(place, "name").toLowerCase().replaceAll("\\W+", "-"));
        return r;
    }
}
