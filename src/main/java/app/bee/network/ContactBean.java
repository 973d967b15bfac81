/*
 * A reply listing saved contacts, each with an id, a name and a number as Strings. Gson sets the
 * private fields by name, so the names must match the JSON keys.
 */
package app.bee.network;

import java.util.List;

public class ContactBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String contact_id;
        private String contact_name;
        private String contact_number;

        public String getContact_id() {
            return contact_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_number() {
            return contact_number;
        }
    }
}
