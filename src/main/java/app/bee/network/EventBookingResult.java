/*
 * Holds one booking record together with the driver, vehicle and vehicle-type values that go with
 * it, as a plain mutable carrier with no logic of its own. Every value starts as null, because no
 * constructor is declared and the implicit no-argument one assigns nothing; each value stays null
 * until its setter runs. Callers fill the object through the setters and read it back through the
 * getters in any order. No method reads another field, so there is no call order to keep and no
 * value is derived from another. Most values are held as text, and a group of vehicle fields is
 * typed Object, so parsing and type checks fall to whoever reads them.
 */
package app.bee.network;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class's shape. Adding, removing or retyping any field changes that number, and a stream written
 * before such a change fails with InvalidClassException when read back. Writing the object also
 * requires every non-null field value to be serializable. The String fields always are, but an
 * Object field holding some other type makes writeObject throw NotSerializableException.
 */
public class EventBookingResult implements Serializable {


    /**
     * Stored as text exactly as set, with no range enforced. A reader who wants a number must
     * parse it: "4.5" through Double.parseDouble gives 4.5, null throws NullPointerException, and
     * an empty string throws NumberFormatException.
     */
    private String avg_rating;
    /**
     * Identifiers here are text, so comparing two of them needs equals rather than ==. The ==
     * operator only matches the very same String object, and two equal ids set from different
     * sources are usually different objects.
     */
    private String booking_id;
    private String user_id;
    private String rider_mobile;
    private String driver_id;
    private String pick_location;
    /**
     * Coordinates are kept as text and must be parsed before any arithmetic. For example, a
     * pick_lat of "12.5" and a pick_long of "77.25" become 12.5 and 77.25 through
     * Double.parseDouble, while a null value stops the parse with NullPointerException.
     */
    private String pick_lat;
    private String pick_long;
    private String drop_location;
    private String drop_lat;
    private String drop_long;
    /**
     * No set of allowed values exists in this class, and setBooking_status accepts any string,
     * including null or empty. Any check on which statuses are valid belongs to the code that
     * reads or writes this field.
     */
    private String booking_status;
    private String booked_by;
    private String booking_date;
    private String pickup_time;
    private String drop_time;
    /**
     * Fare and distance carry no unit or number format here; each is just the string last passed
     * to its setter.
     */
    private String trip_fare;
    private String trip_distance;
    private String use_promo;
    private String payment_mode;
    private String booking_type;
    /**
     * Nothing ties driver_profit and admin_profit to trip_fare. Each setter writes only its own
     * field, so the three can disagree, and a reader that needs them to add up must check that
     * itself.
     */
    private String driver_profit;
    private String admin_profit;

