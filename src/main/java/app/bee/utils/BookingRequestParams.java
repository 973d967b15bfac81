/*
 * Holds one process-wide, mutable string map of booking request fields. Callers fill it with
 * addToMap and read it back whole through getParams or one key at a time.
 */
package app.bee.utils;

import java.util.HashMap;
import java.util.Map;

public class BookingRequestParams {
    private static BookingRequestParams mInstance = null;
    Map<String, String> bookingRequestParams = new HashMap<>();

    public static BookingRequestParams getInstance() {
        if (mInstance == null)
            mInstance = new BookingRequestParams();

        return mInstance;
    }

    private BookingRequestParams() {

    }

    public Map<String, String> getParams() {
        return bookingRequestParams;
    }

    public void addToMap(String key, String value) {
        this.bookingRequestParams.put(key, value);
    }

    public void removeFromMap(String key) {
        this.bookingRequestParams.remove(key);
    }
    public String getFromMap(String key) {
        return this.bookingRequestParams.get(key);
    }
    public void clearMap(String key, String value) {
        // Swaps in a new empty map instead of clearing the old one, so a map obtained earlier from
        // getParams keeps its entries.
        this.bookingRequestParams =new HashMap<>();
    }

}
