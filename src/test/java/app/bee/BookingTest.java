package app.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.bee.activities.ContactPickerActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.SearchActivity;
import app.bee.fragments.DropOffFragment;
import app.bee.fragments.HomeFragment;
import app.bee.utils.BookingRequestParams;
import app.bee.utils.PrefManager;
import stubs.server.Backend;
import stubs.server.Control;

public class BookingTest extends BeeTest {
    /**
     * KOTTO is the pick-up text the app shows for the LAT/LNG fix. AKWA is the place the "akwa"
     * search picks.
     */
    static final String KOTTO = "Kotto, Douala, Cameroon", AKWA = "Akwa, Douala, Cameroon";

    @Test
    public void pickUp() {
        String uid = signIn(ALINE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Clearing both providers' last fixes starts Home without a location, so confirming must
        // fail with error_pick.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
            shadowOf(lm).setLastKnownLocation(p, null);
        HomeActivity home = home();
        waitUntil(() -> fragment(home) instanceof HomeFragment);
        HomeFragment f = (HomeFragment) fragment(home);
        click(home, R.id.btnConfirm);
        assertEquals(home.getString(R.string.error_pick), snack(home));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        // A live fix at LAT/LNG lets Home geocode the pick-up. The wait also needs the map to show
        // four markers.
        shadowOf(lm).simulateLocation(fix);
        TextView pick = home.findViewById(R.id.tvPickup);
        waitUntil(() -> KOTTO.equals(pick.getText().toString()) && f.mMap.getMarkers().size() == 4);
        assertEquals("Invite a friend, get a free ride", PrefManager.getString("invite"));

        // Type 0 saves the pick-up as Home. After the search moves the pick-up to Akwa, type 1
        // saves it under the first row of the type list, giving two addresses in the list and on
        // the backend.
        saveAddress(home, R.id.ivSaveAddress, 0);
        search(home, R.id.tvPickup, "akwa");
        waitUntil(() -> AKWA.equals(pick.getText().toString()));
        saveAddress(home, R.id.ivSaveAddress, 1);
        RecyclerView rv = home.findViewById(R.id.rvAddress);
        waitUntil(() -> count(rv) == 2);
        assertEquals(2, Control.addresses(uid).size());
        // Tapping a saved address opens the drop-off screen, and its pick-up field shows KOTTO.
        tap(rv, 0);
        waitUntil(() -> fragment(home) instanceof DropOffFragment);
        assertEquals(KOTTO, ((TextView) home.findViewById(R.id.etPick)).getText().toString());
    }

    @Test
    public void dropOffRouteAndFare() {
        String uid = signIn(ALINE);
        HomeActivity home = dropOff();
        click(home, R.id.btnDropOff);
        // Asking for the route with no drop-off chosen is refused with error_drop.
        assertEquals(home.getString(R.string.error_drop), snack(home));
        route(home, "akwa");
        DropOffFragment f = (DropOffFragment) fragment(home);
        // The Akwa route is the reference fare for the other tests. 2082 gives a wallet threshold
        // of 2082 + 250 = 2332, 1874 after BEE10 and 1882 after FLAT200.
        assertEquals("Fcfa 2082", text(home, R.id.tvShowPayable));
        assertEquals("8.5 km", text(home, R.id.tvShowDistance));
        assertEquals(2, f.mMap.getMarkers().size());
        assertEquals(1, f.mMap.getPolylines().size());
        assertEquals(home.getString(R.string.confirm_booking), text(home, R.id.btnDropOff));

        click(home, R.id.tvRideFor);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        // Choosing self reopens the sheet. Each chosen contact then comes back as a
        // ContactPickerActivity result whose number is the name's length followed by 70000000:
        // Marie gives 570000000 and Joel gives 470000000.
        ShadowDialog.getLatestDialog().findViewById(R.id.clSelf).performClick();
        for (String name : new String[]{"Marie", "Joel"}) {
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tvChooseContact).performClick();
            Intent pick = shadowOf(home).getNextStartedActivity();
            assertEquals(ContactPickerActivity.class.getName(), pick.getComponent().getClassName());
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", name).putExtra("number", name.length() + "70000000"));
        }
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.rvContacts);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is Joel, so the ride is for Joel and the booking's rider_mobile must be 470000000.
        tap(rv, 1);
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Joel", text(home, R.id.tvRideFor));