    /**
     * From here on the fields repeat a driver's profile, bank, location, device and session values
     * alongside the booking. They are independent of driver_id and of one another, so changing
     * driver_id neither clears nor refreshes any of them.
     */
    private String driver_mobile;
    private String driver_first_name;
    private String driver_last_name;
    private String driver_email;
    private String driver_gender;
    private String driver_dob;
    private String driver_country_code;
    private String driver_country;
    private String driver_state;
    private String driver_city;
    private String driver_address;
    private String driver_zipcode;
    private String driver_currency;
    private String driver_ac_name;
    private String driver_ac_number;
    private String driver_bank;
    private String driver_bank_location;
    private String driver_bankcode;
    /**
     * Same handling as the pickup and drop coordinates: text that has to go through
     * Double.parseDouble or similar, with null or empty values failing the parse.
     */
    private String driver_lat;
    private String driver_long;
    private String driver_password;
    private String driver_otp;
    private String driver_device_token;
    private String driver_device_type;
    private String driver_reg_date;
    /**
     * Balance is text like the other amounts. Arithmetic on it needs a parse first, and nothing
     * here keeps it in step with the profit fields.
     */
    private String driver_balance;
    private String driver_spend_time;
    private String driver_profile;
    private String driver_profile_path;
    private String driver_vehicle_type;
    private String live_status;
    private String off_screen;
    /**
     * The fields typed Object accept any value, including null, a String or a number. A reader
     * must test the runtime type with instanceof before casting, because a cast to the wrong type
     * throws ClassCastException.
     */
    private Object vehicle_id;
    /**
     * Unlike vehicle_id beside it, this is a String, so the two can only match through equals when
     * vehicle_id also holds a String. For example, "3".equals(Integer.valueOf(3)) is false.
     */
    private String vehicle_type_id;
    private Object vehicle_driver_id;
    private Object vehicle_brand;
    private Object vehicle_model;
    private Object vehicle_year;
    private Object vehicle_color;
    private Object vehicle_vin;
    private Object vehicle_interior_color;
    private Object vehicle_owner;
    private Object vehicle_no;
    private Object vehicle_status;
    /**
     * Capacity is text; Integer.parseInt("4") gives 4, while null or an empty string throws
     * NumberFormatException.
     */
    private String person_capacity;
    private String vehicle_type;
    private String vehicle_type_code;
    private String vehicle_type_icon;
    private String vehicle_type_status;
    /**
     * Kept apart from driver_id, and no code here makes the two equal. Setting one leaves the
     * other as it was.
     */
    private String booking_driver_id;
    private String driver_status;
    /**
     * The pricing inputs per km, per minute, base fare and commission are stored but never
     * combined here. trip_fare is set on its own, so changing any of these does not change it.
     */
    private String price_per_km;
    private String price_per_min;
    private String base_fare;
    private String commission;
    private String current_booking;
    private String driver_login_date_time;
    private String driver_logout_date_time;
    private String driver_login_status;
    private String vehicle_code;
    private String driver_referral_id;
    private String used_refer_id;
    /**
     * Both text fields are stored as given, separately from trip_distance and any time value.
     * Setting one has no effect on the others.
     */
    private String ride_distance_text;
    private String ride_time_text;
    private String otp_verify;
    private String owner_type;
    private String owner_id;
    private String bike_no_plate;
    /**
     * Down payment, monthly amount and lease time are three unrelated strings here. No figure is
     * computed from the others, so keeping them consistent is up to the caller.
     */
    private String down_payment;
    private String monthly_emi;
    private String lease_time;
    /**
     * This flag is a String, not a boolean, so what counts as set is decided by the reader. For
     * instance, Boolean.parseBoolean yields true only for "true" in any letter case, and false for
     * "1", an empty string or null.
     */
    private String is_premium;
    private String premium_amount;
    private String socket_id;
    private String signup_screen;
    /**
     * A second Object-typed vehicle id, separate from vehicle_id; nothing keeps the two in step.
     */
    private Object vehicle_tbl_vehicle_id;

    /**
     * Each getter returns its field unchanged and each setter overwrites it with no checks, so
     * null and empty values pass straight through. The names keep the field's underscores with the
     * first letter raised: avg_rating pairs with getAvg_rating and setAvg_rating. JavaBeans
     * introspection reads that pair as a property named avg_rating, so renaming a field without
     * its two accessors breaks the match.
     */
    public String getAvg_rating() {
        return avg_rating;
    }

    /**
     * Overwrites any earlier rating; the previous value is not kept anywhere.
     */
    public void setAvg_rating(String avg_rating) {
        this.avg_rating = avg_rating;
    }

    public String getRide_distance_text() {
        return ride_distance_text;
    }

    public void setRide_distance_text(String ride_distance_text) {
        this.ride_distance_text = ride_distance_text;
    }

    public String getRide_time_text() {
        return ride_time_text;
    }

    public void setRide_time_text(String ride_time_text) {
        this.ride_time_text = ride_time_text;
    }

    /**
     * Returns null until setBooking_id has run, because the field has no initializer.
     */
    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getRider_mobile() {
        return rider_mobile;
    }

    public void setRider_mobile(String rider_mobile) {
        this.rider_mobile = rider_mobile;
    }

    public String getPick_location() {
        return pick_location;
    }

    public void setPick_location(String pick_location) {
        this.pick_location = pick_location;
    }

    /**
     * Hands back the raw text. A caller that needs a number must parse it and handle both null and
     * malformed input.
     */
    public String getPick_lat() {
        return pick_lat;
    }

    public void setPick_lat(String pick_lat) {
        this.pick_lat = pick_lat;
    }

    public String getPick_long() {
        return pick_long;
    }

    public void setPick_long(String pick_long) {
        this.pick_long = pick_long;
    }

    public String getDrop_location() {
        return drop_location;
    }

    public void setDrop_location(String drop_location) {
        this.drop_location = drop_location;
    }

    public String getDrop_lat() {
        return drop_lat;
    }

    public void setDrop_lat(String drop_lat) {
        this.drop_lat = drop_lat;
    }

