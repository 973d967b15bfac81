/*
 * Backend stand-in (test class path only): the app's socket.io push server. Sends the event "send_push"
 * {type, title, result} to the socket id a rider registered with User_api/update_socket_id; result is a
 * JSON string in the shape the app parses. Served by netty-socketio.
 */
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Push {
    static SocketIOServer io;

    static void start(int port) {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        io.start();
    }

    static void stop() {
        if (io != null) io.stop();
        io = null;
    }

    /** Sends the push to the rider's registered socket; a rider without a connected socket gets nothing. */
    static void send(JsonObject user, String type, String title, String result) {
        SocketIOClient client = null;
        try {
            if (io != null) client = io.getClient(UUID.fromString(Store.s(user, "socket_id")));
        } catch (IllegalArgumentException ignored) {
        }
        if (client == null) return;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("result", result);
        client.sendEvent("send_push", m);
    }
}
