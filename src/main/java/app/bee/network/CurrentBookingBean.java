package app.bee.network;

/**
 * The rider's current booking: result has the shape of a pushed booking.
 */
public class CurrentBookingBean extends BaseResponse {
    private EventBookingResult result;

    public EventBookingResult getResult() {
        return result;
    }
}
