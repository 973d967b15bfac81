/*
 * Response listing saved addresses, each with an id, address text, a type label and coordinates.
 * Latitude and longitude are strings, so callers must parse them before geometry such as
 * Utils.isServiceAvailable, which takes a LatLng.
 */
package app.bee.network;

import java.util.List;

public class SavedAddressBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Has no setters; its fields are assigned only from outside this class.
     */
    public static class ResultBean {
        private String user_address_id;
        private String address;
        private String address_type;
        private String latitude;
        private String longitude;

        public String getUser_address_id() {
            return user_address_id;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_type() {
            return address_type;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
