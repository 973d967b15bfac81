/*
 * Drives Home's booking flow and the live ride screen under Robolectric, against a server whose
 * driver side Control moves and whose paths Backend can make fail. Each test signs in and reaches
 * a screen through toFare or rideScreen, which set the shared home field. It then checks both the
 * UI and the booking that Control.lastBooking reports. Screens built through launch are kept in
 * opened, so closeScreens can settle pending calls and then pause, stop and destroy each one.
 */
package app.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.bee.activities.ChatActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.SearchActivity;
import app.bee.apis.ApiClient;
import app.bee.fragments.BillingFragment;
import app.bee.fragments.DropOffFragment;
import app.bee.fragments.HomeFragment;
import app.bee.fragments.RideFragment;
import stubs.server.Backend;
import stubs.server.Control;

/** Book now, book later, follow the ride, billing and rating; ride cancels and the driver marker's bearing. */
public class RideTest extends BeeTest {
    /**
     * Controllers in the order launch built them; rideCancels takes the last one to pause and
     * resume Home.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by toFare or rideScreen; text(int), book and answer all read it, so one of those two
     * must run first.
     */
    private HomeActivity home;

    /** Lets the calls on the way land on live screens, then closes them (their polls and timers stop). */
    @After
    public void closeScreens() {
        settle();
        // Each screen goes through pause, stop and destroy, in that order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void bookNowWaitsForADriver() {
        String uid = signIn(ALINE);
        toFare(4.0483, 9.6953);
        // Waits until the server has the rider's socket before any booking is made.
        waitUntil(() -> Control.userByMobile(ALINE).has("socket_id"));

        SearchActivity search = book();
        Backend.breakPath("User_api/booking_cancel");
        // With booking_cancel failing, the search screen must stay open and the booking must keep
        // status 0.
        click(search, R.id.btnCancel);
        settle();
        assertFalse(search.isFinishing());
        assertEquals("0", s(Control.lastBooking(uid), "booking_status"));
        Backend.breakPath(null);
        click(search, R.id.btnCancel);
        // This cancel goes through: the screen finishes, its result reaches Home and the booking
        // ends at status 6 with reason auto_cancel.
        answer(search);
        assertEquals("Booking cancelled", ShadowToast.getTextOfLatestToast());
        JsonObject b = Control.lastBooking(uid);
        assertEquals("6", s(b, "booking_status"));
        assertEquals("auto_cancel", s(b, "cancel_reason"));

        search = book();
        // The back key cancels the same way the button does.
        search.onBackPressed();
        answer(search);
        assertEquals("6", s(Control.lastBooking(uid), "booking_status"));

        search = book();
        // Control.noDriver reports that no driver took the booking; the search then finishes into
        // a message dialog.
        assertTrue(Control.noDriver(uid));
        answer(search);
        Dialog alert = dialogWith(android.R.id.message);
        assertEquals(app.getString(R.string.not), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();

        search = book();
        // Control.accept returns the booking id it accepted, which must match the latest booking.
        String id = Control.accept(uid);
        answer(search);
        waitUntil(() -> text(R.id.tvDriverName).equals("Rose Tchana"));
        assertEquals("Kotto, Douala, Cameroon", text(R.id.etPick));
        assertEquals("Akwa, Douala, Cameroon", text(R.id.etDrop));
        b = Control.lastBooking(uid);
        assertEquals(id, s(b, "booking_id"));
        assertEquals("1", s(b, "booking_status"));
        assertEquals("2082", s(b, "trip_fare"));
    }

    @Test
    public void bookLaterSchedulesTheRide() {
        String uid = signIn(ALINE);
        toFare(4.0483, 9.6953);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        rideLater(home, day, 12, 30);
        String when = new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()) + " 12:30:00";
        assertEquals("Scheduled: " + when, text(R.id.tvRideType));

        click(home, R.id.btnDropOff);
        waitUntil(() -> fragment(home) instanceof HomeFragment);
        assertEquals("Your ride is scheduled for " + when, ShadowToast.getTextOfLatestToast());
        JsonObject b = Control.lastBooking(uid);
        assertEquals("2", s(b, "booking_type"));
        assertEquals(when, s(b, "booking_date") + " " + s(b, "pickup_time"));
    }

