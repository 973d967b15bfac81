package app.bee.network;

import java.io.Serializable;

/**
 * A push from the socket: result holds the event's data as a JSON string.
 */
public class EventBean implements Serializable {
    private String type;
    private String title;
    private String result;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
