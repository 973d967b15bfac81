/*
 * Backend stand-in (test class path only): plays the driver app and the admin panel, which are other programs.
 * Each call changes the state and sends the push the real ones would. Tests call these methods in-process;
 * manual runs use GET /control/<name>?... (see http). Also a few read-only accessors for tests.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.money;
import static stubs.server.Store.num;
import static stubs.server.Store.s;

/**
 * Changes bookings and drivers in Store as the other side of a ride would, each public method
 * holding the lock on Store.class so these calls run one at a time. step changes a status only
 * from an allowed one, giving the order accept (0 to 1), arrive (1 to 2), start (1 or 2 to 3) and
 * complete (3 to 4), with noDriver (0 to 7) and driverCancel (1 or 2 to 7) as ends; a call out of
 * order returns false or null and changes nothing. complete prices the ride from time and
 * distance, or trip_fare when either is not a number, caps the promo at the fare and splits the
 * rest by the vehicle commission: 1000 with a 10 percent promo and 20 percent commission gives 900
 * payable, 180 admin, 720 driver. http runs the same methods by name, turning null or false into a
 * failed answer.
 */
public final class Control {

    /** The nearest free driver accepts the rider's latest pending booking; returns its id, or null. */
    public static String accept(String userId) {
        synchronized (Store.class) {
            JsonObject b = Store.lastBooking(userId, "0");
            if (b == null) return null;
            List<JsonObject> l = Store.near(num(s(b, "pick_lat")), num(s(b, "pick_long")), Double.MAX_VALUE);
            if (l.isEmpty()) return null;
            JsonObject d = l.get(0);
            d.addProperty("current_booking", s(b, "booking_id"));
            b.addProperty("driver_id", s(d, "driver_id"));
            b.addProperty("booking_status", "1");
            push(b, "request_accepted", name(d) + " accepted your ride request");
            return s(b, "booking_id");
        }
    }

    /** No driver accepted the rider's latest pending booking. */
    public static boolean noDriver(String userId) {
        synchronized (Store.class) {
            JsonObject b = Store.lastBooking(userId, "0");
            if (b == null) return false;
            b.addProperty("booking_status", "7");
            return push(b, "bookingNotAccepted", "No driver accepted your ride request");
        }
    }

    public static boolean arrive(String bookingId) {
        synchronized (Store.class) {
            JsonObject b = step(bookingId, "2", "1");
            if (b == null) return false;
            moveDriver(s(b, "driver_id"), num(s(b, "pick_lat")), num(s(b, "pick_long")));
            return push(b, "driver_arrived", name(Store.drivers.get(s(b, "driver_id"))) + " has arrived at your pick-up");
        }
    }

    public static boolean start(String bookingId) {
        synchronized (Store.class) {
            JsonObject b = step(bookingId, "3", "1", "2");
            return b != null && push(b, "start_ride", "Your ride has started");
        }
    }

    /** Ends the ride: fare, promo and payable amount; a wallet ride takes the payable amount from the wallet. */
    public static boolean complete(String bookingId) {
        synchronized (Store.class) {
            JsonObject b = step(bookingId, "4", "3");
            if (b == null) return false;
            moveDriver(s(b, "driver_id"), num(s(b, "drop_lat")), num(s(b, "drop_long")));
            Api.freeDriver(b);
            double minutes = num(s(b, "ride_time_value")) / 60, metres = num(s(b, "ride_distance_value"));
            double total = Double.isNaN(minutes + metres) ? num(s(b, "trip_fare")) : Store.fare(minutes, metres), promo = 0;
            JsonObject p = Store.promo(s(b, "use_promo"));
            if (p != null) {
                long discount = (long) num(s(p, "promo_code_discount"));
                promo = Math.min(total, s(p, "promo_type").equals("1") ? discount * (long) total / 100 : discount);
            }
            double payable = total - promo, admin = Math.round(payable * num(s(Store.vehicle, "commission")) / 100);
            b.addProperty("drop_time", Store.now("HH:mm:ss"));
            b.addProperty("total_fare", money(total));
            b.addProperty("promo_amount", money(promo));
            b.addProperty("final_total", money(payable));
            b.addProperty("admin_profit", money(admin));
            b.addProperty("driver_profit", money(payable - admin));
            JsonObject user = Store.users.get(s(b, "user_id"));
            if (s(b, "payment_mode").equalsIgnoreCase("Wallet")) Store.payment(user, -payable, "Ride " + bookingId);
            return push(b, "ride_complete", "Your ride is complete: " + money(payable) + " Fcfa");
        }
    }

    public static boolean driverCancel(String bookingId) {
        synchronized (Store.class) {
            JsonObject b = step(bookingId, "7", "1", "2");
            if (b == null) return false;
            Api.freeDriver(b);
            return push(b, "driver_cancel_ride", name(Store.drivers.get(s(b, "driver_id"))) + " cancelled your ride");
        }
    }

