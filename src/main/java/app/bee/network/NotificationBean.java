/*
 * Response carrying a list of notifications, each a title, message and date string. Only getters
 * exist, so the fields hold whatever is written from outside and are null otherwise.
 */
package app.bee.network;

import java.util.List;

public class NotificationBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String message;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
