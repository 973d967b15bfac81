/*
 * A reply holding a booking's chat messages plus the driver's profile path. Gson fills all fields
 * by name. The message records also have setters, so a message can be built in code as well as
 * parsed, while only the sender type and the text have getters.
 */
package app.bee.network;

import java.util.List;

public class ChatBean extends BaseResponse {
    private List<ResultBean> result;
    /**
     * Separate from result: one driver object for the whole conversation.
     */
    private DriverBean driver;

    public List<ResultBean> getResult() {
        return result;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public static class ResultBean {
        private String id;
        private String booking_id;
        private String user_id;
        private String user_id_type;
        private String fri_id_type;
        private String msg;
        private String date;
        private String time;
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setBooking_id(String booking_id) {
            this.booking_id = booking_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id_type() {
            return user_id_type;
        }

        public void setUser_id_type(String user_id_type) {
            this.user_id_type = user_id_type;
        }

        public void setFri_id_type(String fri_id_type) {
            this.fri_id_type = fri_id_type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class DriverBean {
        private String driver_profile_path;

        public String getDriver_profile_path() {
            return driver_profile_path;
        }
    }
}
