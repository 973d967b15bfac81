package app.bee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.bee.apis.ApiClient;
import app.bee.utils.Bee;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.server.Backend;
import stubs.server.Control;

/** Base of the app's tests: fresh backend state and prefs, a location fix in Douala, and looper helpers. */
@RunWith(BeeTestRunner.class)
public abstract class BeeTest {
    /** Seeded riders of the backend stand-in: an MTN number and another one. */
    protected static final String ALINE = "677123456", PAUL = "699123456";
    protected static final double LAT = 4.0511, LNG = 9.7679;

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
}
