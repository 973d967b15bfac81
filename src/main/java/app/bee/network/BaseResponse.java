/*
 * Status and message that every extending response bean inherits from the reply's top level.
 */
package app.bee.network;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