    @Test
    public void rideScreenFollowsTheDriver() {
        String uid = signIn(ALINE);
        RideFragment ride = rideScreen(uid, "");
        JsonObject b = Control.lastBooking(uid);
        assertEquals("Rose Tchana", text(R.id.tvDriverName));
        assertEquals("BEE-MOTO", text(R.id.tvVehicleNumber));
        assertEquals("Kotto, Douala, Cameroon", text(R.id.etPick));
        waitUntil(() -> ride.mMap.getPolylines().size() == 1);

        Marker bike = bike(ride);
        // The bike marker starts at the driver latitude stored on the booking.
        assertEquals(Double.parseDouble(s(b, "driver_lat")), bike.getPosition().latitude, 1e-9);
        // 400 m further west: the pick-up is 2.2 km away, 5 minutes at the directions' speed
        Control.moveDriver("103", 4.0735, 9.7479);
        idleFor(3000);
        // The marker's title gives the minutes left to the pick-up, and its info window opens.
        waitUntil(() -> "Arrived in 5 mins".equals(bike.getTitle()) && bike.isInfoWindowShown());

        click(home, R.id.ivCall);
        assertEquals("tel:675000103", shadowOf(home).getNextStartedActivity().getDataString());
        click(home, R.id.ivMsg);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(s(b, "booking_id"), chat.getStringExtra("booking_id"));
        assertEquals("103", chat.getStringExtra("driver_id"));
        click(home, R.id.tvShareRide);
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.ride_share_content), share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(Control.arrive(s(b, "booking_id")));
        waitUntil(() -> !bike.isInfoWindowShown());
        assertTrue(Control.start(s(b, "booking_id")));
        waitUntil(() -> home.findViewById(R.id.cvRideDetails).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.clBottom).getVisibility());
        // The ride details show the booked fare of 2000 and the payment mode.
        assertEquals("2000", text(R.id.tvShowPayable));
        assertEquals("Cash", text(R.id.tvShowPaymentType));
        waitUntil(() -> ride.mMap.getPolylines().size() == 2);
    }

    @Test
    public void rideCancels() {
        String uid = signIn(ALINE);
        rideScreen(uid, "");
        click(home, R.id.btCancelRequest);
        RecyclerView reasons = home.findViewById(R.id.rvType);
        assertEquals(5, reasons.getAdapter().getItemCount());
        click(home, R.id.btnCancelRide);
        assertEquals(app.getString(R.string.select_ride_cancellation_reason), ShadowToast.getTextOfLatestToast());
        assertEquals("1", s(Control.lastBooking(uid), "booking_status"));
        // Selects the third reason; its text, R.string.three, is what the booking stores below.
        reasons.getChildAt(2).performClick();
        idle();
        Backend.breakPath("User_api/booking_cancel");
        click(home, R.id.btnCancelRide);
        settle();
        assertTrue(fragment(home) instanceof RideFragment);
        // a failed reload on resume leaves the ride screen as it was
        Backend.breakPath("driver_current_booking");
        // The last controller opened is Home from rideScreen; pausing and resuming it makes the
        // screen reload while that path fails.
        opened.get(opened.size() - 1).pause().resume();
        settle();
        assertTrue(fragment(home) instanceof RideFragment);
        Backend.breakPath(null);
        click(home, R.id.btnCancelRide);
        waitUntil(() -> fragment(home) instanceof HomeFragment);
        JsonObject b = Control.lastBooking(uid);
        assertEquals("6", s(b, "booking_status"));
        assertEquals(app.getString(R.string.three), s(b, "cancel_reason"));

        rideScreen(uid, "");
        assertTrue(Control.driverCancel(s(Control.lastBooking(uid), "booking_id")));
        waitUntil(() -> fragment(home) instanceof HomeFragment);
        assertEquals(app.getString(R.string.driver_cancel_rice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billingThenRating() {
        String uid = signIn(ALINE);
        rideScreen(uid, "BEE10");
        String id = s(Control.lastBooking(uid), "booking_id");
        assertTrue(Control.start(id));
        waitUntil(() -> home.findViewById(R.id.cvRideDetails).getVisibility() == View.VISIBLE);
        assertTrue(Control.complete(id));
        waitUntil(() -> fragment(home) instanceof BillingFragment);
        assertEquals("Fcfa 2000", text(R.id.tvApplyPay));
        assertEquals("200", text(R.id.tvDiscount));
        assertEquals("Fcfa 1800", text(R.id.tvPayable));
        assertEquals("Akwa, Douala, Cameroon", text(R.id.tvDestination));

        click(home, R.id.btnSubmit);
        assertTrue(fragment(home) instanceof HomeFragment);
        Dialog rating = dialogWith(R.id.etComment);
        assertEquals("Rose Tchana", ((TextView) rating.findViewById(R.id.tvDriverName)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.rbRating)).setRating(4);
        ((EditText) rating.findViewById(R.id.etComment)).setText("Smooth ride");
        rating.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> !rating.isShowing());
        assertEquals("Thanks for rating your ride", snack(home));
        JsonObject b = Control.lastBooking(uid);
        assertEquals("5", s(b, "booking_status"));
        assertEquals("4", s(b, "rating"));
        assertEquals("Smooth ride", s(b, "comment"));
    }

    @Test
    public void driverMarkerTurnsByQuadrant() {
        String uid = signIn(ALINE);
        RideFragment ride = rideScreen(uid, "");
        // Places the driver at the square's start corner before the marker first appears.
        Control.moveDriver("103", 4.06, 9.76);
        waitUntil(() -> ride.mMap.getPolylines().size() == 1);
        Marker bike = bike(ride);
        double[][] moves = {{4.07, 9.77, 45}, {4.06, 9.78, 135}, {4.05, 9.77, 225}, {4.06, 9.76, 315}};
        for (double[] m : moves) {
            Control.moveDriver("103", m[0], m[1]);
            idleFor(3000);
            waitUntil(() -> {
                // Advances the clock a little on each poll so the rotation animation can move on.
                idleFor(20);
                return Math.abs(bike.getRotation() - m[2]) < 1;
            });
            // The move's animation ends and every poll on its way lands before the next move.
            idleFor(3000);
            settle();
        }
    }

    /**
     * An absent key gives an empty string, so assertions fail on a value instead of throwing.
     */
    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Dialog dialogWith(int id) {
        // Dismissed dialogs stay in the shown list, so only one still showing and holding the view
        // counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog shows " + id);
    }

    private String text(int id) {
        TextView v = home.findViewById(id);
        // Gives an empty string while the view is not in Home's current layout, so waitUntil
        // conditions can poll before a fragment shows it.
        return v == null ? "" : v.getText().toString();
    }

    /** Builds the screen and keeps it, to close it after the test. */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // closeScreens can end it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Home, pick-up from the map centre, drop-off by moving the map there: route and fare shown. */
    private void toFare(double lat, double lng) {
        home = launch(HomeActivity.class, null);
        // The pick-up address from the map centre must be known before confirming.
        waitUntil(() -> text(R.id.tvPickup).length() > 0);
        click(home, R.id.btnConfirm);
        // Confirming is expected to swap in the drop-off fragment at once; the cast relies on
        // that.
        DropOffFragment drop = (DropOffFragment) fragment(home);
        waitUntil(() -> drop.mMap != null);
        // Moving the camera sets the drop-off at that point, whose address then fills etDrop.
        drop.mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        waitUntil(() -> text(R.id.etDrop).length() > 0);
        click(home, R.id.btnDropOff);
        waitUntil(() -> text(R.id.tvShowPayable).startsWith("Fcfa"));
    }

    /** Confirms the booking: the search screen the drop-off screen starts. */
    private SearchActivity book() {
        click(home, R.id.btnDropOff);
        // The drop-off screen starts SearchActivity for a result; peeking waits without taking the
        // intent.
        waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        // Taking the intent and building the search screen from it ties that screen to this
        // booking.
        return launch(SearchActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
    }

    /** Hands the search screen's result back to the drop-off screen once it has finished. */
    private void answer(SearchActivity search) {
        waitUntil(search::isFinishing);
        back(home, search);
    }

    /** A ride booked by the rider and accepted by the nearest driver, then Home opened on it. */
    private RideFragment rideScreen(String uid, String promo) {
        Map<String, String> p = map("user_id", uid, "pick_location", "Kotto, Douala, Cameroon", "pick_lat", "4.072", "pick_long", "9.768",
                "drop_location", "Akwa, Douala, Cameroon", "drop_lat", "4.0483", "drop_long", "9.6953", "trip_fare", "2000",
                "trip_distance", "8.5", "ride_time_text", "20 mins", "payment_mode", "Cash", "use_promo", promo);
        try {
            // Books straight through the API; an IOException becomes an AssertionError, so tests
            // need no throws clause.
            ApiClient.getApiService(app).bookingApi(p).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Control.accept(uid);
        home = launch(HomeActivity.class, null);
        // Home must open on the accepted ride with its map ready before markers are read.
        waitUntil(() -> fragment(home) instanceof RideFragment && ((RideFragment) fragment(home)).mMap != null);
        waitUntil(() -> Control.userByMobile(ALINE).has("socket_id"));
        return (RideFragment) fragment(home);
    }

    /** Lets the ride screen poll the driver's position: the bike marker, after the route's two. */
    private Marker bike(RideFragment ride) {
        // Advances the clock three seconds so the position poll can run.
        idleFor(3000);
        waitUntil(() -> ride.mMap.getMarkers().size() > 2);
        return ride.mMap.getMarkers().get(2);
    }
}
