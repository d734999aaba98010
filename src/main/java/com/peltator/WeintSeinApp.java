/*
 * Starts crash reporting, the Facebook SDK, Google Analytics, app event logging, shared
 * preferences and a device locale check once when the process starts. It also hands out a single
 * lazily built analytics Tracker.
 */
package com.peltator;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.peltator.components.utils.AppPreferences;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import locale.checker.core.LocaleChecker;

public class WeintSeinApp extends Application {
    private Tracker tracker;
    private GoogleAnalytics analytics;

    /**
     * Works only after onCreate has set analytics. The first call builds the tracker from
     * R.xml.global_tracker, and later calls return that same instance; synchronized keeps two
     * threads from building two trackers.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set up Crashlytics
        Fabric.with(this, new Crashlytics());

        // The Facebook SDK is initialized before AppEventsLogger.activateApp further down, which
        // relies on it.
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Kept in a field so that getTracker can create its tracker later on demand.
        analytics = GoogleAnalytics.getInstance(this);

        //initialize facebook sdk
        AppEventsLogger.activateApp(this);

        //initialise shared preferences
        AppPreferences.init(getApplicationContext());

        //check device locale
        LocaleChecker.INSTANCE.check(getApplicationContext());

    }
}
