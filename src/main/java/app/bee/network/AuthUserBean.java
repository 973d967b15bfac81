/*
 * Holds the server's reply about the signed-in user: the shared status and message, an isdriver
 * flag kept as text, and a list of user records. Gson fills the private fields by name, so each
 * field name has to match its JSON key exactly, or that field is left null. Every value, the
 * wallet amount included, arrives as a String and has to be parsed before any arithmetic.
 */
package app.bee.network;

import java.util.List;

public class AuthUserBean extends BaseResponse {
    private String isdriver;
    private List<ResultBean> result;

    public String getIsdriver() {
        return isdriver;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_id;
        private String user_first_name;
        private String user_last_name;
        private String user_email;
        private String user_gender;
        private String user_dob;
        private String user_country_code;
        private String user_mobile;
        private String user_profile;
        private String user_referral_id;
        private String user_wallet_amount;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_first_name() {
            return user_first_name;
        }

        public String getUser_last_name() {
            return user_last_name;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_dob() {
            return user_dob;
        }

        public String getUser_country_code() {
            return user_country_code;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_profile() {
            return user_profile;
        }

        public String getUser_referral_id() {
            return user_referral_id;
        }

        public String getUser_wallet_amount() {
            return user_wallet_amount;
        }
    }
}
