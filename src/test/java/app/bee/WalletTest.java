package app.bee;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bee.activities.AddBalanceActivity;
import app.bee.activities.HelpActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.InviteFriendsActivity;
import app.bee.activities.MyWalletActivity;
import app.bee.activities.NotificationActivity;
import app.bee.activities.PaymentActivity;
import app.bee.activities.PaymentAsActivity;
import app.bee.activities.PromotionsActivity;
import app.bee.utils.Constants;
import app.bee.utils.Utils;
import stubs.server.Backend;
import stubs.server.Control;

public class WalletTest extends BeeTest {

    @Test
    public void wallet() {
        // Two recharges on top of ALINE's starting 5000 (seen untouched in noConnectivity) give
        // 5000 + 1000 + 500 = 6500. The list puts the newest entry first, so 500 comes before
        // 1000.
        Control.recharge("1", 1000);
        Control.recharge("1", 500);
        signIn(ALINE);
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView list = w.findViewById(R.id.rvPayment);
        // Waiting for the adapter here stands for waiting on the wallet reply; reading rows
        // earlier would find an empty list.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("Cash 6500", text(w, R.id.tvWalletAmount));
        assertEquals(asList("Cash 500", "Cash 1000"), column(list, R.id.tvAmount));

        click(w, R.id.btnAddMoney);
        // The started intent is kept so that the add-balance result can be handed back to this
        // wallet screen at the end of the test.
        IntentForResult i = shadowOf(w).getNextStartedActivityForResult();
        AddBalanceActivity add = Robolectric.buildActivity(AddBalanceActivity.class, i.intent).setup().get();
        // An empty amount is rejected first. Once an amount is typed, a missing payment method
        // gets its own, separate message.
        click(add, R.id.btnProcessPayment);
        assertEquals(add.getString(R.string.error_amount), snack(add));
        type(add, R.id.etAmount, "2000");
        click(add, R.id.btnProcessPayment);
        assertEquals(add.getString(R.string.select_payment_method), snack(add));
        // the chosen method, not the number, picks the channel
        click(add, R.id.llSelectPayment);
        // Position 0 leads to the web payment page. Position 1, picked below, is MTN Mobile Money,
        // which confirms through a bottom-sheet dialog instead.
        tap(add.findViewById(R.id.rvType), 0);
        click(add, R.id.btnProcessPayment);
        waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        assertEquals(PaymentAsActivity.class.getName(), shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(add, R.id.llSelectPayment);
        tap(add.findViewById(R.id.rvType), 1);
        // The failed request must leave the chosen method in place, so the retry below needs no
        // reselection.
        Backend.breakPath("User_api/payment_request");
        click(add, R.id.btnProcessPayment);
        waitUntil(() -> HTTP_500.equals(snack(add)));
        Backend.breakPath(null);
        assertEquals("MTN Mobile Money", text(add, R.id.etPaymentMethod));
        click(add, R.id.btnProcessPayment);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog mtn = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) mtn.findViewById(R.id.tvContent)).getText().toString().contains(ALINE));

        // The first confirm happens while the gateway still reports unpaid. The app only says the
        // payment is pending, keeps the dialog and the screen open, and credits nothing.
        mtn.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Payment pending: confirm it on your phone", ShadowToast.getTextOfLatestToast());
        assertTrue(mtn.isShowing());
        assertFalse(add.isFinishing());
        assertEquals("6500", wallet(ALINE));

        // The gateway now reports paid, but recording the success fails. The balance stays at
        // 6500, so crediting waits on the payment_success call and not on the gateway alone.
        Backend.setPaid(true);
        Backend.breakPath("User_api/payment_success");
        mtn.findViewById(R.id.btnLogin).performClick();
        settle();
        assertEquals(HTTP_500, snack(add));
        assertFalse(add.isFinishing());
        assertEquals("6500", wallet(ALINE));
        Backend.breakPath(null);
        // With the path working again, the same confirm closes the screen and the balance becomes
        // 6500 + 2000 = 8500.
        mtn.findViewById(R.id.btnLogin).performClick();
        waitUntil(add::isFinishing);
        assertEquals("8500", wallet(ALINE));
        // Delivering the result makes the wallet screen reload: three rows, with the new 2000
        // entry first and paid by MTN Mobile Money.
        shadowOf(w).receiveResult(i.intent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Cash 8500", text(w, R.id.tvWalletAmount));
        assertEquals(asList("Cash 2000", "Cash 500", "Cash 1000"), column(list, R.id.tvAmount));
        assertEquals("MTN Mobile Money", column(list, R.id.tvMethod).get(0));
    }

    @Test
    public void balanceAfterAWalletRide() throws IOException {
        String uid = signIn(ALINE);
        // A 950 fare paid from the wallet is deducted once the ride completes: 5000 - 950 = 4050.
        // The home screen must show the same figure as the wallet screen.
        bookToAkwa(uid, "trip_fare", "950", "payment_mode", "Wallet");
        String id = Control.accept(uid);
        assertTrue(Control.start(id) && Control.complete(id));
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitUntil(() -> text(w, R.id.tvWalletAmount).equals("Cash 4050"));
        assertEquals("Cash 4050", text(home(), R.id.tvWalletAmount));
    }

    @Test
    public void paymentPageStaysUnpaid() {
        signIn(PAUL);
        AddBalanceActivity add = Robolectric.buildActivity(AddBalanceActivity.class).setup().get();
        type(add, R.id.etAmount, "1000");
        click(add, R.id.llSelectPayment);
        tap(add.findViewById(R.id.rvType), 0);
        click(add, R.id.btnProcessPayment);
        waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        IntentForResult i = shadowOf(add).getNextStartedActivityForResult();
        // The web payment page is built from the very intent that the add-balance screen started.
        PaymentAsActivity page = Robolectric.buildActivity(PaymentAsActivity.class, i.intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must point at the local stub server on the test HTTP port, under a path that
        // begins with PAY.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + BeeTestRunner.HTTP_PORT + "/pay/PAY"));
        // The shadow WebView loads nothing, so the page-finished callback is fired by hand. A
        // finished page on its own must not close the payment page.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(page.isFinishing());
        // Backing out without paying returns a result that the add-balance screen must not treat
        // as success: it stays open and PAUL's 1500 is unchanged.
        page.onBackPressed();
        shadowOf(add).receiveResult(i.intent, shadowOf(page).getResultCode(), null);
        idle();
        assertFalse(add.isFinishing());
        assertEquals("1500", wallet(PAUL));
    }

    @Test
    public void promotions() {
        signIn(ALINE);
        PromotionsActivity p = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        RecyclerView list = p.findViewById(R.id.rvPromo);
        waitUntil(() -> list.getAdapter() != null);
        // Codes come in backend order. A percentage discount is shown with its sign and a flat one
        // as a bare number.
        assertEquals(asList("BEE10", "FLAT200"), column(list, R.id.tvCode));
        assertEquals(asList("10%", "200"), column(list, R.id.tvDiscount));
    }

    @Test
    public void inviteFriends() {
        signIn(ALINE);
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        idle();
        // The invite code appears only after the pending work is run by idle().
        assertEquals("ALINE1", text(a, R.id.tvCode));
        click(a, R.id.clContact);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        // The body must be the invite text, then the code, then a link line ending in a word
        // token. The dots and the question mark are escaped because matches() takes a regular
        // expression.
        assertTrue(body, body.matches(a.getString(R.string.invite_friends_content) + "ALINE1\nURL:https://links\\.example\\?/\\w+"));
        click(a, R.id.clTwitter);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals(body, share.getStringExtra(Intent.EXTRA_TEXT));
        // With checkActivities(true), Robolectric fails startActivity when no installed app
        // resolves the intent. The screen turns that failure into the app_not snackbar, for SMS
        // and WhatsApp alike.
        shadowOf(app).checkActivities(true);
        click(a, R.id.clContact);
        assertEquals(a.getString(R.string.app_not), snack(a));
        click(a, R.id.clWhatsapp);
        assertEquals(a.getString(R.string.app_not), snack(a));
    }

    @Test
    public void helpAnswersExpand() {
        // No sign-in is needed. The help list is built from local content, so its ten entries can
        // be read without waiting.
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = h.findViewById(R.id.rvHelp);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Qu'est-ce que Bee?", column(list, R.id.tvQuestion).get(0));
        assertTrue(column(list, R.id.tvAnswer).get(6).startsWith("À la fin de leur formation"));
        assertTrue(column(list, R.id.tvAnswer).get(7).startsWith("Le crédit Bee vous permet"));
        assertTrue(column(list, R.id.tvAnswer).get(8).startsWith("Vous pouvez recharger votre crédit Bee"));
        // All answers start closed. Tapping a row opens it. Tapping another row closes the first:
        // openAnswer reports the first visible answer, so getting 2 means row 1 is closed. Tapping
        // the open row again closes it.
        assertEquals(-1, openAnswer(list));
        list.getChildAt(1).performClick();
        assertEquals(1, openAnswer(list));
        list.getChildAt(2).performClick();
        assertEquals(2, openAnswer(list));
        list.getChildAt(2).performClick();
        assertEquals(-1, openAnswer(list));
    }

    @Test
    public void notifications() {
        String uid = signIn(ALINE);
        Control.adminNotify(uid, "Welcome", "Your first ride is on us");
        Control.adminNotify(uid, "Road closed", "Avoid Akwa this morning");
        // The notice sent to user "2" must not appear in ALINE's list, which shows the newest
        // entry first.
        Control.adminNotify("2", "Hello Paul", "For Paul only");
        NotificationActivity n = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = n.findViewById(R.id.rvNotification);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(asList("Road closed", "Welcome"), column(list, R.id.tvTitle));
        assertEquals("Avoid Akwa this morning", column(list, R.id.tvMessage).get(0));
    }

    @Test
    public void push() throws IOException {
        String uid = signIn(ALINE);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The home screen registers its socket with the backend. Waiting for socket_id makes sure
        // the later pushes can reach this app.
        waitUntil(() -> Control.userByMobile(ALINE).has("socket_id"));
        assertEquals(Constants.DEVICE_TYPE, Control.userByMobile(ALINE).get("user_device_type").getAsString());
        List<String> got = new ArrayList<>();
        IntentFilter f = new IntentFilter();
        // The receiver records each ride-event broadcast in the order it arrives, so both the
        // events and their order are checked.
        for (String a : asList(Constants.NOTFOUND, Constants.RIDE_ACCEPTED, Constants.DRIVER_CHAT_RIDE, Constants.DRIVER_ARRIVED,
                Constants.DRIVER_START_RIDE, Constants.DRIVER_RIDE_COMPLETE, Constants.DRIVER_CANCEL_RIDE)) f.addAction(a);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, f);

        assertEquals("success", bookToAkwa(uid));
        Control.noDriver(uid);
        pushed(got, 1, "No driver accepted your ride request");
        assertEquals("success", bookToAkwa(uid));
        String id = Control.accept(uid);
        pushed(got, 2, "accepted your ride request");
        Control.driverChat(id, "On my way");
        pushed(got, 3, "New message from");
        Control.arrive(id);
        pushed(got, 4, "has arrived at your pick-up");
        Control.start(id);
        pushed(got, 5, "Your ride has started");
        Control.complete(id);
        pushed(got, 6, "Your ride is complete");
        assertEquals("success", bookToAkwa(uid));
        // Accepting and then cancelling gives two broadcasts, RIDE_ACCEPTED and then
        // DRIVER_CANCEL_RIDE, which is why the count jumps from 6 to 8.
        Control.driverCancel(Control.accept(uid));
        pushed(got, 8, "cancelled your ride");
        assertEquals(asList(Constants.NOTFOUND, Constants.RIDE_ACCEPTED, Constants.DRIVER_CHAT_RIDE, Constants.DRIVER_ARRIVED,
                Constants.DRIVER_START_RIDE, Constants.DRIVER_RIDE_COMPLETE, Constants.RIDE_ACCEPTED, Constants.DRIVER_CANCEL_RIDE), got);

        Control.recharge(uid, 700);
        // The recharge push must update the locally stored user's balance (5000 + 700 = 5700) and
        // also post a notification.
        waitUntil(() -> "5700".equals(Utils.getUserInfo().getUser_wallet_amount()) && shown().equals("700 Fcfa added to your wallet"));
        Control.adminNotify(uid, "Road closed", "Avoid Akwa this morning");
        waitUntil(() -> shown().equals("Avoid Akwa this morning"));
        Notification n = notification();
        assertEquals("Road closed", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the notification opens the notification list, which holds only the one notice
        // sent in this test.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView rv = notifications.findViewById(R.id.rvNotification);
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(asList("Road closed"), column(rv, R.id.tvTitle));
    }

    @Test
    public void paymentScreen() {
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // Only direct TextView children of the content view's first child are collected, in layout
        // order; other views are skipped.
        ViewGroup g = (ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
        for (int k = 0; k < g.getChildCount(); k++)
            if (g.getChildAt(k) instanceof TextView) texts.add(((TextView) g.getChildAt(k)).getText().toString());
        assertEquals(asList("Cash", "Wallet", p.getString(R.string.payment_info)), texts);
    }

    @Test
    public void noConnectivity() {
        signIn(ALINE);
        // Removing the active network info makes the app see no connection at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String none = app.getString(R.string.no_internet_connection);
        // Each listing screen must report that there is no internet instead of loading.
        for (Class<? extends Activity> c : asList(MyWalletActivity.class, PromotionsActivity.class, NotificationActivity.class)) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            waitUntil(() -> none.equals(snack(a)));
        }
        AddBalanceActivity add = Robolectric.buildActivity(AddBalanceActivity.class).setup().get();
        type(add, R.id.etAmount, "1000");
        click(add, R.id.llSelectPayment);
        tap(add.findViewById(R.id.rvType), 1);
        click(add, R.id.btnProcessPayment);
        waitUntil(() -> none.equals(snack(add)));
        // A payment attempt while offline must leave the backend balance at 5000.
        assertEquals("5000", wallet(ALINE));
    }

    private void pushed(List<String> got, int count, String text) {
        // Each ride step checks the broadcast count and the system notification text together, so
        // both must have arrived.
        waitUntil(() -> got.size() == count && shown().contains(text));
    }

    private Notification notification() {
        // Returns null when nothing has been posted under this id. A later post under the same id
        // replaces the earlier one, so only the latest is seen.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
    }

    private String shown() {
        Notification n = notification();
        // Gives an empty string when nothing is posted, so the waits compare text instead of
        // failing on null. The concatenation turns a missing text into "null".
        return n == null ? "" : "" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private static String wallet(String mobile) {
        // Reads the balance from the backend record, independent of anything the screens show.
        return Control.userByMobile(mobile).get("user_wallet_amount").getAsString();
    }

    /** The texts the laid-out rows show in the view with this id. */
    private static List<String> column(RecyclerView rv, int id) {
        // Forces a layout pass so that the adapter's rows are attached as children before they are
        // read.
        layout(rv);
        List<String> l = new ArrayList<>();
        for (int k = 0; k < rv.getChildCount(); k++) l.add(((TextView) rv.getChildAt(k).findViewById(id)).getText().toString());
        return l;
    }

    private static int openAnswer(RecyclerView rv) {
        layout(rv);
        for (int k = 0; k < rv.getChildCount(); k++)
            if (rv.getChildAt(k).findViewById(R.id.tvAnswer).getVisibility() == View.VISIBLE) return rv.getChildAdapterPosition(rv.getChildAt(k));
        return -1;
    }
}
