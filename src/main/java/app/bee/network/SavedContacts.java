/*
 * Response listing contacts with a name and a mobile number, plus a selected flag that, unlike the
 * other fields, has a setter so screens can mark entries in place after loading.
 */
package app.bee.network;

import java.util.List;

public class SavedContacts extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String mobile;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