        // A 500 on book_ride shows the error and stores no booking. breakPath(null) then lets the
        // same button book.
        Backend.breakPath("User_api/book_ride");
        click(home, R.id.btnDropOff);
        waitUntil(() -> HTTP_500.equals(snack(home)));
        assertNull(Control.lastBooking(uid));
        Backend.breakPath(null);
        click(home, R.id.btnDropOff);
        waitUntil(() -> Control.lastBooking(uid) != null);
        JsonObject b = Control.lastBooking(uid);
        assertEquals(KOTTO, b.get("pick_location").getAsString());
        assertEquals(AKWA, b.get("drop_location").getAsString());
        assertEquals("2082", b.get("trip_fare").getAsString());
        assertEquals("Cash", b.get("payment_mode").getAsString());
        assertEquals("470000000", b.get("rider_mobile").getAsString());
    }

    @Test
    public void rideDistanceFrom1To50Km() {
        signIn(ALINE);
        HomeActivity home = dropOff();
        DropOffFragment f = (DropOffFragment) fragment(home);
        // Moving the map sets the drop-off to the point under its centre (Logpom), too close to
        // the pick-up, so error_ride_min shows.
        f.mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(4.0795, 9.7705)));
        waitUntil(() -> text(home, R.id.etDrop).startsWith("Logpom"));
        click(home, R.id.btnDropOff);
        waitUntil(() -> home.getString(R.string.error_ride_min).equals(snack(home)));
        click(home, R.id.icDropRemove);
        waitUntil(() -> text(home, R.id.etDrop).equals(KOTTO));
        click(home, R.id.etDrop);
        // The drop-off field's result hands over a far-away place. That route is refused with
        // error_ride_max, no ride details, no polyline, and the button back to add_drop_off.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("place", new Place("Edea road", new LatLng(4.06, 10.25))));
        idle();
        click(home, R.id.btnDropOff);
        waitUntil(() -> home.getString(R.string.error_ride_max).equals(snack(home)));
        assertEquals(View.GONE, home.findViewById(R.id.cvRideDetails).getVisibility());
        assertEquals(0, f.mMap.getPolylines().size());
        assertEquals(home.getString(R.string.add_drop_off), text(home, R.id.btnDropOff));
    }

    @Test
    public void walletNeedsMoreThanFarePlus250() {
        String uid = signIn(PAUL);
        HomeActivity home = dropOff();
        route(home, "akwa");
        RecyclerView modes = home.findViewById(R.id.rvPaymentMode);
        tap(modes, 1);
        // Row 1 is Wallet. It is refused, and the message gives the fare plus 250: 2082 + 250 =
        // 2332.
        assertEquals("You need to your wallet amount more then 2332", snack(home));
        Control.recharge(uid, 832);
        // signIn reloads the stored user info from the backend, so the app sees the recharged
        // balance. Wallet is still refused at fare 2082.
        signIn(PAUL);
        tap(modes, 1);
        assertEquals("Cash", text(home, R.id.tvPaymentType));
        // BEE10 lowers the fare to 1874, and the threshold to 2124. Wallet is now accepted, and
        // the snackbar still shows the promo answer because no refusal was added.
        promo(home, "BEE10", "Applied 10 discount");
        tap(modes, 1);
        assertEquals("Wallet", text(home, R.id.tvPaymentType));
        assertEquals("Applied 10 discount", snack(home));
        tap(modes, 0);
        // Removing the code restores fare 2082, so wallet is refused again and Cash stays in the
        // booking fields.
        click(home, R.id.ivCodeRemove);
        tap(modes, 1);
        assertEquals("Cash", text(home, R.id.tvPaymentType));
        assertEquals("Cash", BookingRequestParams.getInstance().getFromMap("payment_mode"));
    }

    @Test
    public void promoPercentFlatAndMinimum() {
        signIn(ALINE);
        HomeActivity home = dropOff();
        route(home, "akwa");
        // An empty code and an unknown code get different errors. Neither changes the fare.
        promo(home, "", home.getString(R.string.error_promo));
        promo(home, "NOEL23", home.getString(R.string.invalid_promo));
        promo(home, "BEE10", "Applied 10 discount");
        // BEE10 takes 10% off: 2082 − 208 = 1874.
        assertEquals("Fcfa 1874", text(home, R.id.tvShowPayable));
        assertEquals(home.getString(R.string.code_applied), text(home, R.id.tvAddCouponCode));
        assertEquals("BEE10", BookingRequestParams.getInstance().getFromMap("use_promo"));
        click(home, R.id.ivCodeRemove);
        assertEquals("Fcfa 2082", text(home, R.id.tvShowPayable));
        assertEquals("", BookingRequestParams.getInstance().getFromMap("use_promo"));
        promo(home, "FLAT200", "Applied 200 discount");
        // FLAT200 takes 200 off: 2082 − 200 = 1882. The lowered fare is also what the booking's
        // trip_fare holds.
        assertEquals("Fcfa 1882", text(home, R.id.tvShowPayable));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvPaymentMode)).getItemDecorationCount());
        assertEquals("1882", BookingRequestParams.getInstance().getFromMap("trip_fare"));

        click(home, R.id.icDropRemove);
        route(home, "makepe");
        // The shorter Makepe route costs 673, too little for FLAT200. The code is refused with
        // min_amount_promo and the fare and use_promo stay unchanged.
        assertEquals("Fcfa 673", text(home, R.id.tvShowPayable));
        promo(home, "FLAT200", home.getString(R.string.min_amount_promo));
        assertEquals("Fcfa 673", text(home, R.id.tvShowPayable));
        assertEquals("", BookingRequestParams.getInstance().getFromMap("use_promo"));
    }

    @Test
    public void scheduledTimeInThePastRefused() {
        signIn(ALINE);
        HomeActivity home = dropOff();
        route(home, "akwa");
        Calendar c = Calendar.getInstance();
        // Today at 00:00 is already past, so the app shows the error toast and the ride stays
        // "ride now".
        rideLater(home, c, 0, 0);
        assertEquals(home.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(R.string.ride_now), text(home, R.id.tvRideType));
        // Collapsing the ride-type sheet and running 1 s of the looper clock lets the sheet
        // settle, so the confirm button click reaches the ride-now booking.
        BottomSheetBehavior.from(home.findViewById(R.id.rideTypeSheet)).setState(BottomSheetBehavior.STATE_COLLAPSED);
        idleFor(1000);
        click(home, R.id.btnDropOff);
        started(home, SearchActivity.class);
        c.add(Calendar.DAY_OF_MONTH, 1);
        rideLater(home, c, 10, 30);
        String day = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        // Tomorrow at 10:30 is accepted. The label joins ride_scheduled, the day as dd-MM-yyyy and
        // " 10:30:00", and the same day and time go into booking_date and pickup_time.
        assertEquals(home.getString(R.string.ride_scheduled) + day + " 10:30:00", text(home, R.id.tvRideType));
        assertEquals(day, BookingRequestParams.getInstance().getFromMap("booking_date"));
        assertEquals("10:30:00", BookingRequestParams.getInstance().getFromMap("pickup_time"));
    }

    @Test
    public void pickUpKeepsWorkingOnServerErrors() {
        signIn(ALINE);
        // The driver_near_by 500 shows a snackbar. A second Home with get_fav_address_list broken
        // must still resolve the pick-up to KOTTO.
        Backend.breakPath("User_api/driver_near_by");
        HomeActivity first = home();
        waitUntil(() -> HTTP_500.equals(snack(first)));
        Backend.breakPath("User_api/get_fav_address_list");
        HomeActivity home = home();
        waitUntil(() -> HTTP_500.equals(snack(home)) && KOTTO.equals(text(home, R.id.tvPickup)));
        // With geocoding broken, moving the map to Akwa's coordinates shows a 500 toast and leaves
        // the pick-up at KOTTO.
        Backend.breakPath("geocode/json");
        ((HomeFragment) fragment(home)).mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(4.0483, 9.6953)));
        waitUntil(() -> HTTP_500.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(KOTTO, text(home, R.id.tvPickup));
    }

    @Test
    public void noServiceBlocksSearchAndConfirm() {
        signIn(ALINE);
        HomeActivity home = home();
        waitUntil(() -> KOTTO.equals(text(home, R.id.tvPickup)));
        HomeFragment f = (HomeFragment) fragment(home);
        // At this point the noService view shows, and it blocks both opening the search and
        // confirming.
        f.mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(3.87, 11.52)));
        idle();
        assertEquals(View.VISIBLE, f.noService.getVisibility());
        click(home, R.id.tvPickup);
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.btnConfirm);
        idle();
        assertTrue(fragment(home) instanceof HomeFragment);
        // Going back to the rider's fix hides noService, so confirming reaches the drop-off
        // fragment.
        click(home, R.id.ivMyLocation);
        assertEquals(View.GONE, f.noService.getVisibility());
        click(home, R.id.btnConfirm);
        idle();
        assertTrue(fragment(home) instanceof DropOffFragment);
    }

    private static void promo(HomeActivity home, String code, String answer) {
        click(home, R.id.tvAddCouponCode);
        type(home, R.id.etPromoCode, code);
        click(home, R.id.btnApply);
        // Only this exact answer ends the wait. Any other text makes waitUntil fail after 15 s.
        waitUntil(() -> answer.equals(snack(home)));
    }

    /** Home with the pick-up found at the rider's location, confirmed: the drop-off screen. */
    private static HomeActivity dropOff() {
        HomeActivity home = home();
        waitUntil(() -> KOTTO.equals(text(home, R.id.tvPickup)));
        click(home, R.id.btnConfirm);
        // mMap is checked too because the tests call methods on the drop-off map.
        waitUntil(() -> fragment(home) instanceof DropOffFragment && ((DropOffFragment) fragment(home)).mMap != null);
        idle();
        return home;
    }

    /** Drop-off picked by search, then the route asked for: waits for the fare. */
    private static void route(HomeActivity home, String drop) {
        // Keeps the fare shown before the search, so the wait ends when the fare text changes. The
        // new drop-off must therefore give a different fare text.
        String fare = text(home, R.id.tvShowPayable);
        search(home, R.id.etDrop, drop);
        click(home, R.id.btnDropOff);
        waitUntil(() -> !text(home, R.id.tvShowPayable).equals(fare));
    }
}
