/*
 * Shared string keys and endpoints: preference keys, socket event types, fare fields and booking
 * parameter names. The three service URLs can be overridden through JVM system properties.
 */
package app.bee.utils;

public class Constants {
    public static final String BASEURL ="https://rides.example/service/api/";
    public static final String RIDE_EST_TIME_TEXT ="ride_time_text";
    public static final String RIDE_EST_TIME_VALUE ="ride_time_value";
    public static final String RIDE_DISTANCE_VALUE ="ride_distance_value";
    public static final String RIDE_DISTANCE_TEXT ="ride_distance_text";
    public static final String SUCCESS ="success";
    public static final String FAILED ="failed";
    public static final String INVITEBY ="invite_by";
    /**
     * Preference key for the cached user info, which is rewritten in full when a wallet recharge
     * event arrives.
     */
    public static final String USERINFO ="userInfo";
    public static final String LOGINSESSION="loginSession";
    /**
     * Event type values matched case-insensitively against EventBean.getType() for each
     * "send_push" event. The same strings serve as local broadcast actions, except chat, which is
     * broadcast as DRIVER_CHAT_RIDE.
     */
    public static final String RIDE_ACCEPTED = "request_accepted";
    public static final String DRIVER_CANCEL_RIDE ="driver_cancel_ride";
    public static final String DRIVER_ARRIVED ="driver_arrived";
    public static final String DRIVER_START_RIDE ="start_ride";
    public static final String DRIVER_RIDE_COMPLETE ="ride_complete";
    public static final String DRIVER_CHAT_RIDE ="driver_chat_ride";
    public static final String PRICE_PER_KM ="price_per_km";
    public static final String PRICE_PER_MIN ="price_per_min";
    public static final String BASE_FARE ="base_fare";
    public static final String COMMISSION ="commission";
    /**
     * Preference key from which the push token is read when the socket id is reported.
     */
    public static final String FIREBASETOKEN ="token";
    public static final String VEHICLE ="vehicle_type";
    public static final String RIDE_CHECK ="check_it";
    public static final String CHAT="chat";
    public static final String NOTFOUND="bookingNotAccepted";
    public static final String RECHARGE="added_amount_wallet";
    public static final String PUSH="push";
    /**
     * Sent as rider_device_type with every socket id update.
     */
    public static final String DEVICE_TYPE = "1";

    /**
     * Returns the bee.base_url system property when it is set, otherwise BASEURL; socketUrl and
     * geocodeUrl follow the same pattern with their own properties and defaults.
     */
    public static String baseUrl() {
        return System.getProperty("bee.base_url", BASEURL);
    }

    public static String socketUrl() {
        return System.getProperty("bee.socket_url", "http://203.0.113.10:5000/");
    }

    public static String geocodeUrl() {
        return System.getProperty("bee.geocode_url", "https://maps.googleapis.com/maps/api/geocode/json");
    }

    /**
     * Field names for booking requests. Each value equals its constant's name except isOtherRide,
     * otherName and otherNumber, which map to snake_case keys.
     */
    public static class BookingRequestParams {
        public static final String booking_date="booking_date";
        public static final String drop_lat="drop_lat";
        public static final String drop_location="drop_location";
        public static final String drop_long="drop_long";
        public static final String isOtherRide="is_other_ride";
        public static final String otherName="other_name";
        public static final String otherNumber="other_number";
        public static final String payment_mode="payment_mode";
        public static final String pick_lat="pick_lat";
        public static final String pick_location="pick_location";
        public static final String pick_long="pick_long";
        public static final String pickup_time="pickup_time";
        public static final String trip_distance="trip_distance";
        public static final String trip_fare="trip_fare";
        public static final String use_promo="use_promo";
        public static final String user_id="user_id";
        public static final String vehicle_code="vehicle_code";
    }
}
