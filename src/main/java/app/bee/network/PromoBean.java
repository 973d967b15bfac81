/*
 * Holds a list of promo code records on top of whatever BaseResponse carries, each record being a
 * set of text fields with plain getters and setters and no checks or conversions.
 */
package app.bee.network;

import java.util.List;

/**
 * ResultBean does not implement Serializable, so writing a PromoBean through Java serialization
 * fails with NotSerializableException whenever the list holds an element.
 */
public class PromoBean extends BaseResponse {

    /**
     * Null until setResult runs; the setter keeps the caller's list reference and the getter hands
     * that same object back.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String promo_code_id;
        private String promo_code;
        private String promo_code_title;
        /**
         * The start and end dates are strings, so deciding whether a code is active needs parsing
         * by the caller. Comparing the strings directly orders them character by character, which
         * matches date order only for fixed-width year-first formats.
         */
        private String promo_code_start_date;
        private String promo_code_end_date;
        /**
         * The discount and minimum amount are text; parsing either throws on null or non-numeric
         * values, and nothing here checks them against each other.
         */
        private String promo_code_discount;
        private String terms_and_condition;
        private String mini_amount;
        private String promo_type;
        public String getPromo_code_id() {
            return promo_code_id;
        }

        public void setPromo_code_id(String promo_code_id) {
            this.promo_code_id = promo_code_id;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }

        public String getPromo_code_title() {
            return promo_code_title;
        }

        public void setPromo_code_title(String promo_code_title) {
            this.promo_code_title = promo_code_title;
        }

        public String getPromo_code_start_date() {
            return promo_code_start_date;
        }

        public void setPromo_code_start_date(String promo_code_start_date) {
            this.promo_code_start_date = promo_code_start_date;
        }

        public String getPromo_code_end_date() {
            return promo_code_end_date;
        }

        public void setPromo_code_end_date(String promo_code_end_date) {
            this.promo_code_end_date = promo_code_end_date;
        }

        public String getPromo_code_discount() {
            return promo_code_discount;
        }

        public void setPromo_code_discount(String promo_code_discount) {
            this.promo_code_discount = promo_code_discount;
        }

        public String getTerms_and_condition() {
            return terms_and_condition;
        }

        public void setTerms_and_condition(String terms_and_condition) {
            this.terms_and_condition = terms_and_condition;
        }

        public String getMini_amount() {
            return mini_amount;
        }

        public void setMini_amount(String mini_amount) {
            this.mini_amount = mini_amount;
        }

        public String getPromo_type() {
            return promo_type;
        }

        public void setPromo_type(String promo_type) {
            this.promo_type = promo_type;
        }
    }
}
