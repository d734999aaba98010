// Stand-in for Fabric's io.fabric.sdk.android.Fabric (crash-report service, not served here).
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Holds the kits it was started with; the first call to with wins, later calls return the same
 * instance.
 */
public class Fabric {
    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (singleton != null) {
            for (Kit kit : singleton.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        // This also returns null before with; Fabric throws IllegalStateException then.
        return null;
    }
}
