package app.bee.network;

import java.io.Serializable;

/**
 * Answer of book_ride and schedule_ride; travels to SearchActivity in an Intent.
 */
public class BookingRequestBean extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String booking_id;

        public String getBooking_id() {
            return booking_id;
        }
    }
}
