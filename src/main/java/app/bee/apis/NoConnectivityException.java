/*
 * An IOException whose message is always the fixed text "No connectivity exception".
 */
package app.bee.apis;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";

    }
}
