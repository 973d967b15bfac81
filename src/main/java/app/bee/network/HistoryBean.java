/*
 * Holds a list of booking records, each a flat set of text values covering the trip, its vehicle
 * type, the assigned driver's profile and account data, and owner details. HistoryBean adds only
 * the result list on top of whatever BaseResponse holds. ResultBean is a plain container whose
 * every field is a String with a matching getter and setter, and no method checks, converts or
 * derives any value. Both classes implement Serializable, so an instance and its whole list can be
 * written and read through Java object serialization. Nothing is set at construction, so every
 * field reads null until its setter runs or some mapping code fills it.
 */
package app.bee.network;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only the fields of this class and of any Serializable ancestors. If
 * BaseResponse does not implement Serializable, its fields are skipped on write, and Java requires
 * it to have an accessible no-argument constructor to read an instance back. No serialVersionUID
 * is declared, so the runtime derives one from each class's shape. Adding, removing or retyping a
 * field here or in ResultBean changes that identifier, and streams written before the change then
 * fail to read.
 */
public class HistoryBean extends BaseResponse implements Serializable {

    /**
     * Null until setResult is called, so code that iterates it needs a null check; an empty list
     * and a missing list are different states. Each element is serialized with this object, which
     * is why ResultBean also implements Serializable, and the List implementation itself must be
     * serializable for a write to succeed.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        // Returns the stored reference itself, not a copy, so adding or removing elements through
        // the returned list changes this object's contents.
        return result;
    }

    public void setResult(List<ResultBean> result) {
        // Keeps the caller's list object rather than copying it, so later changes the caller makes
        // to that list show up here; passing null clears the result.
        this.result = result;
    }

    /**
     * One booking record. Every value is kept exactly as given, with no parsing, trimming or
     * validation, so a fare or coordinate can be empty, null or non-numeric, and callers must
     * handle that when converting. As a static nested class it holds no reference to an enclosing
     * HistoryBean, so it can be created and serialized on its own.
     */
    public static class ResultBean implements Serializable {

        /**
         * The identifier is a String, so comparisons between ids must use equals; two equal
         * strings can be different objects, and == would then report false.
         */
        private String booking_id;

        /**
         * Pricing and capacity values are stored as text. Converting them, for example with
         * Double.parseDouble on price_per_km, throws NumberFormatException for non-numeric text
         * and NullPointerException when the field was never set. For example, "12.5" parses to
         * 12.5, while "12,5" throws.
         */
        private String price_per_km;
        private String price_per_min;
        private String base_fare;
        private String commission;
        private String person_capacity;
        private String booking_driver_id;

        private String rider_mobile;
        /**
         * The location fields hold text, while each lat and long pair is a coordinate kept as two
         * strings. Each half has to be parsed separately, and a pair with only one half set gives
         * no usable point.
         */
        private String pick_location;
        private String pick_lat;
        private String pick_long;
        private String drop_location;
        private String drop_lat;
        private String drop_long;
        private String user_id;
        private String driver_id;
        private String vehicle_code;
        /**
         * Dates and times are plain strings with no format enforced, so any duration between
         * pickup_time and drop_time must be computed by a caller that knows the format.
         */
        private String booking_date;
        private String pickup_time;
        private String drop_time;
        /**
         * trip_fare and trip_distance are independent of ride_time_text and ride_distance_text
         * below. Nothing here keeps these values consistent, so setting one leaves the others
         * unchanged.
         */
        private String trip_fare;
        private String trip_distance;
        /**
         * use_promo, like is_premium below, is a flag stored as text rather than a boolean.
         * Testing it is a string comparison, and a null value matches nothing.
         */
        private String use_promo;
        private String payment_mode;
        private String booking_status;
        private String booked_by;
        private String booking_type;
        /**
         * driver_profit and admin_profit are stored as given; nothing here checks that they relate
         * to trip_fare or commission.
         */
        private String driver_profit;
        private String admin_profit;
        private String ride_time_text;
        private String ride_distance_text;
        /**
         * down_payment, monthly_emi and lease_time share the same flat record as the trip fields.
         * Each stays null for records that carry no such data, because no default is set.
         */
        private String down_payment;

