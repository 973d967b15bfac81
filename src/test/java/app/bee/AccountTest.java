/*
 * Robolectric tests that sign a rider in, drive the activities through real clicks, and check both
 * the screens and the data the stub backend keeps. Backend.breakPath makes one server path fail so
 * a test can see the error snack, and breakPath(null) restores it before the same action is
 * retried. Shared helpers open screens, install stub phone contacts, read the socket by
 * reflection, and flatten list rows into strings for comparison.
 */
package app.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bee.activities.AccountActivity;
import app.bee.activities.AddAddressActivity;
import app.bee.activities.AuthActivity;
import app.bee.activities.ContactPickerActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.MyAddressActivity;
import app.bee.activities.MyContactActivity;
import app.bee.activities.ProfileActivity;
import app.bee.activities.SaveHomeAddressActivity;
import app.bee.fragments.HomeFragment;
import app.bee.fragments.RideFragment;
import app.bee.utils.Bee;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.Utils;
import stubs.server.Backend;
import stubs.server.Control;

/** Home's drawer, and the account screens: saved addresses, emergency contacts, profile, sign out. */
public class AccountTest extends BeeTest {

    /**
     * Drawer entries are tapped in position order, so opens must stay aligned with the menu:
     * intents naming a class are matched by class-name suffix, and the one without a component,
     * the link entry, by its data string.
     */
    @Test
    public void homeShowsRiderNavAndCurrentBooking() throws Exception {
        String uid = signIn(ALINE);
        HomeActivity home = home();
        waitUntil(() -> fragment(home) instanceof HomeFragment);
        assertEquals("Aline Ngono", text(home, R.id.tvUserName));
        assertEquals("Cash 5000", text(home, R.id.tvWalletAmount));
        assertEquals("Free Ride", tooltip(home));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        String[] opens = {"MyWalletActivity", "InboxActivity", "HistoryActivity", "PromotionsActivity",
                "InviteFriendsActivity", "https://wa.me/+10000000000", "HelpActivity"};
        for (int i = 0; i < opens.length; i++) {
            tapNav(home, i);
            Intent started = shadowOf(home).getNextStartedActivity();
            String to = started.getComponent() == null ? started.getDataString() : started.getComponent().getClassName();
            assertTrue(i + " " + to, to.endsWith(opens[i]));
        }
        // Idling 200 ms first lets any delayed start run before the next started activity is read.
        click(home, R.id.tvUserName);
        idleFor(200);
        assertEquals(AccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // an accepted ride: Home opens on the ride screen; the tooltip now has the invite label the pick-up screen stored
        waitUntil(() -> !PrefManager.getString("invite").isEmpty());
        bookToAkwa(uid);
        Control.accept(uid);
        // A fresh HomeActivity is built after the server accepts the booking, so it must pick
        // RideFragment from the current booking rather than from the first screen's state.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> fragment(again) instanceof RideFragment);
        assertEquals("Rose Tchana", text(again, R.id.tvDriverName));
        assertEquals("Invite a friend, get a free ride", tooltip(again));
    }

    /**
     * Each failure step breaks exactly one backend path and clears it again, so later steps run
     * against a working server. Rows read as type label plus address, and deleting row 0 removes
     * the Home entry added from the map centre.
     */
    @Test
    public void savedAddresses() {
        String uid = signIn(ALINE);
        Backend.breakPath("User_api/get_fav_address_list");
        MyAddressActivity broken = open(account(), R.id.tvSaveLocation, MyAddressActivity.class);
        waitUntil(() -> HTTP_500.equals(snack(broken)));
        Backend.breakPath(null);
        MyAddressActivity mine = open(account(), R.id.tvSaveLocation, MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvSavedAddress);
        waitUntil(() -> count(list) == 0);
        Backend.breakPath("geocode/json");
        AddAddressActivity unknown = open(mine, R.id.ivAddAddress, AddAddressActivity.class);
        waitUntil(() -> HTTP_500.equals(snack(unknown)));
        // When geocoding fails, the address line stays empty instead of showing any text.
        assertEquals("", text(unknown, R.id.tvAddress));
        back(mine, unknown);
        Backend.breakPath("User_api/set_address");
        AddAddressActivity add = open(mine, R.id.ivAddAddress, AddAddressActivity.class);
        waitUntil(() -> text(add, R.id.tvAddress).length() > 0);
        SaveHomeAddressActivity save = open(add, R.id.btnConfirm, SaveHomeAddressActivity.class);
        click(save, R.id.btnSave);
        waitUntil(() -> HTTP_500.equals(snack(save)));
        // A failed save must leave the save screen open so the user can retry.
        assertFalse(save.isFinishing());
        Backend.breakPath(null);
        addAddress(mine, null, 0);
        waitUntil(() -> count(list) == 1);
        addAddress(mine, "Akwa", 1);
        waitUntil(() -> count(list) == 2);
        assertEquals(Arrays.asList("Home Kotto, Douala, Cameroon", "Work Akwa, Douala, Cameroon"), rows(list));
        Backend.breakPath("User_api/delete_favourite_address");
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> HTTP_500.equals(snack(mine)));
        assertEquals(2, count(list));
        Backend.breakPath(null);
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals(Arrays.asList("Work Akwa, Douala, Cameroon"), rows(list));
        JsonArray held = Control.addresses(uid);
        assertEquals(1, held.size());
        // The server copy keeps latitude as a string, compared here as "4.0483".
        assertEquals("4.0483", held.get(0).getAsJsonObject().get("latitude").getAsString());
    }

