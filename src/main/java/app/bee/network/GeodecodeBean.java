/*
 * Mirrors the nested shape of a geocoding reply: a status, then results, each with a formatted
 * address and geometry.location. Unlike the backend beans, the coordinates are doubles, so Gson
 * reads them as JSON numbers. AddAddressFragment reads the first result when the status is OK.
 */
package app.bee.network;

import java.util.List;

/**
 * Answer of the Geocoding API (not the app's backend).
 */
public class GeodecodeBean {
    private String status;
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String formatted_address;
        private GeometryBean geometry;

        public String getFormatted_address() {
            return formatted_address;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }
    }

    public static class GeometryBean {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
