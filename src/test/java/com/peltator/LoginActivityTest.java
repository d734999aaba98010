/*
 * Checks the login screen: a sign-in that succeeds stores the session and moves to the main
 * screen, while a missing network or a failed or cancelled sign-in shows a snackbar. It also
 * checks how BaseModel.handleError maps each error to a message resource and a type. tapLogin
 * clicks, runs one second of looper time and returns the snackbar texts. assertError reaches the
 * private handleError by reflection.
 */
package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.LocalAccount;
import com.facebook.login.LoginManager;
import com.peltator.activities.LoginActivity;
import com.peltator.activities.MainActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.BaseModel;
import com.peltator.model.vos.ErrorVO;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestRule freshSession = AppDriver.freshSessionEachTest();

    @Test
    public void tapLoginEndsOnMainWithBearerTokenStored() {
        Activity login = AppDriver.logInOnLoginScreen();
        assertEquals(MainActivity.class.getName(), AppDriver.nextStartedClassName(login));
        // The token must be "Bearer " followed by one or more word characters.
        assertTrue(AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.AUTH_TOKEN).matches("Bearer \\w+"));
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.PreferenceKey.LOGIN_STATUS));
        assertEquals(LocalAccount.EMAIL, AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.USER_EMAIL));
    }

    @Test
    public void noConnectionFailedAndCancelledSignInShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The active network is kept so it can be put back after the no-connection tap, letting
        // the later taps reach the sign-in itself.
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Collections.singletonList("No internet connection."), tapLogin(login));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Makes the next sign-in fail with a FacebookException, which the screen reports as a
        // failed login.
        LoginManager.getInstance().setNextLogInFailure(new FacebookException("no app"));
        assertEquals(Collections.singletonList("Login failed."), tapLogin(login));

        // a session left from an earlier sign-in is signed out when the next one is cancelled
        AccessToken.setCurrentAccessToken(new AccessToken("left", LocalAccount.ID, Collections.singleton("email")));
        LoginManager.getInstance().setNextLogInFailure(new FacebookOperationCanceledException("back"));
        assertEquals(Collections.singletonList("Login cancelled."), tapLogin(login));
        assertNull(AccessToken.getCurrentAccessToken());
        // A cancelled sign-in leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void handleErrorGivesMessageAndType() throws Exception {
        // 401, 403 and 301 become dialogs and 500 a plain error. Timeouts and refused connections
        // are network errors. A 404 and any other exception fall back to the default message
        // passed to handleError.
        assertError(AppDriver.httpError(401), R.string.error_msg_session_expired, ErrorVO.TYPE.DIALOG);
        assertError(AppDriver.httpError(403), R.string.error_msg_payment_overdue, ErrorVO.TYPE.DIALOG);
        assertError(AppDriver.httpError(301), R.string.error_msg_moved_permenantly, ErrorVO.TYPE.DIALOG);
        assertError(AppDriver.httpError(500), R.string.network_error_500, ErrorVO.TYPE.ERROR);
        assertError(AppDriver.httpError(404), R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR);
        assertError(new SocketTimeoutException(), R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK);
        assertError(new ConnectException(), R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK);
        assertError(new IllegalStateException(), R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR);
    }

    /** Taps the login button and returns the texts of the snackbars then shown. */
    private static List<String> tapLogin(LoginActivity login) {
        login.findViewById(R.id.loginBtn).performClick();
        // One second of main looper time lets the sign-in result arrive and the snackbar appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        return AppDriver.snackbarTexts(login);
    }

    private static void assertError(Throwable error, int message, ErrorVO.TYPE type) throws Exception {
        // The parameter types must match exactly; int.class stands for the primitive int
        // parameter.
        Method handleError = BaseModel.class.getDeclaredMethod("handleError", ErrorCallback.class, Throwable.class, int.class);
        handleError.setAccessible(true);
        ErrorCallback<ErrorVO> callback = new ErrorCallback<>();
        // The third argument is the default message, so cases that fall through return
        // error_snackbar_login_failed.
        handleError.invoke(new BaseModel(), callback, error, R.string.error_snackbar_login_failed);
        assertEquals(message, callback.getValue().getErrorMsg());
        assertEquals(type, callback.getValue().getErrorType());
    }
}