    /**
     * Contacts are listed in the order they were picked, not phone order: picking position 1 and
     * then 0 puts the second phone contact first, and deleting row 0 removes it.
     */
    @Test
    public void emergencyContacts() {
        phoneContacts("Ann", "677000111", "Bob", "677000333");
        String uid = signIn(ALINE);
        MyContactActivity mine = open(account(), R.id.tvAddEmergency, MyContactActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvContact);
        waitUntil(() -> count(list) == 0);
        pickContact(mine, 1);
        waitUntil(() -> count(list) == 1);
        pickContact(mine, 0);
        waitUntil(() -> count(list) == 2);
        assertEquals(Arrays.asList("Bob 677000333", "Ann 677000111"), rows(list));
        Backend.breakPath("User_api/delete_contact");
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> HTTP_500.equals(snack(mine)));
        // A failed delete leaves both rows in place.
        assertEquals(2, count(list));
        Backend.breakPath(null);
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals(Arrays.asList("Ann 677000111"), rows(list));
        JsonArray held = Control.contacts(uid);
        assertEquals(1, held.size());
        assertEquals("Ann", held.get(0).getAsJsonObject().get("contact_name").getAsString());
    }

    /**
     * The six stub rows become four: the lowercase repeat of the second name and the second of two
     * equal names are dropped, so only the first of each survives. Rows read as section letter,
     * name and number; the nameless row shows just "000" because rows() trims the spaces its empty
     * texts leave.
     */
    @Test
    public void contactPickerKeepsFirstOfSameNames() {
        phoneContacts("", "000", "Ann", "111", "ann", "222", "Bob", "333", "Bob", "444", "Cleo", "555");
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvContacts);
        waitUntil(() -> count(list) >= 0);
        assertEquals(Arrays.asList("000", "A Ann 111", "B Bob 333", "C Cleo 555"), rows(list));
        // Row 2 is the first of the two equal names, so the result carries number 333, not 444.
        tap(list, 2);
        assertEquals("Bob", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals("333", shadowOf(picker).getResultIntent().getStringExtra("number"));
    }

    /**
     * The profile is read only after the loader dialog closes; an empty first name is refused
     * locally with a snack, then a valid edit is saved and checked both on the server and in the
     * locally stored user.
     */
    @Test
    public void profile() throws Exception {
        signIn(ALINE);
        ProfileActivity p = open(account(), R.id.tvProfile, ProfileActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+237 677123456", text(p, R.id.tvPhone));
        assertEquals("1994-05-12", text(p, R.id.tvDob));
        assertTrue(p.findViewById(R.id.ivFemale).isSelected());
        EditText first = p.findViewById(R.id.etFirstName);
        assertEquals("Aline", first.getText().toString());
        first.setText("");
        click(p, R.id.btnSave);
        assertEquals(p.getString(R.string.first_name_error), snack(p));

        first.setText("Alina");
        type(p, R.id.etEmail, "alina@example.com");
        click(p, R.id.ivMale);
        click(p, R.id.tvDob);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based: year 2000, month 0, day 2 shows as "2000-01-02".
        date.updateDate(2000, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2000-01-02", text(p, R.id.tvDob));
        click(p, R.id.btnSave);
        waitUntil(() -> "Profile updated".equals(snack(p)));
        JsonObject held = Control.userByMobile(ALINE);
        assertEquals("Alina alina@example.com male 2000-01-02", held.get("user_first_name").getAsString() + " "
                + held.get("user_email").getAsString() + " " + held.get("user_gender").getAsString() + " " + held.get("user_dob").getAsString());
        assertEquals("Alina", Utils.getUserInfo().getUser_first_name());

        // a new photo from the picker is uploaded with the next save
        pickPhoto(p, new byte[]{1, 2, 3});
        click(p, R.id.btnSave);
        // The upload counts as done once the stored profile path ends in .png; that path must then
        // equal the server's.
        waitUntil(() -> Utils.getUserInfo().getUser_profile().endsWith(".png"));
        assertEquals(Control.userByMobile(ALINE).get("user_profile").getAsString(), Utils.getUserInfo().getUser_profile());
    }

    /**
     * The socket must be connected first so the test can see it torn down; confirming the dialog
     * must start AuthActivity, finish the account screen and clear both preferences, which then
     * read back as their defaults false and "".
     */
    @Test
    public void signOut() {
        signIn(ALINE);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> socket() != null && socket().connected());
        settle();
        AccountActivity account = account();
        click(account, R.id.tvSignOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(AuthActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
        assertFalse(PrefManager.getBoolean(Constants.LOGINSESSION));
        assertEquals("", PrefManager.getString(Constants.USERINFO));
        waitUntil(() -> socket() == null);
    }

    /**
     * Each call builds and fully sets up a new AccountActivity, so repeated calls never share
     * state with an earlier screen.
     */
    private AccountActivity account() {
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    /** Adds a saved address: the map centre, or a searched place; type 0 Home, 1 Office. */
    private void addAddress(MyAddressActivity mine, String search, int type) {
        AddAddressActivity add = open(mine, R.id.ivAddAddress, AddAddressActivity.class);
        waitUntil(() -> text(add, R.id.tvAddress).length() > 0);
        // After a search the helper waits until the shown address starts with the query, so the
        // saved row uses the searched place, not the map centre.
        if (search != null) {
            search(add, R.id.llSearch, search);
            waitUntil(() -> text(add, R.id.tvAddress).startsWith(search));
        }
        saveAddress(add, R.id.btnConfirm, type);
        assertTrue(add.isFinishing());
        back(mine, add);
    }

    /**
     * Waits until the picker has rows before tapping pos, then returns to the contact screen.
     */
    private void pickContact(MyContactActivity mine, int pos) {
        ContactPickerActivity picker = open(mine, R.id.ivAddContact, ContactPickerActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvContacts);
        waitUntil(() -> count(list) > 0);
        tap(list, pos);
        back(mine, picker);
    }

    /** The phone's contacts provider holds these name/number rows, in this order. */
    private static void phoneContacts(String... rows) {
        // Every query returns all rows whatever the uri, selection or sort order, with _ID set to
        // the pair's even index 0, 2, 4 and so on; arguments must come in name/number pairs or the
        // loop reads past the end.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER});
                for (int i = 0; i < rows.length; i += 2) c.addRow(new Object[]{i, rows[i], rows[i + 1]});
                return c;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Reads Bee's private mSocket field from the app instance; a missing field fails the test with
     * an AssertionError instead of a checked exception.
     */
    private Socket socket() {
        try {
            Field f = Bee.class.getDeclaredField("mSocket");
            f.setAccessible(true);
            return (Socket) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans window roots newest first and follows first children down to a leaf, returning the
     * first TextView text found, so a popup added last wins over the activity's own window; null
     * if none qualifies.
     */
    private static String tooltip(Activity a) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i);
            while (v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(0);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return null;
    }

    /** The texts of each row, joined by spaces. */
    private static List<String> rows(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Each row's text is trimmed, e.g. TextViews "A" and "111" give "A 111".
        for (int i = 0; i < count(rv); i++) l.add(texts(row(rv, i)).trim());
        return l;
    }

    private static String texts(View v) {
        // Depth-first: every TextView, hidden or empty, adds its text and one space, so an empty
        // TextView adds just a space.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
