/*
 * Holds one record that joins booking, driver, vehicle and payment-plan values in a single
 * serializable object, with every value kept as a String. Data enters only through the setters and
 * leaves only through the getters. No method reads or changes any field but its own, so the object
 * applies no checks, conversions or links between values. Every field starts as null and stays
 * null until its setter runs, so readers must expect null for anything the producer did not fill.
 */
package app.bee.network;

import java.io.Serializable;

/**
 * Implementing Serializable with no custom write or read methods means default Java serialization
 * writes every instance field here. Because the class declares no serialVersionUID, the runtime
 * computes one from the class shape. Adding, removing or retyping a field changes that value, and
 * copies serialized earlier then fail to read back with an InvalidClassException.
 */
public class BillingBean implements Serializable {

    /**
     * Booking values are Strings, including coordinates, dates, times and money amounts, so any
     * arithmetic needs the caller to parse them first. For example, a trip_fare of "150.50" gives
     * 150.5 through Double.parseDouble, while a null one makes that call throw
     * NullPointerException. promo_amount, total_fare and final_total sit beside trip_fare, and
     * nothing here derives one from another, so each must be set on its own.
     */
    private String booking_id, user_id, pick_location, pick_lat, pick_long
            , drop_location, drop_lat, drop_long, booking_date, pickup_time, drop_time, trip_fare, trip_distance
            , use_promo, payment_mode, booking_status, booked_by, driver_profit, admin_profit, booking_type, booking_driver_id
            ,promo_amount,total_fare,final_total;

    /**
     * Driver profile, bank, location, device and session values share this object with the
     * booking, so one instance carries both trip and driver data. driver_password and driver_otp
     * are plain non-transient fields, so they are written out with everything else whenever the
     * object is serialized.
     */
    private String driver_id, driver_first_name, driver_last_name, driver_mobile, driver_email, driver_gender, driver_dob
            , driver_country_code, driver_country, driver_state, driver_city, driver_address, driver_zipcode, driver_currency
            , driver_ac_name, driver_ac_number, driver_bank, driver_bank_location, driver_bankcode, driver_lat, driver_long
            , driver_password, driver_otp, driver_device_token, driver_device_type, driver_reg_date, driver_balance, driver_spend_time
            , driver_profile, driver_status, current_booking, driver_referral_id, used_refer_id, driver_profile_path, driver_vehicle_type
            , live_status, off_screen, otp_verify, signup_screen,driver_login_date_time,driver_logout_date_time
            ,driver_login_status;

    /**
     * Vehicle and vehicle-type values, plus rider_mobile and socket_id, are grouped here.
     * price_per_km, price_per_min, base_fare and commission are Strings like the rest, so any fare
     * sum built from them must parse each one and decide what to do when one is null.
     */
    private String vehicle_driver_id, vehicle_id, vehicle_code, vehicle_type_id, vehicle_brand, vehicle_model, vehicle_year
            , vehicle_color, vehicle_vin, vehicle_owner, vehicle_no, vehicle_status, price_per_km, price_per_min
            , vehicle_tbl_vehicle_id, vehicle_type_status, vehicle_type, vehicle_type_code,base_fare, commission, person_capacity
            ,vehicle_type_icon,rider_mobile, socket_id,vehicle_interior_color;

    /**
     * Ownership and payment-plan values. is_premium is a String rather than a boolean, so testing
     * it needs equals on the exact text the producer used, and null matches neither value.
     */
    private String is_premium,down_payment,monthly_emi,owner_id,owner_type,bike_no_plate,lease_time,premium_amount;

    /**
     * Getter names follow the JavaBeans get-prefix, so introspection turns getBooking_id into the
     * property booking_id. Renaming a field without its accessors, or the reverse, splits the pair
     * for anything that relies on that naming.
     */
    public String getBooking_id() {
        return booking_id;
    }

    /**
     * Setters store the reference as given, with no trimming, validation or null check. A blank or
     * malformed id is kept as is and only surfaces where a caller uses it.
     */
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
     * pick_lat and pick_long have separate setters, so a caller can update one coordinate without
     * the other. Code that builds a map point should read both only after both have been set.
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

    /**
     * driver_id is independent of booking_driver_id and vehicle_driver_id, and no method copies
     * one into another, so they can disagree. Code that needs the driver of the booking has to
     * choose one of these fields deliberately.
     */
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

    /**
     * booking_date is free text with no enforced format. Sorting or comparing dates needs parsing
     * with the producer's format, since String order matches time order only for fixed-width,
     * year-first layouts.
     */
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

    /**
     * use_promo holds whatever flag text was set, and nothing here ties it to promo_amount. A
     * non-null promo_amount can therefore sit beside any use_promo value, so callers should check
     * both.
     */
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
     * driver_profit and admin_profit are stored apart from trip_fare and total_fare. The class
     * never checks that the two shares add up to any total, so a split shown to a user reflects
     * only what was set.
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
     * driver_lat and driver_long are separate from pick_lat and pick_long, so updating the
     * driver's position never moves the pickup point. Each pair changes only through its own
     * setters.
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

