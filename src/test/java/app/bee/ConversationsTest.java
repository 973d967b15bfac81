/*
 * Robolectric tests of the rider's chat, inbox, ride history and trip details screens, run against
 * a server whose driver side Control drives and whose paths Backend.breakPath can make fail. Each
 * test signs a rider in and seeds rides through the app's own ApiInterface plus Control calls:
 * ride brings one booking to a status, and seedEveryStatus makes one of each. It then builds the
 * screens and polls with waitUntil until their asynchronous loads land. Every seeded fare is 1000
 * plus 100 times the status number, so a row's fare tells which ride it shows.
 */
package app.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bee.activities.ChatActivity;
import app.bee.activities.HistoryActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.InboxActivity;
import app.bee.activities.TripDetailsActivity;
import app.bee.apis.ApiClient;
import app.bee.apis.ApiInterface;
import app.bee.network.ChatBean;
import app.bee.network.HistoryBean;
import app.bee.utils.Bee;
import app.bee.utils.Utils;
import stubs.server.Backend;
import stubs.server.Control;

public class ConversationsTest extends BeeTest {
    /** Statuses 1-3 (accepted, arrived, started) are the rides still going on. */
    private static final List<String> PENDING = Arrays.asList("1", "2", "3");

    /**
     * Opens the chat from the ride screen's message icon. A driver message sent before launch must
     * come in with the loaded history, and the rider's own message must show on the right and
     * reach the server. A later driver push must join the open list without posting a
     * notification.
     */
    @Test
    public void chat() throws Exception {
        String uid = signIn(ALINE);
        String booking = ride(uid, null, 1);
        // Sent before HomeActivity exists, so it can only appear through the chat's history load,
        // which the wait for one row below checks.
        Control.driverChat(booking, "I am at the gate");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Also waits for a non-empty socket_id, so the app has a socket connection before the
        // driver's push later in the test.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ride") != null && socketHeld());
        Fragment ride = home.getSupportFragmentManager().findFragmentByTag("ride");
        waitUntil(() -> ride.getView() != null);
        ride.getView().findViewById(R.id.ivMsg).performClick();
        ChatActivity chat = next(home, ChatActivity.class);
        RecyclerView rv = chat.findViewById(R.id.rvHistory);
        waitUntil(() -> count(rv) == 1);
        assertEquals(driverName(uid), text(chat, R.id.tvDriverName));
        assertEquals("I am at the gate", text(row(rv, 0), R.id.tvLeftChatContent));
        EditText et = chat.findViewById(R.id.etMsg);
        // A spaces-only message must send nothing: no dialog stays up, and the wait for two rows
        // after the next send shows the list grew by one only.
        et.setText("   ");
        click(chat, R.id.ivSend);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        et.setText("On my way down");
        click(chat, R.id.ivSend);
        waitUntil(() -> count(rv) == 2);
        // The rider's own message is row 1 and uses the right-hand layout (tvLeftRightContent
        // inside clRight), unlike the driver's rows, which use tvLeftChatContent.
        assertEquals("On my way down", text(row(rv, 1), R.id.tvLeftRightContent));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.clRight).getVisibility());
        // A successful send clears the input box.
        assertEquals("", et.getText().toString());
        Control.driverChat(booking, "See you soon");
        waitUntil(() -> count(rv) == 3);
        assertEquals("See you soon", text(row(rv, 2), R.id.tvLeftChatContent));
        // the open chat shows the message itself: no notification for it (the push's handler has had a second)
        Thread.sleep(1000);
        // Nothing may be posted under notification id 101 while this chat is in front.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101));
        // The server holds all three messages in order, so the rider's text is index 1, between
        // the two driver messages; this shows the send reached the server and not only the list.
        assertEquals(3, held(uid).size());
        assertEquals("On my way down", held(uid).get(1).getMsg());
    }

    /**
     * Checks how the chat trims line breaks before sending. A message of only breaks, a space and
     * a tab sends nothing. In "\nHi\r\n\r\n \t\nthere\n\nbye" the leading break and every empty or
     * whitespace-only line are dropped, while each kept line keeps its own ending. The result,
     * "Hi\r\nthere\nbye", must appear both on screen and on the server.
     */
    @Test
    public void chatStripsBlankLinesAndSendsNoBlankMessage() throws IOException {
        String uid = signIn(ALINE);
        String booking = ride(uid, null, 1);
        // Built directly with booking_id and driver_id extras rather than from the ride screen;
        // the driver id is read from the rider's latest booking.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("booking_id", booking)
                .putExtra("driver_id", Control.lastBooking(uid).get("driver_id").getAsString())).setup().get();
        RecyclerView rv = chat.findViewById(R.id.rvHistory);
        // No message has been exchanged yet, so the loaded history is empty.
        waitUntil(() -> count(rv) == 0);
        EditText et = chat.findViewById(R.id.etMsg);
        et.setText("\n \t\r\n\n");
        click(chat, R.id.ivSend);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        et.setText("\nHi\r\n\r\n \t\nthere\n\nbye");
        click(chat, R.id.ivSend);
        waitUntil(() -> count(rv) == 1);
        assertEquals("Hi\r\nthere\nbye", text(row(rv, 0), R.id.tvLeftRightContent));
        assertEquals(1, held(uid).size());
        assertEquals("Hi\r\nthere\nbye", held(uid).get(0).getMsg());
    }

    /**
     * Checks that a failing first load shows the HTTP_500 snack on the chat, inbox and history
     * screens. Also checks that a chat push still shows when the chat's history never loaded.
     */
    @Test
    public void serverErrorsAndAnEarlyPush() throws IOException {
        String uid = signIn(ALINE);
        String booking = ride(uid, null, 1);
        // Only the chat history path fails, so the chat opens with an empty list and the error
        // snack.
        Backend.breakPath("Chat/get_msgs");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("booking_id", booking)
                .putExtra("driver_id", Control.lastBooking(uid).get("driver_id").getAsString())).setup().get();
        waitUntil(() -> HTTP_500.equals(snack(chat)));
        // a message pushed before the history has loaded
        Backend.breakPath(null);
        ((Bee) app).connectSocket();
        waitUntil(() -> Control.userByMobile(ALINE).has("socket_id"));
        Control.driverChat(booking, "Here");
        RecyclerView rv = chat.findViewById(R.id.rvHistory);
        // The pushed message becomes the only row even though the history request failed earlier.
        waitUntil(() -> count(rv) == 1);
        assertEquals("Here", text(row(rv, 0), R.id.tvLeftChatContent));

        // Each of the next two screens opens with a broken path of its own and must show the same
        // snack.
        Backend.breakPath("Chat/get_chat_user_list");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        waitUntil(() -> HTTP_500.equals(snack(inbox)));
        Backend.breakPath("User_api/ride_history");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitUntil(() -> HTTP_500.equals(snack(history)));
        // Picks a date range while the history path still fails: confirming must close the dialog
        // and leave the list unloaded, with count still -1.
        click(history, R.id.llDatePicker);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, count(history.findViewById(R.id.rvHistory)));
    }

    /**
     * Two rides each get a driver message: an accepted one (status 1) and a completed one (status
     * 4). The inbox shows one thread per ride, with the live ride's thread on top. Opening a
     * thread shows the chat box only for the ride still going on.
     */
    @Test
    public void inbox() throws IOException {
        String uid = signIn(ALINE);
        // driverName reads the latest booking, so it is taken right after each ride is made,
        // before the next one replaces it.
        String live = ride(uid, null, 1), liveDriver = driverName(uid);
        String done = ride(uid, null, 4), doneDriver = driverName(uid);
        Control.driverChat(done, "Thanks for riding with me");
        Control.driverChat(live, "I am on my way");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rv = inbox.findViewById(R.id.rvInbox);
        waitUntil(() -> count(rv) == 2);
        assertEquals(liveDriver, text(row(rv, 0), R.id.tvName));
        assertEquals("I am on my way", text(row(rv, 0), R.id.tvMessage));
        assertEquals(doneDriver, text(row(rv, 1), R.id.tvName));
        assertEquals("Thanks for riding with me", text(row(rv, 1), R.id.tvMessage));

        tap(rv, 0);
        ChatActivity going = next(inbox, ChatActivity.class);
        waitUntil(() -> count(going.findViewById(R.id.rvHistory)) == 1);
        // The live ride's chat keeps its input box.
        assertEquals(View.VISIBLE, going.findViewById(R.id.llChatBox).getVisibility());
        assertEquals(liveDriver, text(going, R.id.tvDriverName));

        tap(rv, 1);
        ChatActivity past = next(inbox, ChatActivity.class);
        RecyclerView history = past.findViewById(R.id.rvHistory);
        waitUntil(() -> count(history) == 1);
        assertEquals("Thanks for riding with me", text(row(history, 0), R.id.tvLeftChatContent));
        // The completed ride's chat shows its history but hides the input box, so no reply can be
        // typed there.
        assertEquals(View.GONE, past.findViewById(R.id.llChatBox).getVisibility());
    }

    /**
     * Seeds three rides: a status 5 ride dated 15-01-2024 (fare 1500), a ride completed today
     * (1400) and one accepted today (1100). The list first shows today's two; widening the range
     * back to 1 Jan 2024 brings in the third. A past row opens trip details, while the live row
     * closes the history and hands the ride back to Home's ride screen.
     */
    @Test
    public void history() throws IOException {
        String uid = signIn(ALINE);
        ride(uid, "15-01-2024", 5);
        ride(uid, null, 4);
        // Read before the live ride below becomes the latest booking.
        String doneDriver = driverName(uid);
        String live = ride(uid, null, 1), liveDriver = driverName(uid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ride") != null);
        tapNav(home, 2);
        HistoryActivity history = next(home, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rvHistory);
        // By default only today's rides load, so the dated ride is left out.
        waitUntil(() -> count(rv) == 2);
        assertEquals(Utils.formatDate(Utils.getCurrentDate()), text(history, R.id.tvDate));
        // Fare text carries a leading space; row 0 is the live 1100 ride and row 1 the completed
        // 1400 one.
        assertEquals(" Fcfa 1100", text(row(rv, 0), R.id.tvFare));
        assertEquals(" Fcfa 1400", text(row(rv, 1), R.id.tvFare));

        click(history, R.id.llDatePicker);
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        List<DatePicker> pickers = new ArrayList<>();
        find(range.getWindow().getDecorView(), DatePicker.class, pickers);
        // DatePicker months count from 0, so (2024, 0, 1) is 1 January 2024, before the ride dated
        // 15 January. The first picker found sets the range's start, as the tvDate check below
        // confirms.
        pickers.get(0).updateDate(2024, 0, 1);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count(rv) == 3);
        assertTrue(text(history, R.id.tvDate).startsWith("01 Jan 2024 To "));
        // The ride from 15 January is added last, with fare 1500.
        assertEquals(" Fcfa 1500", text(row(rv, 2), R.id.tvFare));

        tap(rv, 1);
        TripDetailsActivity trip = next(history, TripDetailsActivity.class);
        // The distance fills in after the details load; the test expects digits, a dot, two
        // decimals and " K.m.".
        waitUntil(() -> text(trip, R.id.tvDistance).endsWith(" K.m."));
        assertEquals("Kotto", text(trip, R.id.tvPickup));
        assertEquals("Bepanda", text(trip, R.id.tvDestination));
        assertEquals(doneDriver, text(trip, R.id.tvName));
        assertEquals("1400", text(trip, R.id.tvFare));
        assertEquals("Cash", text(trip, R.id.tvMode));
        assertTrue(text(trip, R.id.tvDistance).matches("\\d+\\.\\d\\d K\\.m\\.") && !text(trip, R.id.tvTime).isEmpty());
        GoogleMap map = googleMap(trip);
        assertEquals(2, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());
        // For this finished ride the btnReject button opens the chat with the driver's name and a
        // canChat extra, which pendingRideStatusMapping ties to rides outside PENDING.
        click(trip, R.id.btnReject);
        Intent talk = shadowOf(trip).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(doneDriver, talk.getStringExtra("driver_name"));
        assertTrue(talk.hasExtra("canChat"));

        // Tapping the live ride opens no details: HistoryActivity finishes, and back passes its
        // result to Home. Home then reopens the ride fragment with from=history and the ride's
        // JSON under booking_data.
        tap(rv, 0);
        assertTrue(history.isFinishing());
        back(home, history);
        Fragment ride = home.getSupportFragmentManager().findFragmentByTag("ride");
        assertEquals("history", ride.getArguments().getString("from"));
        waitUntil(() -> ride.getView() != null);
        assertEquals(liveDriver, text(ride.getView(), R.id.tvDriverName));
        assertEquals(live, new Gson().fromJson(ride.getArguments().getString("booking_data"), HistoryBean.ResultBean.class).getBooking_id());
    }

    /**
     * Taps each of the nine seeded rows. A pending ride (status 1 to 3) must close the history
     * with the ride as its result, and any other ride must open TripDetailsActivity. The chat
     * opened from trip details or from the inbox must carry canChat exactly when the ride is not
     * pending.
     */
    @Test
    public void pendingRideStatusMapping() throws IOException {
        String uid = signIn(ALINE);
        Map<String, String> status = seedEveryStatus(uid);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rvHistory);
        // Eight rides for today plus the scheduled one make nine rows.
        waitUntil(() -> count(rv) == 9);
        for (int i = 0; i < 9; i++) {
            tap(rv, i);
            // getNextStartedActivity removes the intent it returns, so each tap sees only what
            // that tap started; null means the row set a result instead.
            Intent details = shadowOf(history).getNextStartedActivity();
            // Either way the same ride bean is recovered: from the serializable tripData extra, or
            // parsed from the JSON the result carries under data.
            HistoryBean.ResultBean trip = details != null ? (HistoryBean.ResultBean) details.getSerializableExtra("tripData")
                    : new Gson().fromJson(shadowOf(history).getResultIntent().getStringExtra("data"), HistoryBean.ResultBean.class);
            boolean pending = PENDING.contains(status.get(trip.getBooking_id()));
            // The booking id is the failure message, so a failing row names its ride.
            assertEquals(trip.getBooking_id(), pending, details == null);
            if (pending) assertEquals("history", shadowOf(history).getResultIntent().getStringExtra("from"));
            // Trip details are built for every ride, pending ones included, to check the chat
            // button on each.
            TripDetailsActivity td = Robolectric.buildActivity(TripDetailsActivity.class,
                    new Intent(app, TripDetailsActivity.class).putExtra("tripData", trip)).setup().get();
            click(td, R.id.btnReject);
            assertEquals(trip.getBooking_id(), !pending, shadowOf(td).getNextStartedActivity().hasExtra("canChat"));
        }

        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView threads = inbox.findViewById(R.id.rvInbox);
        // Only rides with a driver message have a thread, so the test waits for a non-zero count
        // rather than an exact one.
        waitUntil(() -> count(threads) > 0);
        List<Boolean> seen = new ArrayList<>();
        for (int i = 0; i < count(threads); i++) {
            tap(threads, i);
            Intent chat = shadowOf(inbox).getNextStartedActivity();
            boolean pending = PENDING.contains(status.get(chat.getStringExtra("booking_id")));
            assertEquals(!pending, chat.hasExtra("canChat"));
            seen.add(pending);
        }
        // Proves the loop met both a pending and a non-pending thread, so both outcomes of the
        // check were exercised.
        assertTrue(seen.contains(true) && seen.contains(false));
    }

    /**
     * Checks each history row's status icon, then checks that a reused row holder clears it. icons
     * is indexed by fare / 100 - 10, which equals the seeded status: " Fcfa 1400" gives 14 - 10 =
     * 4, ic_completed, and " Fcfa 1900" gives 9, the scheduled ride. A 0 entry means no drawable,
     * as for status 0; index 8 matches no seeded ride.
     */
    @Test
    public void historyStatusIcons() throws IOException {
        seedEveryStatus(signIn(ALINE));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rvHistory);
        waitUntil(() -> count(rv) == 9);
        int[] icons = {0, R.drawable.ic_accepted, R.drawable.ic_arrived, R.drawable.ic_running, R.drawable.ic_completed,
                R.drawable.ic_completed, R.drawable.ic_canceled, R.drawable.ic_canceled, 0, R.drawable.ic_schduled};
        // Indexes of the last row seen without and with an icon, used for the reuse check below.
        int none = -1, some = -1;
        for (int i = 0; i < 9; i++) {
            View row = row(rv, i);
            int fare = Integer.parseInt(text(row, R.id.tvFare).replace(" Fcfa ", ""));
            ImageView icon = row.findViewById(R.id.ivStatus);
            if (icons[fare / 100 - 10] == 0) {
                assertNull(icon.getDrawable());
                none = i;
            } else {
                assertEquals(icons[fare / 100 - 10], shadowOf(icon.getDrawable()).getCreatedFromResId());
                some = i;
            }
        }
        // a row holder reused for a ride without an icon drops the icon it showed
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        // Binding a row with an icon and then one without must leave the ImageView empty.
        rv.getAdapter().bindViewHolder(holder, some);
        rv.getAdapter().bindViewHolder(holder, none);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.ivStatus)).getDrawable());
    }

    /**
     * Today's rides in statuses 0 to 7 and a scheduled one, fare 1000 + 100 x status (1900 scheduled), each
     * with a driver's message where it has a driver; returns booking id -> status.
     */
    private Map<String, String> seedEveryStatus(String uid) throws IOException {
        Map<String, String> status = new HashMap<>();
        for (int s : new int[]{4, 5, 6, 1, 2, 3, 7, 0}) {
            String id = ride(uid, null, s);
            status.put(id, "" + s);
            // The status 0 ride is never accepted, so it has no driver to send a message.
            if (s > 0) Control.driverChat(id, "Status " + s);
        }
        // Passing 9 to trip only sets the fare, 1900. The ride is booked through schedule_ride and
        // recorded as status 0, so PENDING treats it as not pending.
        Map<String, String> p = trip(uid, null, 9);
        status.put(api().schedule_ride(p).execute().body().getResult().getBooking_id(), "0");
        return status;
    }

    /** A ride of today (or of date) that the stand-in's driver side brings to the status; fare 1000 + 100 x status. */
    private String ride(String uid, String date, int status) throws IOException {
        // Each status builds on the earlier steps. Any status above 0 is accepted first; 2 adds
        // arrival, 3 to 5 start the ride, 4 and 5 complete it and 5 also rates it. 6 is cancelled
        // by the rider and 7 by the driver, both after acceptance. For example, status 5 runs
        // accept, start, complete and a rating of 5.
        String id = api().bookingApi(trip(uid, date, status)).execute().body().getResult().getBooking_id();
        // Accepts the rider's latest booking, which is the one just made.
        if (status > 0) Control.accept(uid);
        if (status == 2) Control.arrive(id);
        if (status == 3 || status == 4 || status == 5) Control.start(id);
        if (status == 4 || status == 5) Control.complete(id);
        if (status == 5) api().doRating(map("booking_id", id, "rating", "5", "comment", "Fine")).execute();
        if (status == 6) api().cancelBooking(map("user_id", uid, "booking_id", id, "rgn", "Changed my mind", "type", "2")).execute();
        if (status == 7) Control.driverCancel(id);
        return id;
    }

    /**
     * Builds the booking parameters shared by ride and seedEveryStatus. status only sets the fare,
     * so 4 gives trip_fare 1400, and a null date books for today.
     */
    private static Map<String, String> trip(String uid, String date, int status) {
        Map<String, String> p = map("user_id", uid, "pick_location", "Kotto", "pick_lat", "" + LAT, "pick_long", "" + LNG,
                "drop_location", "Bepanda", "drop_lat", "4.056", "drop_long", "9.725", "trip_fare", "" + (1000 + 100 * status),
                "payment_mode", "Cash", "pickup_time", "23:30:00");
        p.put("booking_date", date == null ? Utils.getCurrentDate() : date);
        return p;
    }

    private ApiInterface api() {
        return ApiClient.getApiService(app);
    }

    /** The messages the stand-in holds between the rider and the driver of the rider's latest ride. */
    private List<ChatBean.ResultBean> held(String uid) throws IOException {
        // Uses the driver of the latest booking, so in a test with several rides it covers only
        // the last one.
        return api().getChats(map("user_id", uid, "driver_id", Control.lastBooking(uid).get("driver_id").getAsString()))
                .execute().body().getResult();
    }

    /**
     * Reads the latest booking, so it names the driver of the ride made most recently.
     */
    private static String driverName(String uid) {
        return Control.lastBooking(uid).get("driver_first_name").getAsString() + " " + Control.lastBooking(uid).get("driver_last_name").getAsString();
    }

    /**
     * True once the server has recorded a non-empty socket id for that rider.
     */
    private static boolean socketHeld() {
        return !Control.userByMobile(ALINE).get("socket_id").getAsString().isEmpty();
    }

    /**
     * Collects the map from the SupportMapFragment's callback. The one-slot array lets the lambda
     * store it; idle() must run the callback before the return, or null comes back.
     */
    private static GoogleMap googleMap(TripDetailsActivity trip) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) trip.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: it adds v itself when it matches, then walks every child of a ViewGroup,
     * so matches come in layout order.
     */
    private static <T> void find(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) into.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, into);
    }
}
