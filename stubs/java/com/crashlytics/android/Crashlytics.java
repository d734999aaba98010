// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (crash-report service, not served
// here).
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Keeps the exceptions logged; as with the real kit, nothing is kept until Fabric has been
 * started with a Crashlytics kit.
 */
public class Crashlytics extends Kit {
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /**
     * Kept in memory only; the real kit sends it as a report.
     */
    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics != null) {
            synchronized (crashlytics.loggedExceptions) {
                crashlytics.loggedExceptions.add(throwable);
            }
        }
    }

    /**
     * Stand-in only: the exceptions logged so far, oldest first.
     */
    public List<Throwable> getLoggedExceptions() {
        synchronized (loggedExceptions) {
            return new ArrayList<>(loggedExceptions);
        }
    }
}
