/*
 * Backend stand-in (test class path only): the app's REST API under /service/api/ - every ApiInterface path,
 * by its exact case - answering {"status":"success"|"failed","message":...,"result":...} in the shapes of the
 * app's beans, computed from the in-memory state in Store.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.fail;
import static stubs.server.Store.num;
import static stubs.server.Store.ok;
import static stubs.server.Store.record;
import static stubs.server.Store.s;

/**
 * Answers one call by its exact path: a user_id that names no stored user fails every call, even
 * one for a path not handled, and otherwise the path picks a branch that reads or changes the
 * Store collections in place and wraps the outcome with ok or fail. Booking status moves here from
 * 0 when booked, to 6 on the rider's cancel (allowed only from 0 to 3) and to 5 when rated (only
 * from 4), with Control making the moves between. Longer branches go to helpers: users puts at
 * most one user in the result and marks it isdriver 0, of filters a list by one key, photo stores
 * the first file in the map's iteration order, and rate recomputes the driver's average over every
 * rated booking with that driver_id, rounded to one decimal. register refuses a blank name or
 * mobile, or a mobile already held by a rider or a driver, and builds the referral id from the
 * name's first three letters, padded with BEE, plus the new id, so "Al" with id 7 gives ALB7.
 */
final class Api {

    /** The answer to one API call, or null for a path the API doesn't have. */
    static JsonObject handle(String path, Map<String, String> p, Map<String, byte[]> files) {
        String uid = p.get("user_id");
        JsonObject user = uid == null ? null : Store.users.get(uid);
        if (uid != null && user == null) return fail("Unknown user");
        switch (path) {
            case "User_api/user_login_otp":
                if (Store.driverByMobile(p.get("user_mobile")) != null) {
                    JsonObject r = ok("This number belongs to a driver account: please use the driver app", new JsonArray());
                    r.addProperty("isdriver", "1");
                    return r;
                }
                user = Store.userByMobile(p.get("user_mobile"));
                if (user != null) device(user, p.get("user_device_type"), p.get("user_device_token"));
                return users(user, user == null ? "This number is not registered yet" : "Welcome back");
            case "User_api/do_social_login":
                for (JsonObject u : Store.users.values())
                    if (!s(u, "social_id").isEmpty() && s(u, "social_id").equals(p.get("social"))) return users(u, "Welcome back");
                return users(null, "No account for this social login yet");
            case "User_api/register_user":
                return register(p, files);
            case "User_api/user_full_data":
                return users(user, "User details");
            case "User_api/update_user_profile":
                for (String k : new String[]{"user_first_name", "user_last_name", "user_email", "user_gender", "user_dob", "user_country_code", "user_mobile"})
                    if (p.containsKey(k)) user.addProperty(k, p.get(k));
                if (!files.isEmpty()) user.addProperty("user_profile", photo(uid, null, files));
                return users(user, "Profile updated");
            case "User_api/update_socket_id":
                user.addProperty("socket_id", p.get("socket_id"));
                device(user, p.get("rider_device_type"), p.get("rider_device_token"));
                return ok("Socket id updated", null);
            case "User_api/set_address": {
                String type = p.containsKey("address_type") ? p.get("address_type") : "Home";
                if (Double.isNaN(num(p.get("lat"))) || Double.isNaN(num(p.get("lang")))) return fail("Invalid location");
                Store.addresses.removeIf(a -> s(a, "user_id").equals(uid) && s(a, "address_type").equalsIgnoreCase(type));
                Store.addresses.add(record("user_address_id", "user_id", uid, "address", p.get("location"), "address_type", type,
                        "latitude", p.get("lat"), "longitude", p.get("lang")));
                return ok(type + " address saved", null);
            }
            case "User_api/get_fav_address_list":
                return ok("Saved addresses", of(Store.addresses, "user_id", uid, false));
            case "User_api/delete_favourite_address":
                return Store.addresses.removeIf(a -> s(a, "user_address_id").equals(p.get("fav_id"))) ? ok("Address deleted", null) : fail("Unknown address");
            case "User_api/add_user_contact":
                if (blank(p.get("contact_name")) || blank(p.get("contact_number"))) return fail("Name and number are required");
                Store.contacts.add(record("contact_id", "user_id", uid, "contact_name", p.get("contact_name"), "contact_number", p.get("contact_number")));
                return ok("Contact added", null);
            case "User_api/get_contact":
                return ok("Emergency contacts", of(Store.contacts, "user_id", p.get("id"), false));
            case "User_api/delete_contact":
                return Store.contacts.removeIf(c -> s(c, "contact_id").equals(p.get("id"))) ? ok("Contact deleted", null) : fail("Unknown contact");
            case "User_api/add_other_contact":
                if (blank(p.get("name")) || blank(p.get("number"))) return fail("Name and number are required");
                Store.others.add(record("other_contact_id", "user_id", uid, "name", p.get("name"), "mobile", p.get("number")));
                return ok("Contact added", of(Store.others, "user_id", uid, false));
            case "User_api/get_other_contact":
                return ok("Contacts", of(Store.others, "user_id", uid, false));
            case "User_api/get_notification_list":
                return ok("Notifications", of(Store.notifications, "user_id", p.get("id"), true));
            case "User_api/get_list_payment":
                return ok("Payments", of(Store.payments, "user_id", uid, true));
            case "User_api/ride_history":
                return history(uid, p);
            case "User_api/book_ride":
                return book(user, p, "1");
            case "User_api/schedule_ride":
                return book(user, p, "2");
            case "User_api/booking_cancel": {
                JsonObject b = Store.bookings.get(p.get("booking_id"));
                if (b == null || !s(b, "user_id").equals(uid)) return fail("Unknown booking");
                if (!Arrays.asList("0", "1", "2", "3").contains(s(b, "booking_status"))) return fail("This ride can no longer be cancelled");
                b.addProperty("booking_status", "6");
                b.addProperty("cancel_reason", p.get("rgn"));
                freeDriver(b);
                return ok("Your ride is cancelled", null);
            }
            case "User_api/add_rating":
                return rate(p);
            case "User_api/payment_request":
                return Payments.request(p);
            case "User_api/check_payment_status":
                return Payments.status(p.get("id"));
            case "User_api/payment_success":
                return Payments.success(p);
            case "User_api/get_driver_location": {
                JsonObject d = Store.drivers.get(p.get("driver_id"));
                return d == null ? fail("Unknown driver") : ok("Driver location", d);
            }
            case "User_api/driver_near_by": {
                List<JsonObject> l = Store.near(num(p.get("lat")), num(p.get("lang")), Store.NEAR_KM);
                JsonObject r = ok(l.isEmpty() ? "No driver near you" : "Drivers near you", Store.list(l));
                r.addProperty("invite_label", Store.inviteLabel);
                return r;
            }
            case "User_api/get_promocodes": {
                JsonArray a = new JsonArray();
                for (JsonElement e : Store.promos) if (Store.valid(e.getAsJsonObject())) a.add(e);
                return ok("Promo codes", a);
            }
            case "User_api/get_promocode": {
                JsonObject promo = Store.promo(p.get("promo_code"));
                JsonArray a = new JsonArray();
                a.add(promo);
                return promo == null ? fail("Invalid promo code") : ok("Promo code is valid", a);
            }
            case "User_api/get_avg_fare": {
                double minutes = num(p.get("time")), metres = num(p.get("distance"));
                if (!(minutes >= 0 && metres >= 0)) return fail("Invalid time or distance");
                return ok("Estimated fare", new JsonPrimitive(Store.fare(minutes, metres)));
            }
            case "Chat/get_msgs": {
                JsonObject d = Store.drivers.get(p.containsKey("driver_id") ? p.get("driver_id") : p.get("fri_id"));
                if (d == null) return fail("Unknown driver");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : Store.chats)
                    if (party(m, "rider").equals(uid) && party(m, "driver").equals(s(d, "driver_id"))) l.add(m);
                JsonObject r = ok(l.isEmpty() ? "No messages yet" : "Messages", Store.list(l));
                r.add("driver", d);
                return r;
            }
            case "Chat/send_msg": {
                String msg = p.get("msg");
                if (blank(msg)) return fail("Empty message");
                JsonObject m = message(p.get("booking_id"), uid, "rider", p.get("fri_id"), "Driver", msg);
                Store.chats.add(m);
                return ok("Message sent", m);
            }
            case "Chat/get_chat_user_list": {
                Map<String, JsonObject> last = new LinkedHashMap<>();
                for (JsonObject m : Store.chats)
                    if (party(m, "rider").equals(uid) && Store.drivers.containsKey(party(m, "driver"))) {
                        last.remove(party(m, "driver"));
                        last.put(party(m, "driver"), m);
                    }
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : last.values()) {
                    JsonObject t = m.deepCopy();
                    t.addProperty("booking_status", s(Store.bookings.get(s(m, "booking_id")), "booking_status"));
                    t.add("user_detail", Store.drivers.get(party(m, "driver")));
                    l.add(0, t);
                }
                return ok("Chats", Store.list(l));
            }
            case "driver_api/driver_current_booking": {
                JsonObject b = Store.lastBooking(uid, "1", "2", "3", "4");
                return b == null ? fail("No current booking") : ok("Current booking", Store.view(b));
            }
            case "driver_api/get_vehicle_type": {
                JsonArray a = new JsonArray();
                a.add(Store.vehicle);
                return ok("Vehicle types", a);
            }
            default:
                return null;
        }
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static JsonArray of(List<JsonObject> l, String key, String value, boolean newestFirst) {
        List<JsonObject> m = new ArrayList<>();
        for (JsonObject o : l) if (s(o, key).equals(value)) m.add(o);
        if (newestFirst) Collections.reverse(m);
        return Store.list(m);
    }

    static JsonObject users(JsonObject user, String message) {
        JsonArray a = new JsonArray();
        if (user != null) a.add(user);
        JsonObject r = ok(message, a);
        r.addProperty("isdriver", "0");
        return r;
    }

    static void device(JsonObject user, String type, String token) {
        if (type != null) user.addProperty("user_device_type", type);
        if (token != null) user.addProperty("user_device_token", token);
    }

    /** The uploaded file (any part with a file name) kept and served by URL, else the URL sent, else "". */
    static String photo(String userId, String url, Map<String, byte[]> files) {
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            String n = f.getKey(), ext = n.lastIndexOf('.') > 0 ? n.substring(n.lastIndexOf('.')).toLowerCase() : ".jpg";
            return Store.upload("user-" + userId + "-" + Store.id() + ext, f.getValue());
        }
        return url == null ? "" : url;
    }

    static JsonObject register(Map<String, String> p, Map<String, byte[]> files) {
        String mobile = p.get("user_mobile");
        if (blank(mobile) || blank(p.get("user_first_name"))) return fail("Name and mobile number are required");
        if (Store.userByMobile(mobile) != null || Store.driverByMobile(mobile) != null) return fail("This mobile number is already registered");
        String id = Store.id();
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        for (String k : new String[]{"user_first_name", "user_last_name", "user_gender", "user_country_code", "user_mobile",
                "social_id", "invite_by", "user_email", "user_dob"})
            u.addProperty(k, p.containsKey(k) ? p.get(k) : "");
        u.addProperty("user_profile", photo(id, p.get("file"), files));
        u.addProperty("user_referral_id", (p.get("user_first_name").replaceAll("[^A-Za-z]", "").toUpperCase() + "BEE").substring(0, 3) + id);
        u.addProperty("user_wallet_amount", "0");
        device(u, p.get("user_device_type"), p.get("user_device_token"));
        Store.users.put(id, u);
        return users(u, "Your account is created");
    }

    static JsonObject history(String uid, Map<String, String> p) {
        LocalDate from = Store.date(String.valueOf(p.get("date"))), to = Store.date(String.valueOf(p.get("edate")));
        if (to == null) to = from;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : Store.bookings.values()) {
            LocalDate d = Store.date(s(b, "booking_date"));
            if (s(b, "user_id").equals(uid) && (from == null || d != null && !d.isBefore(from) && !d.isAfter(to))) l.add(0, Store.view(b));
        }
        return ok(l.isEmpty() ? "No rides on these dates" : "Ride history", Store.list(l));
    }

    static JsonObject book(JsonObject user, Map<String, String> p, String type) {
        double lat = num(p.get("pick_lat")), lng = num(p.get("pick_long"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isNaN(num(p.get("drop_lat"))) || Double.isNaN(num(p.get("drop_long"))))
            return fail("Pick-up and drop-off are required");
        if (type.equals("1") && Store.near(lat, lng, Store.NEAR_KM).isEmpty()) return fail("No driver available near your pick-up");
        JsonObject b = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) b.addProperty(e.getKey(), e.getValue());
        String id = Store.id();
        b.addProperty("booking_id", id);
        b.addProperty("booking_status", "0");
        b.addProperty("booking_type", type);
        b.addProperty("booked_by", "rider");
        b.addProperty("driver_id", "");
        b.addProperty("rider_mobile", "1".equals(p.get("is_other_ride")) ? p.get("other_number") : s(user, "user_mobile"));
        if (blank(p.get("booking_date"))) b.addProperty("booking_date", Store.today());
        Store.bookings.put(id, b);
        return ok(type.equals("2") ? "Your ride is scheduled for " + s(b, "booking_date") + " " + s(b, "pickup_time")
                : "Looking for a driver", Store.view(b));
    }

    static JsonObject rate(Map<String, String> p) {
        JsonObject b = Store.bookings.get(p.get("booking_id"));
        if (b == null || !s(b, "booking_status").equals("4")) return fail("This ride can't be rated");
        b.addProperty("booking_status", "5");
        b.addProperty("rating", p.get("rating"));
        b.addProperty("comment", p.get("comment"));
        double sum = 0;
        int n = 0;
        for (JsonObject o : Store.bookings.values())
            if (s(o, "driver_id").equals(s(b, "driver_id")) && !Double.isNaN(num(s(o, "rating")))) {
                sum += num(s(o, "rating"));
                n++;
            }
        if (n > 0) Store.drivers.get(s(b, "driver_id")).addProperty("avg_rating", String.valueOf(Math.round(sum / n * 10) / 10.0));
        return ok("Thanks for rating your ride", null);
    }

    static void freeDriver(JsonObject b) {
        JsonObject d = Store.drivers.get(s(b, "driver_id"));
        if (d != null) d.addProperty("current_booking", "0");
    }

    /** The rider's or the driver's side of a chat message. */
    static String party(JsonObject m, String side) {
        boolean riderSent = s(m, "user_id_type").equalsIgnoreCase("rider");
        return s(m, riderSent == side.equals("rider") ? "user_id" : "fri_id");
    }

    static JsonObject message(String bookingId, String from, String fromType, String to, String toType, String msg) {
        JsonObject m = record("id", "booking_id", bookingId, "user_id", from, "user_id_type", fromType, "fri_id", to,
                "fri_id_type", toType, "msg", msg, "type", "1", "file", "", "thumb", "");
        m.addProperty("date", Store.today());
        m.addProperty("time", Store.now("HH:mm"));
        return m;
    }
}
