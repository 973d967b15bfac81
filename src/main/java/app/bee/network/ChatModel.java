/*
 * A reply carrying a single chat message rather than a list: its booking id, text and time, read
 * only through getters after Gson fills them.
 */
package app.bee.network;

public class ChatModel extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String booking_id;
        private String msg;
        private String time;

        public String getBooking_id() {
            return booking_id;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }
    }
}