    public String getDrop_long() {
        return drop_long;
    }

    public void setDrop_long(String drop_long) {
        this.drop_long = drop_long;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getVehicle_code() {
        return vehicle_code;
    }

    public void setVehicle_code(String vehicle_code) {
        this.vehicle_code = vehicle_code;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    public String getDrop_time() {
        return drop_time;
    }

    public void setDrop_time(String drop_time) {
        this.drop_time = drop_time;
    }

    /**
     * Returns the fare as stored. Since it is a String, "10.50" and "10.5" compare unequal through
     * equals even though they name the same amount.
     */
    public String getTrip_fare() {
        return trip_fare;
    }

    public void setTrip_fare(String trip_fare) {
        this.trip_fare = trip_fare;
    }

    public String getTrip_distance() {
        return trip_distance;
    }

    public void setTrip_distance(String trip_distance) {
        this.trip_distance = trip_distance;
    }

    public String getUse_promo() {
        return use_promo;
    }

    public void setUse_promo(String use_promo) {
        this.use_promo = use_promo;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    /**
     * Returns whatever string was last set, with no normalisation of letter case or spacing, so "
     * a" and "a" are different statuses to equals.
     */
    public String getBooking_status() {
        return booking_status;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public String getBooked_by() {
        return booked_by;
    }

    public void setBooked_by(String booked_by) {
        this.booked_by = booked_by;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    /**
     * Returns the stored profit text without relating it to trip_fare or admin_profit.
     */
    public String getDriver_profit() {
        return driver_profit;
    }

    public void setDriver_profit(String driver_profit) {
        this.driver_profit = driver_profit;
    }

    public String getAdmin_profit() {
        return admin_profit;
    }

    public void setAdmin_profit(String admin_profit) {
        this.admin_profit = admin_profit;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_first_name() {
        return driver_first_name;
    }

    public void setDriver_first_name(String driver_first_name) {
        this.driver_first_name = driver_first_name;
    }

    public String getDriver_last_name() {
        return driver_last_name;
    }

    public void setDriver_last_name(String driver_last_name) {
        this.driver_last_name = driver_last_name;
    }

    public String getDriver_email() {
        return driver_email;
    }

    public void setDriver_email(String driver_email) {
        this.driver_email = driver_email;
    }

    public String getDriver_gender() {
        return driver_gender;
    }

    public void setDriver_gender(String driver_gender) {
        this.driver_gender = driver_gender;
    }

    public String getDriver_dob() {
        return driver_dob;
    }

    public void setDriver_dob(String driver_dob) {
        this.driver_dob = driver_dob;
    }

    public String getDriver_country_code() {
        return driver_country_code;
    }

    public void setDriver_country_code(String driver_country_code) {
        this.driver_country_code = driver_country_code;
    }

    public String getDriver_country() {
        return driver_country;
    }

    public void setDriver_country(String driver_country) {
        this.driver_country = driver_country;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getDriver_city() {
        return driver_city;
    }

    public void setDriver_city(String driver_city) {
        this.driver_city = driver_city;
    }

    public String getDriver_address() {
        return driver_address;
    }

    public void setDriver_address(String driver_address) {
        this.driver_address = driver_address;
    }

    public String getDriver_zipcode() {
        return driver_zipcode;
    }

    public void setDriver_zipcode(String driver_zipcode) {
        this.driver_zipcode = driver_zipcode;
    }

    public String getDriver_currency() {
        return driver_currency;
    }

    public void setDriver_currency(String driver_currency) {
        this.driver_currency = driver_currency;
    }

    public String getDriver_ac_name() {
        return driver_ac_name;
    }

    public void setDriver_ac_name(String driver_ac_name) {
        this.driver_ac_name = driver_ac_name;
    }

    public String getDriver_ac_number() {
        return driver_ac_number;
    }

    public void setDriver_ac_number(String driver_ac_number) {
        this.driver_ac_number = driver_ac_number;
    }

    public String getDriver_bank() {
        return driver_bank;
    }

    public void setDriver_bank(String driver_bank) {
        this.driver_bank = driver_bank;
    }

    public String getDriver_bank_location() {
        return driver_bank_location;
    }

    public void setDriver_bank_location(String driver_bank_location) {
        this.driver_bank_location = driver_bank_location;
    }

    public String getDriver_bankcode() {
        return driver_bankcode;
    }

    public void setDriver_bankcode(String driver_bankcode) {
        this.driver_bankcode = driver_bankcode;
    }

    /**
     * Driver position text is returned unparsed, in the same form as the pickup and drop
     * coordinates.
     */
    public String getDriver_lat() {
        return driver_lat;
    }

    public void setDriver_lat(String driver_lat) {
        this.driver_lat = driver_lat;
    }

    public String getDriver_long() {
        return driver_long;
    }

    public void setDriver_long(String driver_long) {
        this.driver_long = driver_long;
    }

    public String getDriver_password() {
        return driver_password;
    }

    public void setDriver_password(String driver_password) {
        this.driver_password = driver_password;
    }

    public String getDriver_otp() {
        return driver_otp;
    }

    public void setDriver_otp(String driver_otp) {
        this.driver_otp = driver_otp;
    }

    public String getDriver_device_token() {
        return driver_device_token;
    }

    public void setDriver_device_token(String driver_device_token) {
        this.driver_device_token = driver_device_token;
    }

    public String getSocket_id() {
        return socket_id;
    }

    public void setSocket_id(String socket_id) {
        this.socket_id = socket_id;
    }

    public String getDriver_device_type() {
        return driver_device_type;
    }

    public void setDriver_device_type(String driver_device_type) {
        this.driver_device_type = driver_device_type;
    }

    public String getDriver_reg_date() {
        return driver_reg_date;
    }

    public void setDriver_reg_date(String driver_reg_date) {
        this.driver_reg_date = driver_reg_date;
    }

    /**
     * Returns the balance string as set. An empty value here parses to nothing and needs the same
     * handling as null.
     */
    public String getDriver_balance() {
        return driver_balance;
    }

    public void setDriver_balance(String driver_balance) {
        this.driver_balance = driver_balance;
    }

    public String getDriver_spend_time() {
        return driver_spend_time;
    }

    public void setDriver_spend_time(String driver_spend_time) {
        this.driver_spend_time = driver_spend_time;
    }

    public String getDriver_profile() {
        return driver_profile;
    }

    public void setDriver_profile(String driver_profile) {
        this.driver_profile = driver_profile;
    }

    public String getDriver_profile_path() {
        return driver_profile_path;
    }

    public void setDriver_profile_path(String driver_profile_path) {
        this.driver_profile_path = driver_profile_path;
    }

    public String getDriver_vehicle_type() {
        return driver_vehicle_type;
    }

    public void setDriver_vehicle_type(String driver_vehicle_type) {
        this.driver_vehicle_type = driver_vehicle_type;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getOff_screen() {
        return off_screen;
    }

    public void setOff_screen(String off_screen) {
        this.off_screen = off_screen;
    }

    public String getOtp_verify() {
        return otp_verify;
    }

    public void setOtp_verify(String otp_verify) {
        this.otp_verify = otp_verify;
    }

    public String getSignup_screen() {
        return signup_screen;
    }

    public void setSignup_screen(String signup_screen) {
        this.signup_screen = signup_screen;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(String driver_status) {
        this.driver_status = driver_status;
    }

    public String getCurrent_booking() {
        return current_booking;
    }

    public void setCurrent_booking(String current_booking) {
        this.current_booking = current_booking;
    }

    public String getDriver_login_date_time() {
        return driver_login_date_time;
    }

    public void setDriver_login_date_time(String driver_login_date_time) {
        this.driver_login_date_time = driver_login_date_time;
    }

    public String getDriver_logout_date_time() {
        return driver_logout_date_time;
    }

    public void setDriver_logout_date_time(String driver_logout_date_time) {
        this.driver_logout_date_time = driver_logout_date_time;
    }

    public String getDriver_login_status() {
        return driver_login_status;
    }

    public void setDriver_login_status(String driver_login_status) {
        this.driver_login_status = driver_login_status;
    }

    public String getDriver_referral_id() {
        return driver_referral_id;
    }

    public void setDriver_referral_id(String driver_referral_id) {
        this.driver_referral_id = driver_referral_id;
    }

    public String getUsed_refer_id() {
        return used_refer_id;
    }

    public void setUsed_refer_id(String used_refer_id) {
        this.used_refer_id = used_refer_id;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getBike_no_plate() {
        return bike_no_plate;
    }

    public void setBike_no_plate(String bike_no_plate) {
        this.bike_no_plate = bike_no_plate;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public String getMonthly_emi() {
        return monthly_emi;
    }

    public void setMonthly_emi(String monthly_emi) {
        this.monthly_emi = monthly_emi;
    }

    public String getLease_time() {
        return lease_time;
    }

    public void setLease_time(String lease_time) {
        this.lease_time = lease_time;
    }

    /**
     * Returns the flag text untouched, so each caller's own test decides what premium means.
     */
    public String getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(String is_premium) {
        this.is_premium = is_premium;
    }

    public String getPremium_amount() {
        return premium_amount;
    }

    public void setPremium_amount(String premium_amount) {
        this.premium_amount = premium_amount;
    }

    /**
     * The return type is Object, so callers need an instanceof check before casting. A null result
     * gives no hint of which type would have been stored.
     */
    public Object getVehicle_id() {
        return vehicle_id;
    }

    /**
     * Stores the given reference itself. If a mutable object is passed, later changes to it
     * through any other reference are seen through getVehicle_id as well.
     */
    public void setVehicle_id(Object vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public Object getVehicle_driver_id() {
        return vehicle_driver_id;
    }

    public void setVehicle_driver_id(Object vehicle_driver_id) {
        this.vehicle_driver_id = vehicle_driver_id;
    }

    public Object getVehicle_brand() {
        return vehicle_brand;
    }

    public void setVehicle_brand(Object vehicle_brand) {
        this.vehicle_brand = vehicle_brand;
    }

    public Object getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(Object vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public Object getVehicle_year() {
        return vehicle_year;
    }

    public void setVehicle_year(Object vehicle_year) {
        this.vehicle_year = vehicle_year;
    }

    public Object getVehicle_color() {
        return vehicle_color;
    }

    public void setVehicle_color(Object vehicle_color) {
        this.vehicle_color = vehicle_color;
    }

    public Object getVehicle_vin() {
        return vehicle_vin;
    }

    public void setVehicle_vin(Object vehicle_vin) {
        this.vehicle_vin = vehicle_vin;
    }

    public Object getVehicle_interior_color() {
        return vehicle_interior_color;
    }

    public void setVehicle_interior_color(Object vehicle_interior_color) {
        this.vehicle_interior_color = vehicle_interior_color;
    }

    public Object getVehicle_owner() {
        return vehicle_owner;
    }

    public void setVehicle_owner(Object vehicle_owner) {
        this.vehicle_owner = vehicle_owner;
    }

    public Object getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(Object vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public Object getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(Object vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_type_code() {
        return vehicle_type_code;
    }

    public void setVehicle_type_code(String vehicle_type_code) {
        this.vehicle_type_code = vehicle_type_code;
    }

    public String getVehicle_type_icon() {
        return vehicle_type_icon;
    }

    public void setVehicle_type_icon(String vehicle_type_icon) {
        this.vehicle_type_icon = vehicle_type_icon;
    }

    public String getVehicle_type_status() {
        return vehicle_type_status;
    }

    public void setVehicle_type_status(String vehicle_type_status) {
        this.vehicle_type_status = vehicle_type_status;
    }

    public String getPrice_per_km() {
        return price_per_km;
    }

    public void setPrice_per_km(String price_per_km) {
        this.price_per_km = price_per_km;
    }

    public String getPrice_per_min() {
        return price_per_min;
    }

    public void setPrice_per_min(String price_per_min) {
        this.price_per_min = price_per_min;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Returns capacity as text. For example, comparing "10" with "9" through compareTo puts "10"
     * first, so numeric ordering needs a parse.
     */
    public String getPerson_capacity() {
        return person_capacity;
    }

    public void setPerson_capacity(String person_capacity) {
        this.person_capacity = person_capacity;
    }

    public String getBooking_driver_id() {
        return booking_driver_id;
    }

    public void setBooking_driver_id(String booking_driver_id) {
        this.booking_driver_id = booking_driver_id;
    }

    /**
     * Returns the same stored reference given to the setter, typed Object like the other vehicle
     * ids.
     */
    public Object getVehicle_tbl_vehicle_id() {
        return vehicle_tbl_vehicle_id;
    }

    /**
     * Accepts any value or null with no check; for serialization to work, a non-null value must
     * itself be serializable.
     */
    public void setVehicle_tbl_vehicle_id(Object vehicle_tbl_vehicle_id) {
        this.vehicle_tbl_vehicle_id = vehicle_tbl_vehicle_id;
    }
}
