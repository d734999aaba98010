// Stand-in for the Facebook SDK's com.facebook.AccessTokenTracker (sign-in service that can't be had here).
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its subclass whenever the current AccessToken changes. Tracking starts on construction and
 * lasts until stopTracking.
 */
public abstract class AccessTokenTracker {
    private static final CopyOnWriteArrayList<AccessTokenTracker> TRACKERS = new CopyOnWriteArrayList<>();

    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        TRACKERS.addIfAbsent(this);
    }

    public void stopTracking() {
        TRACKERS.remove(this);
    }

    static void notifyChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : TRACKERS) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
