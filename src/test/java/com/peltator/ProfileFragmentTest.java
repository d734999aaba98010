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
import com.facebook.Profile;
import com.peltator.activities.LoginActivity;
import com.peltator.activities.MainActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.AppPreferences.PreferenceKey2;
import com.peltator.components.utils.ErrorCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Before
    public void signedOutWithFreshPreferences() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        dropPreferences();
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    /** Leaves no session and no preferences of this test to the next one (both are static). */
    @After
    public void signOutAndDropPreferences() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        dropPreferences();
    }

    private static void dropPreferences() throws Exception {
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void signedInLogOutThroughDialogEndsOnLoginWithStoredUserCleared() {
        AppPreferences.getInstance().setString(PreferenceKey2.CURRENT_LANGUAGE, "zg");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(AppDriver.idleUntil(login::isFinishing));
        MainActivity main = (MainActivity) AppDriver.followNext(login);
        assertTrue(AppPreferences.getInstance().getString(PreferenceKey2.AUTH_TOKEN).startsWith("Bearer "));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("24K")));

        main.findViewById(R.id.account).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.logOutBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();

        assertTrue(AppDriver.idleUntil(main::isFinishing));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(AccessToken.getCurrentAccessToken());
        for (PreferenceKey2 key : new PreferenceKey2[]{PreferenceKey2.AUTH_TOKEN, PreferenceKey2.FB_USER_ID,
                PreferenceKey2.USER_NAME, PreferenceKey2.USER_EMAIL, PreferenceKey2.USER_GENDER}) {
            assertEquals(key.name(), "", AppPreferences.getInstance().getString(key));
        }
        assertEquals("zg", AppPreferences.getInstance().getString(PreferenceKey2.CURRENT_LANGUAGE));
    }

    @Test
    public void chosenLanguageIsStoredAndGoldPriceRowsShowItsLocation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("Yangon")));

        chooseLanguage(main, R.id.mmLanguageBtn);
        assertEquals("mm", AppPreferences.getInstance().getString(PreferenceKey2.CURRENT_LANGUAGE));
        assertTrue(AppDriver.visibleTexts(main).contains("အကောင့်ဝင်ရန်"));
        main.findViewById(R.id.home).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("ရန်ကုန်")));

        chooseLanguage(main, R.id.mmzgLanguageBtn);
        assertEquals("zg", AppPreferences.getInstance().getString(PreferenceKey2.CURRENT_LANGUAGE));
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
