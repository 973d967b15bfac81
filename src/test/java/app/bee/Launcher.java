/*
 * Runs as a program through main, not with the test suite. main fills in default backend, socket
 * and geocoding URLs as system properties and runs the one test method through JUnitCore. It
 * prints each failure's trace and exits with 0 on success or 1 otherwise. launch builds
 * SplashActivity from the package's launcher intent, then builds the activity the splash started
 * next. After a second for background work to land, it prints the visible text of that screen.
 */
package app.bee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bee.activities.SplashActivity;

/**
 * README command 3 (not a test): starts the Bee application and the manifest's launcher activity
 * under Robolectric against a running backend stand-in, and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // A value given with -D is kept; the default is used only when the property is unset.
        System.setProperty("bee.base_url", System.getProperty("bee.base_url", "http://127.0.0.1:8580/service/api/"));
        System.setProperty("bee.socket_url", System.getProperty("bee.socket_url", "http://127.0.0.1:8581/"));
        System.setProperty("bee.geocode_url", System.getProperty("bee.geocode_url", "http://127.0.0.1:8580/maps/api/geocode/json"));
        org.junit.runner.Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The package manager's launcher intent points at the manifest's launcher activity.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.bee");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // The first activity the splash started; its class name is loaded so that screen can be
        // built with the same intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // One second for network replies, then the main looper runs their callbacks so the printed
        // screen shows loaded data.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Launcher " + splash.getClass().getSimpleName() + " opened " + screen.getSimpleName() + ":");
        print(shown.getWindow().getDecorView(), "  ");
    }

    private static void print(View v, String indent) {
        // An invisible view is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass with text is printed, buttons and edit boxes included; the same
        // indent is passed down, so the output is a flat list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