    public static boolean moveDriver(String driverId, double lat, double lng) {
        synchronized (Store.class) {
            JsonObject d = Store.drivers.get(driverId);
            if (d == null || Double.isNaN(lat + lng)) return false;
            d.addProperty("driver_lat", String.valueOf(lat));
            d.addProperty("driver_long", String.valueOf(lng));
            return true;
        }
    }

    /** The booking's driver writes to the rider: stored and pushed as "chat". */
    public static boolean driverChat(String bookingId, String msg) {
        synchronized (Store.class) {
            JsonObject b = Store.bookings.get(bookingId), d = b == null ? null : Store.drivers.get(s(b, "driver_id"));
            if (d == null || Api.blank(msg)) return false;
            JsonObject m = Api.message(bookingId, s(d, "driver_id"), "Driver", s(b, "user_id"), "rider", msg), data = new JsonObject();
            Store.chats.add(m);
            data.add("data", m);
            Push.send(Store.users.get(s(b, "user_id")), "chat", "New message from " + name(d), data.toString());
            return true;
        }
    }

    /** The admin adds money to a rider's wallet; pushes the rider's updated user list. */
    public static boolean recharge(String userId, double amount) {
        synchronized (Store.class) {
            JsonObject user = Store.users.get(userId);
            if (user == null || !(amount > 0)) return false;
            Store.payment(user, amount, "Recharge by admin");
            JsonArray a = new JsonArray();
            a.add(user);
            Push.send(user, "added_amount_wallet", money(amount) + " Fcfa added to your wallet", a.toString());
            return true;
        }
    }

    /** The admin sends a notification to one rider, or to every rider when userId is null or empty. */
    public static boolean adminNotify(String userId, String title, String message) {
        synchronized (Store.class) {
            boolean sent = false;
            for (JsonObject u : Store.users.values())
                if (Api.blank(userId) || s(u, "user_id").equals(userId)) {
                    Store.notifications.add(Store.record("notification_id", "user_id", s(u, "user_id"), "title", title,
                            "message", message, "date", Store.now("dd-MM-yyyy HH:mm")));
                    Push.send(u, "push_admin", title, message);
                    sent = true;
                }
            return sent;
        }
    }

    /** The rider's latest booking with its driver and vehicle fields, or null. */
    public static JsonObject lastBooking(String userId) {
        synchronized (Store.class) {
            JsonObject b = Store.lastBooking(userId);
            return b == null ? null : Store.view(b);
        }
    }

    public static JsonObject userByMobile(String mobile) {
        synchronized (Store.class) {
            JsonObject u = Store.userByMobile(mobile);
            return u == null ? null : u.deepCopy();
        }
    }

    public static JsonArray addresses(String userId) {
        synchronized (Store.class) {
            return Api.of(Store.addresses, "user_id", userId, false).deepCopy();
        }
    }

    public static JsonArray contacts(String userId) {
        synchronized (Store.class) {
            return Api.of(Store.contacts, "user_id", userId, false).deepCopy();
        }
    }

    /** GET /control/<name>?...: the same calls for manual runs; null for an unknown name. */
    static JsonObject http(String name, Map<String, String> p) {
        Object r;
        switch (name) {
            case "accept": r = accept(p.get("user_id")); break;
            case "no_driver": r = noDriver(p.get("user_id")); break;
            case "arrive": r = arrive(p.get("booking_id")); break;
            case "start": r = start(p.get("booking_id")); break;
            case "complete": r = complete(p.get("booking_id")); break;
            case "cancel": r = driverCancel(p.get("booking_id")); break;
            case "move": r = moveDriver(p.get("driver_id"), num(p.get("lat")), num(p.get("lng"))); break;
            case "chat": r = driverChat(p.get("booking_id"), p.get("msg")); break;
            case "recharge": r = recharge(p.get("user_id"), num(p.get("amount"))); break;
            case "notify": r = adminNotify(p.get("user_id"), p.get("title"), p.get("message")); break;
            case "booking": r = lastBooking(p.get("user_id")); break;
            case "user": r = userByMobile(p.get("mobile")); break;
            default: return null;
        }
        return r == null || Boolean.FALSE.equals(r) ? Store.fail(name + ": not possible now")
                : Store.ok(name, new Gson().toJsonTree(r));
    }

    private static JsonObject step(String bookingId, String to, String... from) {
        JsonObject b = Store.bookings.get(bookingId);
        if (b == null || !Arrays.asList(from).contains(s(b, "booking_status"))) return null;
        b.addProperty("booking_status", to);
        return b;
    }

    private static String name(JsonObject d) {
        return s(d, "driver_first_name") + " " + s(d, "driver_last_name");
    }

    /** Pushes the booking, with its driver and vehicle fields, to its rider. True once the state changed. */
    private static boolean push(JsonObject b, String type, String title) {
        Push.send(Store.users.get(s(b, "user_id")), type, title, Store.view(b).toString());
        return true;
    }
}
