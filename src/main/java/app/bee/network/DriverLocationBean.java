/*
 * A reply with one driver position; latitude and longitude are Strings and have to be parsed
 * before use on a map.
 */
package app.bee.network;

public class DriverLocationBean extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String driver_lat;
        private String driver_long;

        public String getDriver_lat() {
            return driver_lat;
        }

        public String getDriver_long() {
            return driver_long;
        }
    }
}
