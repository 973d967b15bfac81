/*
 * Process-wide holder of one mutable list of driver ids, created lazily on the first getInstance
 * call. Every caller gets the same list object, so additions and removals are seen by all.
 */
package app.bee.utils;

import java.util.ArrayList;
import java.util.List;

public class NearByDriverMarkers {
    private static NearByDriverMarkers instance;
    private List<Drivers> nearByDrivers = new ArrayList<>();

    public static NearByDriverMarkers getInstance() {
        if (instance == null) {
            instance = new NearByDriverMarkers();
        }
        return instance;
    }

    public List<Drivers> getNearByDrivers() {
        return nearByDrivers;
    }

    public static class Drivers {
        private String id;

        public Drivers(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
