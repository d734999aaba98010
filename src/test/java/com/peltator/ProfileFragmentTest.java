/*
 * Checks the account tab of the main screen and ErrorCallback. Logging out through the dialog
 * returns to the login screen and clears the stored user, while keeping the chosen language.
 * Choosing a language stores its code, changes the tab's texts at once and changes the location on
 * the home tab's gold price rows. ErrorCallback gives a value set before anyone observes to the
 * first observer only. Owner supplies a resumed lifecycle for that check.
 */
package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.facebook.AccessToken;
import com.peltator.activities.LoginActivity;
import com.peltator.activities.MainActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.AppPreferences.StringPreferenceKey;
import com.peltator.components.utils.ErrorCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public final TestRule freshSession = AppDriver.freshSessionEachTest();

    @Test
    public void signedInLogOutThroughDialogEndsOnLoginWithStoredUserCleared() {
        // Set before signing in so the test can check that logging out keeps it.
        AppPreferences.getInstance().setString(StringPreferenceKey.CURRENT_LANGUAGE, "zg");
        MainActivity main = AppDriver.signIn();
        assertTrue(AppPreferences.getInstance().getString(StringPreferenceKey.AUTH_TOKEN).startsWith("Bearer "));
        // Waits until the screen shows 24K before logging out.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("24K")));

        main.findViewById(R.id.account).performClick();
        // Lets the switch to the account tab finish before logOutBtn is looked up.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.logOutBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();

        assertTrue(AppDriver.idleUntil(main::isFinishing));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedClassName(main));
        assertNull(AccessToken.getCurrentAccessToken());
        for (StringPreferenceKey key : new StringPreferenceKey[]{StringPreferenceKey.AUTH_TOKEN, StringPreferenceKey.FB_USER_ID,
                StringPreferenceKey.USER_NAME, StringPreferenceKey.USER_EMAIL, StringPreferenceKey.USER_GENDER}) {
            // Each cleared key must read back as an empty string; the key's name labels a failed
            // assertion.
            assertEquals(key.name(), "", AppPreferences.getInstance().getString(key));
        }
        assertEquals("zg", AppPreferences.getInstance().getString(StringPreferenceKey.CURRENT_LANGUAGE));
    }

    @Test
    public void chosenLanguageIsStoredAndGoldPriceRowsShowItsLocation() {
        MainActivity main = AppDriver.startMain();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("Yangon")));

        // The account tab's label changes right away; the home tab's location text changes once
        // that tab is shown again.
        chooseLanguage(main, R.id.mmLanguageBtn);
        assertEquals("mm", AppPreferences.getInstance().getString(StringPreferenceKey.CURRENT_LANGUAGE));
        assertTrue(AppDriver.visibleTexts(main).contains("အကောင့်ဝင်ရန်"));
        main.findViewById(R.id.home).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("ရန်ကုန်")));

        chooseLanguage(main, R.id.mmzgLanguageBtn);
        assertEquals("zg", AppPreferences.getInstance().getString(StringPreferenceKey.CURRENT_LANGUAGE));
        assertTrue(AppDriver.visibleTexts(main).contains("အေကာင့္ဝင္ရန္"));
        main.findViewById(R.id.home).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("ရန္ကုန္")));
    }

    @Test
    public void errorCallbackDeliversAValueSetBeforeObservingOnce() {
        Owner owner = new Owner();
        ErrorCallback<String> error = new ErrorCallback<>();
        error.setValue("offline");
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // The first observer receives the pending value; the second, added after it was delivered,
        // receives nothing.
        error.observe(owner, first::add);
        error.observe(owner, second::add);
        assertEquals(Collections.singletonList("offline"), first);
        assertEquals(Collections.emptyList(), second);
    }

    private static void chooseLanguage(MainActivity main, int button) {
        main.findViewById(R.id.account).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.languageBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static final class Owner implements LifecycleOwner {
        /**
         * Handling ON_RESUME moves the registry through created and started to resumed, so
         * observers added later are active at once.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