    /**
     * socket_id sits among the vehicle fields but has no link to them. Setting it leaves every
     * vehicle value untouched.
     */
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
     * driver_balance is a String, so changing a balance means parsing it, computing, and setting
     * the new text back. For example, "200" parsed and reduced by 50 gives 150, which must be
     * passed to setDriver_balance as "150", or the stored value stays "200".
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

    /**
     * driver_vehicle_type is a separate field from vehicle_type and vehicle_type_id, so the
     * driver's recorded type and the vehicle's type can differ. Nothing here keeps them equal.
     */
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

    /**
     * current_booking is separate from booking_id, and setting one does not update the other. The
     * driver part of a record can therefore name a booking other than the one this object
     * describes.
     */
    public String getCurrent_booking() {
        return current_booking;
    }

    public void setCurrent_booking(String current_booking) {
        this.current_booking = current_booking;
    }

    /**
     * The login and logout times and driver_login_status are three independent fields. Nothing
     * checks that login comes before logout or that the status matches them, so a caller that
     * records a session change should set all three together.
     */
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

    /**
     * owner_type and owner_id are set independently. A caller that changes the owner should set
     * both, because the class does not clear one when the other changes.
     */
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
    /**
     * down_payment, monthly_emi, lease_time and premium_amount are all Strings. A plan total, such
     * as a down_payment of "1000" plus twelve payments of a monthly_emi of "500", reaches 7000
     * only after the caller parses each value. The caller must also work out the payment count
     * itself, since this class records no unit for lease_time.
     */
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
     * setIs_premium accepts any text. Callers that set it should use the same spelling that
     * readers compare against.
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
     * vehicle_id and vehicle_tbl_vehicle_id are two separate fields. The class keeps both and
     * never reconciles them.
     */
    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getVehicle_driver_id() {
        return vehicle_driver_id;
    }

    public void setVehicle_driver_id(String vehicle_driver_id) {
        this.vehicle_driver_id = vehicle_driver_id;
    }

    public String getVehicle_brand() {
        return vehicle_brand;
    }

    public void setVehicle_brand(String vehicle_brand) {
        this.vehicle_brand = vehicle_brand;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public String getVehicle_year() {
        return vehicle_year;
    }

    public void setVehicle_year(String vehicle_year) {
        this.vehicle_year = vehicle_year;
    }

    public String getVehicle_color() {
        return vehicle_color;
    }

    public void setVehicle_color(String vehicle_color) {
        this.vehicle_color = vehicle_color;
    }

    public String getVehicle_vin() {
        return vehicle_vin;
    }

    public void setVehicle_vin(String vehicle_vin) {
        this.vehicle_vin = vehicle_vin;
    }

    public String getVehicle_interior_color() {
        return vehicle_interior_color;
    }

    public void setVehicle_interior_color(String vehicle_interior_color) {
        this.vehicle_interior_color = vehicle_interior_color;
    }

    public String getVehicle_owner() {
        return vehicle_owner;
    }

    public void setVehicle_owner(String vehicle_owner) {
        this.vehicle_owner = vehicle_owner;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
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

    /**
     * Fare rates stay as Strings. For example, price_per_km "10" and trip_distance "5" must both
     * be parsed before 10 × 5 gives 50, and the class itself never computes a fare.
     */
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

    public String getPerson_capacity() {
        return person_capacity;
    }

    public void setPerson_capacity(String person_capacity) {
        this.person_capacity = person_capacity;
    }

    /**
     * booking_driver_id is declared with the booking fields and shares nothing with driver_id
     * beyond the name pattern. Setting it changes no driver field.
     */
    public String getBooking_driver_id() {
        return booking_driver_id;
    }

    public void setBooking_driver_id(String booking_driver_id) {
        this.booking_driver_id = booking_driver_id;
    }

    public String getVehicle_tbl_vehicle_id() {
        return vehicle_tbl_vehicle_id;
    }

    public void setVehicle_tbl_vehicle_id(String vehicle_tbl_vehicle_id) {
        this.vehicle_tbl_vehicle_id = vehicle_tbl_vehicle_id;
    }

    /**
     * promo_amount, total_fare and final_total are each stored as given, and no method here
     * subtracts. With a total_fare of "200" and a promo_amount of "20", final_total reads "180"
     * only if the producer set it that way.
     */
    public String getPromo_amount() {
        return promo_amount;
    }

    public void setPromo_amount(String promo_amount) {
        this.promo_amount = promo_amount;
    }

    public String getTotal_fare() {
        return total_fare;
    }

    public void setTotal_fare(String total_fare) {
        this.total_fare = total_fare;
    }

    /**
     * getFinal_total returns the stored text with no fallback. A record where only total_fare was
     * set gives null here, so display code needs its own default.
     */
    public String getFinal_total() {
        return final_total;
    }

    /**
     * Like every setter, this overwrites without comparing to total_fare or promo_amount. A later
     * change to either leaves final_total unchanged until it is set again.
     */
    public void setFinal_total(String final_total) {
        this.final_total = final_total;
    }
}
