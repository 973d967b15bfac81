package app.bee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.bee.activities.HomeActivity;
import app.bee.activities.SaveHomeAddressActivity;
import app.bee.activities.SplashActivity;
import app.bee.apis.ApiClient;
import app.bee.utils.Bee;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import iam.thevoid.mediapicker.rxmediapicker.PickerActivity;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.server.Backend;
import stubs.server.Control;

/**
 * Base of the app's tests: fresh backend state and prefs, a location fix in Douala, looper helpers, and the
 * steps on screens that several test classes take.
 */
@RunWith(BeeTestRunner.class)
public abstract class BeeTest {
    /** Seeded riders of the backend stand-in: an MTN number and another one. */
    protected static final String ALINE = "677123456", PAUL = "699123456";
    protected static final double LAT = 4.0511, LNG = 9.7679;
    /** The message a failed call shows when the backend answers HTTP 500. */
    protected static final String HTTP_500 = "HTTP 500 Internal Server Error";

    /**
     * facebook-core's install ping waits for Google's advertising-id service, which never answers on this host:
     * those waits go to a pool of their own, so AsyncTask's pool stays free for the app's own tasks.
     */
    private static final ExecutorService FACEBOOK_TASKS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "facebook-tasks");
        t.setDaemon(true);
        return t;
    });

    protected Application app;

    @Before
    public void resetWorld() {
        Backend.reset(BeeTestRunner.HTTP_PORT);
        FacebookSdk.setExecutor(FACEBOOK_TASKS);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS);
        setLocation(LAT, LNG);
        Bee.showNotification = Bee.showChatNotification = true;
        idle();
    }

    /**
     * Lets the API answers still on the way land in this test and closes this app's socket. The broadcast manager
     * is one per JVM: the next test gets a fresh one, without the receivers of this test's screens.
     */
    @After
    public void settleAndCloseSocket() {
        settle();
        ((Bee) app).disconnectSocket();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    protected void setLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    /** Signs the rider with this mobile in the way the app stores a session; returns the user id. */
    protected String signIn(String mobile) {
        JsonObject user = Control.userByMobile(mobile);
        PrefManager.putString(Constants.USERINFO, "{\"status\":\"success\",\"message\":\"\",\"result\":[" + user + "]}");
        PrefManager.putBoolean(Constants.LOGINSESSION, true);
        return user.get("user_id").getAsString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by ms, running what falls due (timers, delayed posts). */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (Retrofit, socket and broadcast callbacks arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no API call is on its way and its answer has been handled. */
    protected static void settle() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(ApiClient.class, "retrofit");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        idle();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view's text, or "" while the view is not there yet (so waitUntil keeps trying). */
    protected static String text(Activity activity, int id) {
        TextView v = activity.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The text of the newest snackbar (Utils adds them to the content view), or null when none shows. */
    protected static String snack(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView t = content.getChildAt(content.getChildCount() - 1).findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Waits until the screen has started an activity, which must be of this type; returns its intent. */
    protected static Intent started(Activity from, Class<?> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen of this type that the given screen has started. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Clicks the view and builds the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /** Hands the finished screen's result to the screen that started it. */
    protected static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The splash screen of a signed-in rider, and the Home screen it starts. */
    protected static HomeActivity home() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
    }

    /** The fragment Home shows in its container. */
    protected static Fragment fragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out on a screen tall enough for every row a test reaches. */
    protected static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
    }

    protected static View row(RecyclerView rv, int pos) {
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static int taps;

    /**
     * A finger tap on a list row (RecyclerTouchListener reads touches); taps lie 1 s apart, so two taps on one row
     * are never a double tap.
     */
    protected static void tap(RecyclerView rv, int pos) {
        View r = row(rv, pos);
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis() + 1000 * ++taps;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on a row of Home's drawer: Home closes the drawer and starts the row's screen 200 ms later, which this lets pass. */
    protected static void tapNav(HomeActivity home, int pos) {
        tap(home.findViewById(R.id.rlNav), pos);
        idleFor(300);
    }

    /** Ride later: the date then the time picker, answered with the given day and time. */
    protected static void rideLater(HomeActivity home, Calendar day, int hour, int minute) {
        click(home, R.id.llRideBox);
        tap(home.findViewById(R.id.rvType), 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the place search from the view, types the text and picks the first place found. */
    protected static void search(Activity from, int id, String text) {
        AutocompleteActivity places = open(from, id, AutocompleteActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(text);
        ListView found = (ListView) root.getChildAt(1);
        waitUntil(() -> found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        back(from, places);
    }

    /** Saves the address from the view that opens the save screen: type 0 Home, else that row of the type list. */
    protected static void saveAddress(Activity from, int id, int type) {
        SaveHomeAddressActivity save = open(from, id, SaveHomeAddressActivity.class);
        idle();
        if (type > 0) {
            click(save, R.id.tvAddressType);
            tap(save.findViewById(R.id.rvType), type);
        }
        click(save, R.id.btnSave);
        waitUntil(save::isFinishing);
        back(from, save);
    }

    /** A photo file with these bytes, chosen from the image picker the screen's ivSelectImage opens; returns it. */
    protected File pickPhoto(Activity screen, byte[] content) throws IOException {
        File photo = new File(app.getCacheDir(), "me.png");
        Files.write(photo.toPath(), content);
        click(screen, R.id.ivSelectImage);
        PickerActivity picker = next(screen, PickerActivity.class);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        return photo;
    }

    protected static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Books a ride from the rider's fix to Akwa, with these further fields, through the app's API, as DropOffFragment
     * does; returns the answer's status.
     */
    protected String bookToAkwa(String uid, String... more) throws IOException {
        Map<String, String> p = map("user_id", uid, "pick_lat", "" + LAT, "pick_long", "" + LNG, "drop_lat", "4.0483", "drop_long", "9.6953");
        p.putAll(map(more));
        return ApiClient.getApiService(app).bookingApi(p).execute().body().getStatus();
    }
}
