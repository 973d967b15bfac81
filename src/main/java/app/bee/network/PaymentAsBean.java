/*
 * Response wrapping one result, not a list, with a channel name, a payment id and a payment URL,
 * all strings. Nothing here assigns them, so unset fields read as null.
 */
package app.bee.network;

public class PaymentAsBean extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String channel_name;
        private String paymentId;
        private String payment_url;

        public String getChannel_name() {
            return channel_name;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getPayment_url() {
            return payment_url;
        }
    }
}
