/*
 * Backend stand-in (test class path only) for the servers the app talks to, on 127.0.0.1. One HTTP port serves
 * the app's backend API (/service/api/..., Api), Google's Geocoding API (/maps/api/geocode/json, Geocoder),
 * uploaded photos (/uploads/...), the payment gateway's page (/pay/..., Payments: it answers unpaid) and the
 * controls that play the driver app and the admin panel (/control/..., Control); a second port serves the
 * app's socket.io push server (Push). State lives in memory, seeded from seed.json (Store).
 * Run: java -cp <test class path> stubs.server.BackendServer [httpPort socketPort]   (defaults 8580 8581)
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static BackendServer running;
    /** The end of a path that answers HTTP 500 while set; only code among the tests sets it. */
    static volatile String broken;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts the stand-in on 127.0.0.1 with fresh seeded state; returns the running one if already started. */
    public static synchronized BackendServer start(int httpPort, int socketPort) {
        if (running != null) return running;
        try {
            seed(httpPort);
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            h.createContext("/", BackendServer::serve);
            h.setExecutor(pool);
            h.start();
            Push.start(socketPort);
            return running = new BackendServer(h, pool);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fresh seeded state: the seed data, and no payment requests. */
    static synchronized void seed(int httpPort) throws IOException {
        Store.load("http://127.0.0.1:" + httpPort);
        Payments.requests.clear();
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        Push.stop();
        running = null;
    }

    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8580, socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8581;
        start(httpPort, socketPort);
        System.out.println("Backend stand-in running. Set:");
        System.out.println("bee.base_url=http://127.0.0.1:" + httpPort + "/service/api/");
        System.out.println("bee.socket_url=http://127.0.0.1:" + socketPort + "/");
        System.out.println("bee.geocode_url=http://127.0.0.1:" + httpPort + "/maps/api/geocode/json");
        System.out.println("Driver app and admin panel: http://127.0.0.1:" + httpPort + "/control/<accept|no_driver|arrive|start|"
                + "complete|cancel|move|chat|recharge|notify|booking|user>?...");
    }

    private static void serve(HttpExchange x) throws IOException {
        String type = "application/json; charset=utf-8";
        Object r;
        int code = 200;
        try {
            URI uri = x.getRequestURI();
            String path = uri.getPath(), ct = x.getRequestHeaders().getFirst("Content-Type");
            if (path.endsWith("/" + broken)) throw new IllegalStateException("Server error");
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            form(uri.getRawQuery(), p);
            byte[] body = read(x.getRequestBody());
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
            else form(new String(body, StandardCharsets.UTF_8), p);
            synchronized (Store.class) {
                // Only the address lookup of Google's Geocoding API is imitated. Just the address
                // parameter reaches Geocoder, while the real API also takes latlng for reverse
                // lookups and requires a key.
                if (path.startsWith("/service/api/")) r = Api.handle(path.substring(13), p, files);
                else if (path.equals("/maps/api/geocode/json")) r = Geocoder.geocode(p.get("address"));
                else if (path.startsWith("/control/")) r = Control.http(path.substring(9), p);
                else if (path.startsWith("/pay/")) r = Payments.page(path.substring(5));
                else if (path.startsWith("/uploads/")) r = Store.uploads.get(path.substring(9));
                else r = null;
            }
            if (r == null) {
                code = 404;
                r = Store.fail("Not found: " + path);
            } else if (r instanceof String) type = "text/html; charset=utf-8";
            else if (r instanceof byte[]) type = URLConnection.guessContentTypeFromName(path);
        } catch (RuntimeException e) {
            code = 500;
            r = Store.fail(String.valueOf(e));
        }
        byte[] out = r instanceof byte[] ? (byte[]) r : r.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: parts with a file name go to files (by file name), the others to p. */
    private static void multipart(byte[] b, String ct, Map<String, String> p, Map<String, byte[]> files) {
        byte[] dash = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(b, dash, 0); i >= 0; ) {
            int head = i + dash.length, h = indexOf(b, crlf2, head), next = h < 0 ? -1 : indexOf(b, dash, h + 4);
            if (next < 0) break;
            String headers = new String(b, head, h - head, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(b, h + 4, next - 2);
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (f.find()) files.put(f.group(1), value);
            else if (n.find()) p.put(n.group(1), new String(value, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
