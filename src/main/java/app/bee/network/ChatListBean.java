/*
 * Holds one response as a list of ResultBean records, each of which may carry a nested
 * UserDetailBean with a flat set of profile, bank, location and account values. Below the
 * top-level list every field is a String, reached through a plain getter and setter pair with no
 * parsing, validation, defaults or copying. An unset field therefore reads back as null, and
 * numeric, boolean-like or date values have to be converted by whoever reads them. No method here
 * calls another, so the only shared state is whatever a caller last stored.
 */
package app.bee.network;

import java.util.List;

/**
 * Adds the result list on top of BaseResponse; fields inherited from BaseResponse are neither read
 * nor set in this class.
 */
public class ChatListBean extends BaseResponse{

    /**
     * Stays null until setResult runs, so a missing list and an empty list are distinct states and
     * code that iterates over getResult should check for null first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        // Returns the stored reference itself, so adding or removing entries through it changes
        // this bean's contents.
        return result;
    }

    public void setResult(List<ResultBean> result) {
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // getResult; passing null clears the field.
        this.result = result;
    }

    /**
     * Static nested class, so an instance can be created without any ChatListBean; one instance
     * stands for one entry of the result list.
     */
    public static class ResultBean {

        /**
         * The id fields are kept as Strings, so two ids match only by equals on the exact text:
         * "7" and "07" count as different.
         */
        private String id;
        private String user_id;
        private String booking_id;
        /**
         * user_id_type and fri_id_type sit beside their ids, but nothing ties a type to its id, so
         * updating one leaves the other unchanged.
         */
        private String user_id_type;
        private String fri_id;
        private String fri_id_type;
        /**
         * Declared with its accessors ahead of the other fields; since no field has an
         * initializer, source order has no effect on behavior.
         */
        private String booking_status;

        public String getBooking_status() {
            return booking_status;
        }

        public void setBooking_status(String booking_status) {
            this.booking_status = booking_status;
        }

        /**
         * Date and time are two separate Strings that nothing here joins or parses, so ordering
         * records by moment means combining both, and a plain String comparison orders correctly
         * only when every value shares one fixed-width layout.
         */
        private String date;
        private String time;
        /**
         * msg, type, file and thumb are not cross-checked against one another, so a record may
         * hold any mix of them, including all null.
         */
        private String msg;
        private String type;
        private String file;
        private String thumb;



        /**
         * The accessors below return and replace the stored String directly with no trimming or
         * checks, so an empty string and null stay distinct values.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getBooking_id() {
            return booking_id;
        }

        public void setBooking_id(String booking_id) {
            this.booking_id = booking_id;
        }

        public String getUser_id_type() {
            return user_id_type;
        }

        public void setUser_id_type(String user_id_type) {
            this.user_id_type = user_id_type;
        }

        public String getFri_id() {
            return fri_id;
        }

        public void setFri_id(String fri_id) {
            this.fri_id = fri_id;
        }

        public String getFri_id_type() {
            return fri_id_type;
        }

        public void setFri_id_type(String fri_id_type) {
            this.fri_id_type = fri_id_type;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getThumb() {
            return thumb;
        }

        /**
         * ResultBean defines no equals or hashCode, so list.remove(otherInstance) on the result
         * list succeeds only for the very same object, not for a separate instance with equal
         * fields.
         */
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }


        /**
         * An ordinary instance field despite following the other accessors; it is null whenever no
         * nested object was stored, and getUser_detail().getDriver_id() then throws
         * NullPointerException.
         */
        private UserDetailBean user_detail;


        /**
         * Returns the same nested object that was stored, not a copy, so setters called on it
         * change this record's detail.
         */
        public UserDetailBean getUser_detail() {
            return user_detail;
        }

        /**
         * Replaces the whole nested object at once; its fields are not merged with those of the
         * previous one.
         */
        public void setUser_detail(UserDetailBean user_detail) {
            this.user_detail = user_detail;
        }

        /**
         * Static nested type that keeps no link back to the ResultBean holding it, so one instance
         * can be shared by several records and a change made through one shows in all of them.
         */
        public static class UserDetailBean {

            private String driver_id;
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
            /**
             * driver_currency is not linked to driver_balance or the payment fields; pairing an
             * amount with its currency is left to the reader.
             */
            private String driver_currency;
            private String driver_ac_name;
            private String driver_ac_number;
            private String driver_bank;
            private String driver_bank_location;
            private String driver_bankcode;
            /**
             * Coordinates stay as text, so a caller needing numbers parses each one:
             * Double.parseDouble("12.5") gives 12.5, while a null or non-numeric value makes the
             * parse throw.
             */
            private String driver_lat;
            private String driver_long;
            private String driver_password;
            private String driver_otp;
            private String driver_device_token;
            private String socket_id;
            private String driver_device_type;
            private String driver_reg_date;
            /**
             * Held as a String, so compareTo orders balances by characters rather than value:
             * "10".compareTo("9") is negative, placing 10 before 9; convert to a number before any
             * comparison or arithmetic.
             */
            private String driver_balance;
            private String driver_spend_time;
            /**
             * driver_profile and driver_profile_path are two independent Strings; nothing in this
             * class combines them.
             */
            private String driver_profile;
            private String driver_profile_path;
            private String driver_vehicle_type;
            /**
             * live_status, off_screen, otp_verify, signup_screen and driver_status are free text
             * with no enumeration behind them, so any value supplied is stored as is.
             */
            private String live_status;
            private String off_screen;
            private String otp_verify;
            private String signup_screen;
            private String driver_status;
            private String current_booking;
            /**
             * Login and logout moments are separate Strings with no ordering rule, so nothing
             * stops logout from being earlier than login, or either from being null.
             */
            private String driver_login_date_time;
            private String driver_logout_date_time;
            private String driver_login_status;
            private String driver_referral_id;
            private String used_refer_id;
            private String owner_type;
            private String owner_id;
            private String bike_no_plate;
            /**
             * The payment amounts are Strings as well, so joining them with + concatenates text:
             * "100" + "50" yields "10050", not 150; parse each value before summing.
             */
            private String down_payment;
            private String monthly_emi;
            private String lease_time;
            /**
             * Kept as text rather than boolean, so a caller must compare it with the exact String
             * that marks the true case; any difference in case or spacing makes equals fail.
             */
            private String is_premium;
            private String premium_amount;

            /**
             * Each getter returns the field as stored, or null if it was never set, and each
             * setter overwrites without checks, so setting null erases the previous value.
             */
            public String getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(String driver_id) {
                this.driver_id = driver_id;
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

            public String getIs_premium() {
                return is_premium;
            }

            public void setIs_premium(String is_premium) {
                this.is_premium = is_premium;
            }

            /**
             * UserDetailBean defines no equals, hashCode or toString, so two instances with
             * identical field values are still unequal under equals and count as separate members
             * of a HashSet.
             */
            public String getPremium_amount() {
                return premium_amount;
            }

            public void setPremium_amount(String premium_amount) {
                this.premium_amount = premium_amount;
            }


        }
    }
}
