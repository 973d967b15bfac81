/*
 * Backend stand-in (test class path only): the in-memory state that replaces the app's backend database -
 * riders, drivers, bookings, addresses, contacts, chats, payments, notifications and uploaded photos -
 * seeded from seed.json, with the JSON views the app's beans read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

final class Store {
    static final double NEAR_KM = 10;
    static String base, inviteLabel;
    static JsonObject vehicle;
    static JsonArray promos, places;
    static final Map<String, JsonObject> users = new LinkedHashMap<>(), drivers = new LinkedHashMap<>(),
            bookings = new LinkedHashMap<>();
    static final List<JsonObject> addresses = new ArrayList<>(), contacts = new ArrayList<>(), others = new ArrayList<>(),
            chats = new ArrayList<>(), payments = new ArrayList<>(), notifications = new ArrayList<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static int seq;

    static void load(String baseUrl) throws IOException {
        base = baseUrl;
        seq = 1000;
        for (Map<?, ?> m : new Map<?, ?>[]{users, drivers, bookings, uploads}) m.clear();
        for (List<?> l : new List<?>[]{addresses, contacts, others, chats, payments, notifications}) l.clear();
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        inviteLabel = seed.get("invite_label").getAsString();
        vehicle = seed.getAsJsonObject("vehicle_type");
        promos = seed.getAsJsonArray("promo_codes");
        places = seed.getAsJsonArray("places");
        for (JsonElement e : seed.getAsJsonArray("riders")) users.put(s(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            String id = s(d, "driver_id");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(i++ / 5f, 0.6f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            d.addProperty("driver_profile_path", upload("driver-" + id + ".png", png.toByteArray()));
            d.addProperty("driver_status", "1");
            d.addProperty("current_booking", "0");
            d.addProperty("vehicle_id", id);
            d.addProperty("vehicle_driver_id", id);
            d.addProperty("vehicle_type_id", s(vehicle, "vehicle_type_id"));
            drivers.put(id, d);
        }
    }

    static String id() {
        return String.valueOf(++seq);
    }

    /** A new record: its id under idKey, then the key/value pairs given. */
    static JsonObject record(String idKey, String... kv) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id());
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    static JsonObject ok(String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("result", result);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return o;
    }

    static JsonArray list(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static String upload(String name, byte[] data) {
        uploads.put(name, data);
        return base + "/uploads/" + name;
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A date as the app (dd-MM-yyyy) or the seed (yyyy-MM-dd) writes it, or null. */
    static LocalDate date(String v) {
        for (String f : new String[]{"d-M-yyyy", "yyyy-M-d"})
            try {
                return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) {
            }
        return null;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static boolean sameMobile(String a, String b) {
        String x = a == null ? "" : a.replaceAll("\\D", ""), y = b == null ? "" : b.replaceAll("\\D", "");
        if (x.isEmpty() || y.isEmpty()) return false;
        return x.equals(y) || Math.min(x.length(), y.length()) >= 8 && (x.endsWith(y) || y.endsWith(x));
    }

    static JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (sameMobile(s(u, "user_mobile"), mobile)) return u;
        return null;
    }

    static JsonObject driverByMobile(String mobile) {
        for (JsonObject d : drivers.values()) if (sameMobile(s(d, "driver_mobile"), mobile)) return d;
        return null;
    }

    static boolean free(JsonObject d) {
        return s(d, "driver_status").equals("1") && s(d, "current_booking").equals("0");
    }

    /** Free drivers sorted by distance from the point, those within max km. */
    static List<JsonObject> near(double lat, double lng, double max) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : drivers.values())
            if (free(d) && distance(d, lat, lng) <= max) l.add(d);
        l.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        return l;
    }

    static double distance(JsonObject d, double lat, double lng) {
        return km(num(s(d, "driver_lat")), num(s(d, "driver_long")), lat, lng);
    }

    /** Fare from minutes and metres with the vehicle type's prices, a whole number of Fcfa. */
    static long fare(double minutes, double metres) {
        return Math.round(num(s(vehicle, "base_fare")) + num(s(vehicle, "price_per_km")) * metres / 1000
                + num(s(vehicle, "price_per_min")) * minutes);
    }

    /** The promo code if it exists and is valid today, else null. */
    static JsonObject promo(String code) {
        for (JsonElement e : promos) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "promo_code").equalsIgnoreCase(code == null ? "" : code.trim()) && valid(p)) return p;
        }
        return null;
    }

    /** Whether today is within the promo's start and end dates (an open end where a date is missing). */
    static boolean valid(JsonObject promo) {
        LocalDate today = LocalDate.now(), from = date(s(promo, "promo_code_start_date")), to = date(s(promo, "promo_code_end_date"));
        return (from == null || !today.isBefore(from)) && (to == null || !today.isAfter(to));
    }

    /** The booking as the app's booking beans read it: its own fields, the driver's and the vehicle type's. */
    static JsonObject view(JsonObject b) {
        JsonObject v = b.deepCopy();
        for (Entry<String, JsonElement> e : vehicle.entrySet()) v.add(e.getKey(), e.getValue());
        JsonObject d = drivers.get(s(b, "driver_id"));
        if (d != null) {
            for (Entry<String, JsonElement> e : d.entrySet()) v.add(e.getKey(), e.getValue());
            v.addProperty("booking_driver_id", s(d, "driver_id"));
        }
        return v;
    }

    /** The rider's latest booking, or with statuses given, the latest one in one of them. */
    static JsonObject lastBooking(String userId, String... statuses) {
        JsonObject last = null;
        List<String> wanted = Arrays.asList(statuses);
        for (JsonObject b : bookings.values())
            if (s(b, "user_id").equals(userId) && (wanted.isEmpty() || wanted.contains(s(b, "booking_status"))))
                last = b;
        return last;
    }

    static void payment(JsonObject user, double amount, String method) {
        payments.add(record("payment_id", "user_id", s(user, "user_id"), "amount", money(amount), "method", method,
                "date", now("dd-MM-yyyy HH:mm")));
        user.addProperty("user_wallet_amount", money(num(s(user, "user_wallet_amount").isEmpty() ? "0" : s(user, "user_wallet_amount")) + amount));
    }
}
