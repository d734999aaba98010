// Stand-in for the Facebook SDK's com.facebook.Profile (sign-in service that can't be had here).
package com.facebook;

/**
 * The signed-in user's public profile; setting the current one tells every tracking
 * ProfileTracker.
 */
public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile;
        synchronized (Profile.class) {
            oldProfile = currentProfile;
            currentProfile = profile;
        }
        if (oldProfile != profile) {
            // Trackers are called at once on this thread; the SDK sends a local broadcast instead.
            ProfileTracker.notifyChanged(oldProfile, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
