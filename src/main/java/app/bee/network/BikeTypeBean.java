/*
 * Pricing for each vehicle type as sent by the server: a code plus price per km, price per minute,
 * base fare and commission, all kept as Strings. Gson fills the fields by name, so they must match
 * the JSON keys, and any fare arithmetic needs parsing first.
 */
package app.bee.network;

import java.util.List;

public class BikeTypeBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String vehicle_type_code;
        private String price_per_km;
        private String price_per_min;
        private String base_fare;
        private String commission;

        public String getVehicle_type_code() {
            return vehicle_type_code;
        }

        public String getPrice_per_km() {
            return price_per_km;
        }

        public String getPrice_per_min() {
            return price_per_min;
        }

        public String getBase_fare() {
            return base_fare;
        }

        public String getCommission() {
            return commission;
        }
    }
}
