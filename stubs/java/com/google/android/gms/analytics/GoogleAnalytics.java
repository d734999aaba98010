// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (analytics
// service, not served here).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracker configuration resource is not read: no hit leaves the device, the tracker only
     * keeps them.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
