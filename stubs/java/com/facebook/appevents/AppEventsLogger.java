// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (app-events service that
// can't be had here).
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private static Application activatedApp;

    /**
     * Keeps the application that was activated; no events leave the device.
     */
    public static synchronized void activateApp(Application application) {
        activatedApp = application;
    }
}
