package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.peltator.activities.LoginActivity;
import com.peltator.activities.MainActivity;
import com.peltator.components.utils.AppPreferences;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app in Robolectric as a user would: starts screens, lets time pass, reads what shows. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper (and the real io threads behind it) until the condition holds, at most ~20 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 200 rounds, each of 100 ms looper time plus 100 ms real sleep, so about 20 s at most.
        // The idle advances the paused main looper. The sleep gives real background threads time
        // to post their results.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked only after an idle, so even a condition that is already true costs one 100
            // ms idle.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up at once.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    public static Activity followNext(Activity from) {
        // getNextStartedActivity removes the intent from the list, so each call sees the next
        // started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Gives null when nothing was started, or when the intent has no component.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed on so the new activity reads the same extras. setup
            // runs create, start and resume.
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class name of the activity that {@code from} started last (taken off its list, as followNext does). */
    public static String nextStartedClassName(Activity from) {
        // Throws NullPointerException when nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the account tab of the main screen, then {@code button} on it, and starts the screen that opens. */
    public static Activity openFromAccountTab(Activity main, int button) {
        // The tab is tapped first, and only then is the button looked up and tapped.
        main.findViewById(R.id.account).performClick();
        main.findViewById(button).performClick();
        return followNext(main);
    }

    /**
     * Signed out with fresh preferences: the Facebook stand-in's session and AppPreferences are static
     * and outlive a Robolectric test, so end the one and rebind the other to this test's application.
     */
    public static void resetSession() {
        // The old instance is cleared first, then init binds AppPreferences to this test's
        // application.
        dropSession();
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    /** For a test class's {@code @Rule}: each test starts with a reset session and leaves no session and no preferences to the next one. */
    public static TestRule freshSessionEachTest() {
        return new ExternalResource() {
            @Override
            protected void before() {
                resetSession();
            }

            @Override
            protected void after() {
                // Leaves no instance behind, so the next test must init again.
                dropSession();
            }
        };
    }

    private static void dropSession() {
        LoginManager.getInstance().logOut();
        try {
            // Reflection on the private static field "instance". Renaming that field makes every
            // test using this fail with IllegalStateException.
            Field instance = AppPreferences.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signed out, as LoginModel.logout leaves the app: stored values reset, Facebook token gone. */
    public static void signOut() {
        // Resets the stored values but keeps the instance, unlike dropSession.
        AppPreferences.getInstance().putDefaults();
        LoginManager.getInstance().logOut();
    }

    /** For a test class's {@code @Rule}: each test starts, and leaves the next one, a signed-out app (static sign-in state outlives a test). */
    public static TestRule signedOutEachTest() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Run both before and after, so the order of tests does not matter.
                signOut();
            }

            @Override
            protected void after() {
                signOut();
            }
        };
    }

    /** Taps Log in on a new login screen (Facebook stand-in, then v1/auth/login), waits until it finishes; returns it. */
    public static Activity logInOnLoginScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginBtn).performClick();
        // Finishing is taken as the sign that the login flow completed. The test fails after about
        // 20 s otherwise.
        assertTrue(idleUntil(login::isFinishing));
        return login;
    }

    /** Signs in through the login screen; returns the main screen it opens. */
    public static MainActivity signIn() {
        // The cast assumes login starts MainActivity. It gives null when nothing was started.
        return (MainActivity) followNext(logInOnLoginScreen());
    }

    /** Scrolls the home feed to the item's card, taps it and waits for its details. */
    public static Activity openFromHome(Activity main, String name) {
        RecyclerView feed = main.findViewById(R.id.mainRv);
        assertTrue(idleUntil(() -> {
            // Scrolls half the feed height each round until the card is laid out, e.g. a 1000 px
            // feed moves 500 px per try.
            if (cardOf(feed, name) == null) feed.scrollBy(0, feed.getHeight() / 2);
            return cardOf(feed, name) != null;
        }));
        cardOf(feed, name).performClick();
        Activity details = followNext(main);
        // Waits until the details screen hides its empty view.
        assertTrue(idleUntil(() -> details.findViewById(R.id.emptyViewDetails).getVisibility() == View.GONE));
        assertEquals(name, details.<TextView>findViewById(R.id.itemNameTitle).getText().toString());
        return details;
    }

    /**
     * Depth-first search for a card whose itemNameTv text equals name exactly. The first match
     * wins.
     */
    private static View cardOf(View view, String name) {
        if (view.getId() == R.id.imageCardView
                && name.contentEquals(view.<TextView>findViewById(R.id.itemNameTv).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cardOf(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sends {@code method} {@code path} for the signed-in user to the API stand-in; returns its answer. */
    public static String callApi(String method, String path, String body) throws Exception {
        // The stored auth token, with its "Bearer " prefix, goes in the Authorization header.
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.API_BASE_URL + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization",
                AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.AUTH_TOKEN));
        // With a null body nothing is written and no Content-Type is set.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for a status of 400 or above, so an error answer fails
        // the caller.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A server answer with that status (Retrofit's HttpException, as its call adapter raises it). */
    public static HttpException httpError(int code) {
        // Response.error needs a body and a raw response with a request. A 2xx code makes it throw
        // IllegalArgumentException. The message carries the code, e.g. "HTTP 404".
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), "{}");
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("HTTP " + code)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        return new HttpException(Response.error(body, raw));
    }

    /** Whether every card shown in {@code list} has a loaded picture (a bitmap) in its itemPic, or, with false, none has. */
    public static boolean cardsShowPictures(RecyclerView list, boolean loaded) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.itemPic);
            // Fails on a bitmap where none is expected, or on no bitmap where one is.
            if (picture.getDrawable() instanceof BitmapDrawable != loaded) {
                return false;
            }
        }
        // An empty list never counts, so a list that is not yet laid out keeps idleUntil waiting.
        return list.getChildCount() > 0;
    }

    /** The texts of every shown TextView below {@code view}, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // TextViews with empty text are skipped.
        collect(view, text -> text.getText().length() > 0, texts);
        return texts;
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the snackbars the activity shows. */
    public static List<String> snackbarTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(),
                text -> text.getId() == com.google.android.material.R.id.snackbar_text, texts);
        return texts;
    }

    private static void collect(View view, Predicate<TextView> wanted, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && wanted.test((TextView) view)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), wanted, texts);
            }
        }
    }
}
