/*
 * Tests where the splash screen routes. The helper starts the splash, checks its version label,
 * advances the main looper's clock by two seconds, and returns the class of the activity it
 * started next. One run per stored state shows a fresh install going to login and a user who
 * skipped login going to the main screen.
 */
package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.peltator.activities.LoginActivity;
import com.peltator.activities.MainActivity;
import com.peltator.activities.SplashActivity;
import com.peltator.components.utils.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static String routeAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppDriver.visibleTexts(splash).contains("V 2.0.1"));
        // Advancing the looper clock runs delayed posts due within 2000 ms; by then the splash is
        // expected to have routed and be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return AppDriver.nextStartedClassName(splash);
    }

    @Test
    public void newUserGoesToLoginAndUserWhoSkippedGoesToMain() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());

        // With this preference unset the first run went to login; setting it is all that changes
        // the second run's destination.
        AppPreferences.getInstance().setBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE, true);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }
}
