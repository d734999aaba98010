// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (sign-in service that can't be had here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    /**
     * Keeps the application context, as the SDK does; the local sign-in needs nothing else set up.
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
