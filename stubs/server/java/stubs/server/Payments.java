/*
 * Backend stand-in (test class path only): the payment gateway behind User_api/payment_request,
 * check_payment_status and payment_success, and the payment page it links to. It is a billing service, so it
 * answers unpaid: a payment stays pending and the page never reaches the gateway's result URL. Only code among
 * the tests may switch it to paid, through the package-private field paid (no endpoint or setting sets it).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class Payments {
    static volatile boolean paid;
    static final Map<String, JsonObject> requests = new LinkedHashMap<>();

    /** The channel when the request names no method ("1" MTN, "2" Orange): MTN Cameroon numbers: 67x, 68x and 650-654, with or without the 237 country code. */
    static boolean mtn(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        if (d.length() == 12 && d.startsWith("237")) d = d.substring(3);
        return d.matches("6[78]\\d{7}|65[0-4]\\d{6}");
    }

    static JsonObject request(Map<String, String> p) {
        JsonObject user = Store.users.get(p.get("user_id"));
        double amount = Store.num(String.valueOf(p.get("amount")));
        if (user == null) return Store.fail("Unknown user");
        if (!(amount > 0)) return Store.fail("Enter a valid amount");
        String id = "PAY" + Store.id();
        JsonObject r = new JsonObject();
        r.addProperty("paymentId", id);
        r.addProperty("amount", Store.money(amount));
        String method = p.get("method");
        if (method == null || method.isEmpty() ? mtn(p.containsKey("phone") ? p.get("phone") : Store.s(user, "user_mobile")) : method.equals("1")) {
            r.addProperty("channel_name", "MTN Mobile Money");
        } else {
            r.addProperty("channel_name", "Orange Money");
            r.addProperty("payment_url", Store.base + "/pay/" + id);
        }
        requests.put(id, r);
        return Store.ok("Payment request sent", r);
    }

    /** result "1" paid, "- 1" pending (what AddBalanceActivity reads). */
    static JsonObject status(String id) {
        if (!requests.containsKey(id)) return Store.fail("Unknown payment");
        return paid ? Store.ok("Payment received", new JsonPrimitive("1"))
                : Store.ok("Payment pending: confirm it on your phone", new JsonPrimitive("- 1"));
    }

    static JsonObject success(Map<String, String> p) {
        JsonObject user = Store.users.get(p.get("user_id"));
        double amount = Store.num(String.valueOf(p.get("amount")));
        if (user == null || !(amount > 0)) return Store.fail("Invalid payment");
        String method = p.get("method");
        Store.payment(user, amount, method == null || method.isEmpty() ? "Mobile Money" : method);
        JsonArray a = new JsonArray();
        a.add(user);
        return Store.ok("Wallet recharged", a);
    }

    /** The payment page of a request: it waits for the operator and never goes on to a result URL. */
    static String page(String id) {
        JsonObject r = requests.get(id);
        if (r == null) return null;
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Payment</title></head>"
                + "<body><h2>" + Store.s(r, "channel_name") + "</h2><p>Payment " + id + ": " + Store.s(r, "amount")
                + " Fcfa</p><p>Waiting for the operator's confirmation. This payment is not completed.</p></body></html>";
    }
}