        private String monthly_emi;
        private String lease_time;
        private String is_premium;
        private String premium_amount;
        /**
         * The vehicle type details are repeated inside each record. vehicle_type_id here and
         * driver_vehicle_type further down are separate fields with no link enforced between them.
         */
        private String vehicle_type_id;
        private String vehicle_type;
        private String vehicle_type_code;
        private String vehicle_type_icon;
        private String vehicle_type_status;

        /**
         * The driver profile is copied into each booking record. Two records for the same driver
         * carry independent copies, so updating one object leaves the others unchanged.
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

        /**
         * The bank fields are plain strings like the rest; an account number kept as text keeps
         * any leading zeros that a numeric type would drop.
         */
        private String driver_ac_name;
        private String driver_ac_number;
        private String driver_bank;
        private String driver_bank_location;
        private String driver_bankcode;
        /**
         * driver_lat and driver_long are separate from the pickup and drop coordinates and are not
         * updated when those change.
         */
        private String driver_lat;
        private String driver_long;
        /**
         * No field is transient, so driver_password, driver_otp and the account fields above are
         * written out with every other value whenever a record is serialized.
         */
        private String driver_password;
        private String driver_otp;
        private String driver_device_token;
        private String socket_id;
        private String driver_device_type;
        private String driver_reg_date;
        /**
         * driver_balance is text; any arithmetic on it needs parsing first, with the same null and
         * format failures as the price fields.
         */
        private String driver_balance;
        private String driver_spend_time;

        private String driver_profile;
        private String driver_profile_path;
        private String driver_vehicle_type;
        /**
         * The status fields hold raw text values and are never interpreted here, so their meaning
         * lives entirely in the code that reads them.
         */
        private String live_status;
        private String off_screen;
        private String otp_verify;
        private String signup_screen;
        private String driver_status;
        private String current_booking;

        /**
         * The login and logout times are strings with no ordering check; nothing here ensures that
         * logout comes after login.
         */
        private String driver_login_date_time;
        private String driver_logout_date_time;
        private String driver_login_status;
        private String driver_referral_id;
        private String used_refer_id;

        /**
         * owner_type, owner_id and bike_no_plate are filled independently of the driver fields and
         * can be null on their own.
         */
        private String owner_type;
        private String owner_id;
        private String bike_no_plate;

        /**
         * The accessors appear in a different order from the fields and are paired only by name.
         * Each getter and setter keeps the field's exact spelling, underscores included, which any
         * code that maps values by accessor name relies on.
         */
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

        public String getBooking_id() {
            return booking_id;
        }

        /**
         * Accepts any string, including null or empty; no uniqueness or format check happens here.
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
         * Returns the stored text unparsed; a value such as "12.97" has to go through
         * Double.parseDouble before use as a coordinate.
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

        public String getTrip_fare() {
            return trip_fare;
        }

        /**
         * Stores the text unchanged; a value like "100.00" stays a string, and no rounding or
         * currency handling happens.
         */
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
         * The value is returned as stored. Code that checks it should compare with equals on a
         * constant so that a null field gives false instead of a NullPointerException.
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
         * Returns the balance as text, and the returned value reflects only what was last set, not
         * any later change elsewhere.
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
         * Like use_promo, this is a text flag; the record holds premium_amount separately, and
         * nothing ties the two together.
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

        public String getVehicle_type_id() {
            return vehicle_type_id;
        }

        public void setVehicle_type_id(String vehicle_type_id) {
            this.vehicle_type_id = vehicle_type_id;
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
         * Returns the unparsed rate; a null here means the value was never set, not zero.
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

        public String getBooking_driver_id() {
            return booking_driver_id;
        }

        /**
         * booking_driver_id is set independently of driver_id, and nothing here requires the two
         * to match.
         */
        public void setBooking_driver_id(String booking_driver_id) {
            this.booking_driver_id = booking_driver_id;
        }
    }
}
