/*
 * Response listing payment records, each with amount, method and date held as strings, so any
 * arithmetic or date handling needs parsing first. Fields are never assigned in this class.
 */
package app.bee.network;

import java.util.List;

public class PaymentBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String amount;
        private String method;
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getMethod() {
            return method;
        }

        public String getDate() {
            return date;
        }
    }
}
