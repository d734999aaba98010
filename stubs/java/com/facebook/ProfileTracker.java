// Stand-in for the Facebook SDK's com.facebook.ProfileTracker (sign-in service that can't be had here).
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its subclass whenever the current Profile changes. Tracking starts on construction and
 * lasts until stopTracking.
 */
public abstract class ProfileTracker {
    private static final CopyOnWriteArrayList<ProfileTracker> TRACKERS = new CopyOnWriteArrayList<>();

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        TRACKERS.addIfAbsent(this);
    }

    public void stopTracking() {
        TRACKERS.remove(this);
    }

    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        for (ProfileTracker tracker : TRACKERS) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
