package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
    public void tapLoginEndsOnMainWithBearerTokenStored() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginBtn).performClick();

        assertTrue(AppDriver.idleUntil(login::isFinishing));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance().getString(AppPreferences.PreferenceKey2.AUTH_TOKEN).matches("Bearer \\w+"));
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.PreferenceKey.LOGIN_STATUS));
        assertEquals(LocalAccount.EMAIL, AppPreferences.getInstance().getString(AppPreferences.PreferenceKey2.USER_EMAIL));
    }

    @Test
    public void noConnectionFailedAndCancelledSignInShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Collections.singletonList("No internet connection."), tapLogin(login));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        LoginManager.getInstance().setNextLogInFailure(new FacebookException("no app"));
        assertEquals(Collections.singletonList("Login failed."), tapLogin(login));

        // a session left from an earlier sign-in is signed out when the next one is cancelled
        AccessToken.setCurrentAccessToken(new AccessToken("left", LocalAccount.ID, Collections.singleton("email")));
        LoginManager.getInstance().setNextLogInFailure(new FacebookOperationCanceledException("back"));
        assertEquals(Collections.singletonList("Login cancelled."), tapLogin(login));
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void handleErrorGivesMessageAndType() throws Exception {
        assertError(httpError(401), R.string.error_msg_session_expired, ErrorVO.TYPE.DIALOG);
        assertError(httpError(403), R.string.error_msg_payment_overdue, ErrorVO.TYPE.DIALOG);
        assertError(httpError(301), R.string.error_msg_moved_permenantly, ErrorVO.TYPE.DIALOG);
        assertError(httpError(500), R.string.network_error_500, ErrorVO.TYPE.ERROR);
        assertError(httpError(404), R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR);
        assertError(new SocketTimeoutException(), R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK);
        assertError(new ConnectException(), R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK);
        assertError(new IllegalStateException(), R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR);
    }

    /** Taps the login button and returns the texts of the snackbars then shown. */
    private static List<String> tapLogin(LoginActivity login) {
        login.findViewById(R.id.loginBtn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<String> texts = new ArrayList<>();
        collectSnackbars(login.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectSnackbars(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static HttpException httpError(int code) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("HTTP " + code)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        return new HttpException(Response.error(ResponseBody.create(null, ""), raw));
    }

    private static void assertError(Throwable error, int message, ErrorVO.TYPE type) throws Exception {
        Method handleError = BaseModel.class.getDeclaredMethod("handleError", ErrorCallback.class, Throwable.class, int.class);
        handleError.setAccessible(true);
        ErrorCallback<ErrorVO> callback = new ErrorCallback<>();
        handleError.invoke(new BaseModel(), callback, error, R.string.error_snackbar_login_failed);
        assertEquals(message, callback.getValue().getErrorMsg());
        assertEquals(type, callback.getValue().getErrorType());
    }
}
