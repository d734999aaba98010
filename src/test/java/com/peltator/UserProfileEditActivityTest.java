/*
 * Exercises the profile edit screen and the main screen's fill-in prompt against the local API and
 * preferences. One test reaches the editor from the account tab and saves it. It then reads the
 * user back from the API to check what was stored. Another builds the editor straight from an
 * intent and checks phone validation. The third signs in on the login screen and dismisses the
 * prompt. It then checks the stored dismissal date and how the recency rule treats dates around
 * five days old.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.peltator.activities.MainActivity;
import com.peltator.activities.UserProfileEditActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.model.vos.UserVO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserProfileEditActivityTest {

    /** The Facebook stand-in's session is static: end it so that later tests start signed out. */
    @After
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    @Test
    public void userEditsNameAndPhoneFromAccountTabAndSaves() throws Exception {
        // Signs in, then taps the account tab's edit button and returns the activity it opens.
        Activity edit = AppDriver.openFromAccountTab(AppDriver.signIn(), R.id.editBtn);
        assertTrue(edit instanceof UserProfileEditActivity);

        ((EditText) edit.findViewById(R.id.userNameEdTv)).setText("Su Su");
        ((EditText) edit.findViewById(R.id.userPhNoEdTv)).setText("09451234567");
        // Saving must first show a dialog and keep the screen open; only the success message
        // closes both.
        edit.findViewById(R.id.saveBtn).performClick();
        // the saving dialog shows and the screen stays until the API answers
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        assertFalse(edit.isFinishing());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(edit).contains("Your details are saved.")));
        assertFalse(saving.isShowing());
        assertTrue(edit.isFinishing());

        // The API is read back to prove the save reached the server, not just the screen.
        JSONObject stored = new JSONObject(AppDriver.callApi("GET", "v2/user", null)).getJSONObject("data");
        assertEquals("Su Su", stored.getString("name"));
        assertEquals("09451234567", stored.getString("phone"));
        // no gender button was checked, so none is stored
        assertEquals("", stored.getString("gender"));
    }

    @Test
    public void phoneRulesAndAnInvalidPhoneBlocksSaving() {
        // Builds the editor from an intent carrying a user, with no sign-in, so validation can be
        // tested alone.
        UserVO user = new UserVO("su.su@example.com", "Su Su", "", "", "", "1", "female");
        UserProfileEditActivity edit = Robolectric.buildActivity(UserProfileEditActivity.class,
                UserProfileEditActivity.newIntent(RuntimeEnvironment.getApplication(), user)).setup().get();
        assertTrue(edit.isValidPhone("09451234567"));
        assertTrue(edit.isValidPhone("+95 9 451 234 567"));
        // Eight digits, letters mixed in, and empty input fail; a plus-prefixed number with spaces
        // passes.
        assertFalse(edit.isValidPhone("12345678"));
        assertFalse(edit.isValidPhone("0945abc1234"));
        assertFalse(edit.isValidPhone(""));

        EditText phone = edit.findViewById(R.id.userPhNoEdTv);
        phone.setText("0945abc1234");
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("Not a valid phone number", String.valueOf(phone.getError()));
        // A null latest dialog means saving never began, because the invalid phone stopped it
        // before any dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void fillInPromptShowsToUserWithoutDetailsUnlessDismissedInTheLastFiveDays() throws Exception {
        // a Facebook account new to the shop: its name and email, no birthday, phone or address
        Activity login = AppDriver.logInOnLoginScreen();
        // Clearing the last dismissal date before the main screen opens keeps the five-day rule
        // from suppressing the prompt.
        AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.LAST_DATE_OF_USER_FILLED_INFO, "");
        MainActivity main = (MainActivity) AppDriver.followNext(login);
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(prompt.getWindow().getDecorView()).contains("Please fill in your details"));
        prompt.findViewById(R.id.cancelBtn).performClick();
        assertFalse(prompt.isShowing());

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String today = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.LAST_DATE_OF_USER_FILLED_INFO);
        // Cancelling the prompt stores today's date as dd/MM/yyyy, which later checks read back.
        assertEquals(format.format(new Date()), today);
        assertTrue(main.isRecentlyUpdated(today));
        Calendar day = Calendar.getInstance();
        // Four days back still counts as recent.
        day.add(Calendar.DATE, -4);
        assertTrue(main.isRecentlyUpdated(format.format(day.getTime())));
        // One day more, five days back, no longer counts, which marks the window's edge.
        day.add(Calendar.DATE, -1);
        assertFalse(main.isRecentlyUpdated(format.format(day.getTime())));
        // An empty stored date, like the one set above, is not recent, which is why the prompt
        // appeared.
        assertFalse(main.isRecentlyUpdated(""));
    }
}
