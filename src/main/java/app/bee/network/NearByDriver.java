/*
 * Response holding an invite label and a list of drivers, each with an id plus latitude and
 * longitude kept as strings. No field is assigned here, so each stays null until something outside
 * this class fills it.
 */
package app.bee.network;

import java.util.List;

public class NearByDriver extends BaseResponse {
    private String invite_label;
    private List<ResultBean> result;

    public String getInvite_label() {
        return invite_label;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String driver_id;
        private String driver_lat;
        private String driver_long;

        public String getDriver_id() {
            return driver_id;
        }

        public String getDriver_lat() {
            return driver_lat;
        }

        public String getDriver_long() {
            return driver_long;
        }
    }
}
