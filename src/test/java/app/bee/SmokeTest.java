package app.bee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import app.bee.activities.AuthActivity;
import app.bee.activities.SplashActivity;

@RunWith(BeeTestRunner.class)
public class SmokeTest {
    @Test
    public void splashOpensAuth() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
