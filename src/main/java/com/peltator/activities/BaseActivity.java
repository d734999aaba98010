/*
 * Shared base for the app's screens: an abstract activity, typed by its view model, that
 * subclasses extend for a common setup and a set of helpers. onCreate applies the stored language
 * before super.onCreate, colours the status bar, gets the presenter from the subclass's
 * createPresenter and registers the notification channel. It also creates profile and access-token
 * trackers that copy the signed-in profile into AppPreferences, takes the analytics tracker from
 * the application and locks portrait orientation. onResume reports a screen view and reapplies the
 * language if the stored one changed, and onDestroy stops both trackers. The other methods read
 * and write user fields in AppPreferences, build dialogs, snackbars, animations and date pickers,
 * and launch settings, store, map and custom-tab intents.
 */
package com.peltator.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.peltator.R;
import com.peltator.WeintSeinApp;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.utils.NetworkUtils;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.UserVO;
import com.peltator.viewmodel.BaseViewModel;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.FB_USER_ID;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.LAST_DATE_OF_USER_FILLED_INFO;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_ADDRESS;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_DOB;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_EMAIL;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_GENDER;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_NAME;
import static com.peltator.components.utils.AppPreferences.StringPreferenceKey.USER_PHONE;

/**
 * T is the view-model type that createPresenter returns and presenter holds; subclasses must also
 * supply the two network callbacks that checkNetworkAndProceed chooses between.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {
    /**
     * Day/month/year pattern shared by saveLastFilledDate and isRecentlyUpdated, so a stored date
     * is written and read back with the same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Assigned in onCreate from createPresenter, so it is null before onCreate runs.
     */
    T presenter;
    /**
     * Set to true by onResume when the stored language differs from the one applied; nothing in
     * this class resets it.
     */
    boolean languageChanged = false;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Records the last language passed to setLanguage; onResume compares it with the stored
     * preference to detect a change made on another screen.
     */
    private String currentLanguage;
    /**
     * Overwritten by the access-token tracker's callback each time the current token changes.
     */
    protected AccessToken fbAccessToken;
    public ProfileTracker profileTracker;
    /**
     * Taken from the application in onCreate; trackScreen dereferences it, so trackScreen must not
     * run before onCreate.
     */
    public Tracker analyticsTracker;

    /**
     * Clearing the translucent flag and enabling system-bar background drawing are both needed
     * before setStatusBarColor has a visible effect.
     */
    private void configureStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Groups digits in threes, e.g. 1234567 becomes "1,234,567" in an English locale; the
     * separator follows the default locale.
     */
    public static String formatNumber(int number) {
        DecimalFormat df = new DecimalFormat("###,###,###");
        return df.format(number);
    }

    /**
     * Builds the user from five stored strings plus the stored profile id and gender; hasUserInfo
     * decides emptiness through UserVO.isEmpty on this result.
     */
    public UserVO getSavedUser() {
        String email = AppPreferences.getInstance().getString(USER_EMAIL);
        String name = AppPreferences.getInstance().getString(USER_NAME);
        String dob = AppPreferences.getInstance().getString(USER_DOB);
        String phone = AppPreferences.getInstance().getString(USER_PHONE);
        String address = AppPreferences.getInstance().getString(USER_ADDRESS);
        return new UserVO(email, name, dob, phone, address, getFbUserId(), getUserGender());
    }


    public String getFbUserId() {
        return AppPreferences.getInstance().getString(FB_USER_ID);
    }

    public String getUserGender() {
        return AppPreferences.getInstance().getString(USER_GENDER);
    }

    /**
     * The "package" URI points the details screen at this app; NEW_TASK lets the settings screen
     * start as its own task.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Tries the store app's market scheme first; if no app handles it, the
     * ActivityNotFoundException falls back to the store's web page for the same package id.
     */
    public void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public boolean hasUserInfo() {
        UserVO vo = getSavedUser();
        return !vo.isEmpty();
    }

    /**
     * @param userVO - User object to be saved in Shared preferences
     */
    public void saveUser(UserVO userVO) {
        // Writes six fields; FB_USER_ID is not written here and comes only from the profile
        // tracker in onCreate.
        log("User VO to be saved in local " + userVO.toString());
        AppPreferences.getInstance().setString(USER_GENDER, userVO.getGender());
        AppPreferences.getInstance().setString(USER_EMAIL, userVO.getEmail());
        AppPreferences.getInstance().setString(USER_NAME, userVO.getUserName());
        AppPreferences.getInstance().setString(USER_DOB, userVO.getUserDoB());
        AppPreferences.getInstance().setString(USER_PHONE, userVO.getUserPhoneNo());
        AppPreferences.getInstance().setString(USER_ADDRESS, userVO.getUserAddress());
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; e.g. a
     * 1080-pixel-wide display with widthPercent 0.8 gives 864.
     */
    public static int getScreenWidth(Context context, double widthPercent) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.widthPixels * widthPercent);
    }

    /**
     * Accepts null or an already-dismissed dialog without doing anything.
     */
    public void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only the NETWORK error type maps to the network state; every other type, including POSITIVE,
     * shows the unexpected-error state.
     */
    public void showErrorState(EmptyLoadingViewPod emptyLoadingViewPod, ErrorVO errorVO) {
        if (errorVO.getErrorType() == ErrorVO.TYPE.NETWORK) {
            emptyLoadingViewPod.setCurrentState(EmptyLoadingViewPod.EmptyState.NETWORK_ERROR);
        } else {
            emptyLoadingViewPod.setCurrentState(EmptyLoadingViewPod.EmptyState.UNEXPECTED_ERROR);
        }
    }

    /**
     * Hashes each signing certificate of this package with SHA and Base64-encodes the digest; any
     * failure, such as a missing package, is caught and passed to log.
     */
    public void printHashKey() {
        try {
            log("PackageName " + getPackageName());
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                log("printHashKey() Hash Key: " +
                        new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT)));
            }
        } catch (Exception e) {
            log("Error in printHashKey()" + e);
        }
    }

    /**
     * Stores today's date in the dd/MM/yyyy pattern, the value isRecentlyUpdated later parses.
     */
    public void saveLastFilledDate() {
        Calendar currentTime = Calendar.getInstance();
        String currentDate = dateFormat.format(currentTime.getTime());
        AppPreferences.getInstance().setString(LAST_DATE_OF_USER_FILLED_INFO, currentDate);
    }

    public void trackScreen() {
        log("Setting screen name: " + this.getClass().getSimpleName());
        // The screen name is "Image~" followed by the concrete subclass's simple name, so each
        // subclass reports under its own name.
        analyticsTracker.setScreenName("Image~" + this.getClass().getSimpleName());
        analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * An Integer message is treated as a string resource id; any other non-null type is cast to
     * String, and a type that is neither makes the cast throw.
     */
    public String getErrorMessage(ErrorVO errorVO) {
        if (errorVO.getErrorMsg() instanceof Integer) {
            return getString((int) errorVO.getErrorMsg());
        } else {
            return (String) errorVO.getErrorMsg();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Called once per onCreate; the result is stored in presenter.
     */
    public abstract T createPresenter();

    public abstract void onNetworkAvailable();

    public abstract void onNetworkUnavailable();

    /**
     * Slides the view from fromY up by its own height over 500 ms, and fillAfter keeps it at the
     * end position. Clicks are disabled first, and visibility is set to GONE as soon as the
     * animation starts.
     */
    public void animateViewOut(View view, float fromY) {
        view.setClickable(false);
        int height = view.getHeight();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromY, -height);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * Changes the locale in the shared resource configuration, so getString calls made afterwards
     * resolve in the new language; currentLanguage is updated to match.
     */
    public void setLanguage(String languageToLoad) {
        log("Language to be loaded :-  " + languageToLoad);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(languageToLoad));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        currentLanguage = languageToLoad;
    }

    /**
     * Returns true while fewer than five days have passed since the stored fill date: a fill on
     * day D gives a cutoff of D+5, so it is true on D through D+4 and false from D+5 on. An empty
     * string or an unparseable date gives false.
     */
    public boolean isRecentlyUpdated(String lastDateOfUserFilledInfo) {
        log("last updated at : " + lastDateOfUserFilledInfo);
        Date currentDate, lastFilledDate;
        boolean recentlyUpdated = false;
        try {
            // An empty string means no fill date was ever saved, so the result stays false.
            if (!lastDateOfUserFilledInfo.equals("")) {
                lastFilledDate = dateFormat.parse(lastDateOfUserFilledInfo);
                // Formatting and reparsing today's date drops the time of day, so the comparison
                // is between whole days at midnight.
                currentDate = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastFilledDate);
                calendar.add(Calendar.DAY_OF_MONTH, 5);
                Date dateToPopDialog = calendar.getTime();
                // true until five days have passed since the last fill
                recentlyUpdated = dateToPopDialog.compareTo(currentDate) > 0;
            }
            return recentlyUpdated;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs more than eight characters and a match with the platform PHONE pattern; "12345678" is
     * rejected on length alone.
     */
    public boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            return (phone.length() > 8 && android.util.Patterns.PHONE.matcher(phone).matches());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged got called !!!");
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("LogConditional")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate so resources loaded during creation
        // already use it.
        setLanguage(AppPreferences.getInstance().getString(CURRENT_LANGUAGE));
        super.onCreate(savedInstanceState);
        configureStatusBar();
        presenter = this.createPresenter();
        presenter.onCleared();
        // Obtaining the instance initialises analytics collection for this context.
        FirebaseAnalytics.getInstance(this);
        createNotificationChannel();
        // create the tracker for track profile
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if (currentProfile != null) {
                    AppPreferences.getInstance().setString(FB_USER_ID, currentProfile.getId());
                    // Stores the profile's name as USER_NAME; on logout both
                    // fields are reset to empty strings.
                    AppPreferences.getInstance().setString(USER_NAME, currentProfile.getName());
                } else {
                    AppPreferences.getInstance().setString(FB_USER_ID, "");
                    AppPreferences.getInstance().setString(USER_NAME, "");
                }
            }
        };
        // Creating the token tracker wires its callback; the value returned is whatever
        // fbAccessToken held at this moment.
        fbAccessToken = createFbTokenTracker();
        //Get the tracker from the application
        analyticsTracker = ((WeintSeinApp) getApplication()).getTracker();
        // Orientation is locked to portrait for every subclass.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // profileTracker is guarded against null, whereas accessTokenTracker is used directly and
        // relies on onCreate having created it.
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        // stop the tracker for access_token
        accessTokenTracker.stopTracking();


    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
        String loadedLanguage = AppPreferences.getInstance().getString(CURRENT_LANGUAGE);
        // A change made elsewhere while this screen was paused shows up here; the flag is raised
        // and the new locale is applied to resources.
        if (!currentLanguage.equals(loadedLanguage)) {
            languageChanged = true;
            setLanguage(loadedLanguage);
            log("After locale changes :-" + getString(R.string.title_msg_continue_shopping_force_login));
        }
    }

    /**
     * The channel id, name and description come from string resources; creating a channel with an
     * existing id does not add a second channel.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), name, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = Objects.requireNonNull(getSystemService(NotificationManager.class));
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Routes to exactly one of the two abstract callbacks, based on NetworkUtils at the moment of
     * the call.
     */
    public void checkNetworkAndProceed() {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            onNetworkAvailable();
        } else {
            onNetworkUnavailable();
        }
    }

    /**
     * Runs asynchronously; a failed task returns silently, and a successful one formats the token
     * into the fcm_token string resource.
     */
    public void fetchFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get new Instance ID token
                    if (task.getResult() != null) {
                        String token = task.getResult().getToken();
                        BaseActivity.log(getString(R.string.fcm_token, token));
                    }

                });
    }

    /**
     * Stores the tracker in accessTokenTracker, which onDestroy stops; later tokens reach
     * fbAccessToken only through the callback below.
     */
    public AccessToken createFbTokenTracker() {
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                fbAccessToken = currentAccessToken;
                log("fb token : " + fbAccessToken);
            }
        };
        return fbAccessToken;
    }

    /**
     * The completion listener picks the success or failure message resource according to the task
     * outcome.
     */
    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = getString(R.string.msg_subscribe_failed);
                    }
                    log(msg);
                });
    }

    /**
     * Colours the custom tab's toolbar with the primary colour and its secondary toolbar with the
     * accent colour, both resolved from the given context.
     */
    public CustomTabsIntent createCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorAccent));
        return builder.build();
    }


    /**
     * A non-POSITIVE type gives a long grey snackbar with an OK action that dismisses it; POSITIVE
     * gives a short snackbar in the primary colour with no action.
     */
    public void showError(View v, ErrorVO errorVO) {
        Snackbar messageSnackBar;
        if (errorVO.getErrorType() != ErrorVO.TYPE.POSITIVE) {
            messageSnackBar = Snackbar.make(v, getErrorMessage(errorVO), Snackbar.LENGTH_LONG);
            messageSnackBar.getView().setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.grey));
            messageSnackBar.setAction("OK", v1 -> messageSnackBar.dismiss());
        } else {
            messageSnackBar = Snackbar.make(v, getErrorMessage(errorVO), Snackbar.LENGTH_SHORT);
            messageSnackBar.getView().setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.colorPrimary));
        }
        messageSnackBar.setActionTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
        messageSnackBar.show();
    }

    /**
     * Inflating with a null parent means the root's layout parameters from the XML are not
     * applied.
     */
    public View inflateView(int layout) {
        return LayoutInflater.from(this).inflate(layout, null);
    }

    public void openMap(String lat, String lng, String label) {
        // The 0,0 centre with a q of "lat,lng(label)" asks the map app for a pin at that point
        // labelled with the text; the intent is limited to the package set below, so startActivity
        // throws if that package cannot handle it.
        String url = "geo:0,0?q=" + lat + "," + lng + "(" + label + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    /**
     * Scales by a power of ten, rounds and scales back: 3.14159 with places 2 gives 314.159, then
     * 314, then 3.14.
     */
    public double roundTo(double value, int places) {
        // Obtain a reference to power to pass the virtual decimal point
        final double power = (int) Math.pow(10, places);
        // Scale the whole number so that the rounding operation
        // Only removes the decimal remainder
        value *= power;
        // Round off the value value up or down to the nearest whole value
        value = Math.round(value);
        // Bring the shifted decimal point back to its original position
        value /= power;
        return value;
    }

    /**
     * The animation is loaded with the application context and started on the given view at once.
     */
    public void startAnimationRes(View layoutItems, int animResId) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), animResId);
        layoutItems.startAnimation(animation);
    }

    @SuppressLint("SimpleDateFormat")
    public DatePickerDialog createDatePicker(boolean shouldAllow16YearsOfOlds) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        DatePickerDialog datePickerDialog;
        // Create a new instance of DatePickerDialog and return it
        if (shouldAllow16YearsOfOlds) {
            // With the flag set, both the initial date and the maximum selectable date are today's
            // day and month sixteen years back.
            year = year - 16;
            datePickerDialog = new DatePickerDialog(this, (DatePickerDialog.OnDateSetListener) this, year, month, day);
            long selectedDate;
            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                // Calendar months are zero-based, the pattern's are not
                Date date = sf.parse(year + "/" + (month + 1) + "/" + day);
                selectedDate = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // If parsing fails, the maximum falls back to the current time.
                selectedDate = new Date().getTime();
            }
            datePickerDialog.getDatePicker().setMaxDate(selectedDate);
        } else {
            datePickerDialog = new DatePickerDialog(this, (DatePickerDialog.OnDateSetListener) this, year, month, day);
            // Without the flag, the picker opens on today and no future date can be picked.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }

        return datePickerDialog;
    }

    /**
     * Slides the view down from one height above its position to fromY over 500 ms, enables clicks
     * and makes it VISIBLE.
     */
    public void animateViewIn(View rootContainer, float fromY) {
        rootContainer.setClickable(true);
        int height = rootContainer.getHeight();
        TranslateAnimation animation = new TranslateAnimation(0, 0, -height, fromY);
        animation.setDuration(500);
        animation.setFillAfter(true);
        rootContainer.startAnimation(animation);
        rootContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the address on the calling thread. On success it passes the first result's locality
     * and country name, separated by a newline, to the callback. A missing geocoder, a null
     * location, no results, or a caught exception each pass an empty string.
     */
    public void getAddressFromLocation(final Location location, final Context context, ErrorCallback<String> callback) {
        if (Geocoder.isPresent()) {
            if (location != null) {
                double currentLatitude = location.getLatitude();
                double currentLongitude = location.getLongitude();
                // Locale.US requests place names in US English whatever the device language.
                Geocoder geocoder = new Geocoder(context, Locale.US);
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    // At most three results are requested, but only the first is used.
                    List<Address> list = geocoder.getFromLocation(currentLatitude, currentLongitude, 3);
                    if (list.size() > 0) {
                        Address returnedAddress = list.get(0);
                        stringBuilder.append(returnedAddress.getLocality())
                                .append("\n")
                                .append(returnedAddress.getCountryName());
                        callback.setValue(stringBuilder.toString());
                        log("Final Address : " + stringBuilder.toString());
                    } else {
                        callback.setValue("");
                    }
                } catch (NullPointerException npe) {
                    log("Exception in getting Location" + npe.getMessage());
                    callback.setValue("");
                } catch (NetworkOnMainThreadException onMainThreadException) {
                    log("Network on Main Thread Exception occurred");
                    callback.setValue("");
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.setValue("");
                }
            } else {
                log("Location not available");
                callback.setValue("");
            }
        } else {
            callback.setValue("");
            log("Geo coder is not available");
        }
    }

    /**
     * The transparent window background lets the supplied view's own shape show; y = 40 offsets
     * the dialog 40 pixels from the edge chosen by gravity.
     */
    public AlertDialog createDialog(Context context, View v, int gravity, boolean isCancelable) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(v);
        Window window = alertDialog.getWindow();
        // requireNonNull turns a missing dialog window into an immediate NullPointerException.
        Objects.requireNonNull(window).setGravity(gravity);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.y = 40;
        window.setAttributes(wlp);
        alertDialog.setCancelable(isCancelable);

        return alertDialog;
    }

    public static void log(String message) {
    }

    public static void logEvent(String eventName, String message) {
    }
}
