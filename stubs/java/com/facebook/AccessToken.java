// Stand-in for the Facebook SDK's com.facebook.AccessToken (sign-in service that can't be had here).
package com.facebook;

import java.util.Collections;
import java.util.Set;

/**
 * A token issued by the local sign-in; the current one is what the SDK's static accessors hand
 * out, and setting it tells every tracking AccessTokenTracker.
 */
public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(permissions);
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken;
        synchronized (AccessToken.class) {
            oldAccessToken = currentAccessToken;
            currentAccessToken = accessToken;
        }
        // Trackers run at once here and nothing is saved; the SDK broadcasts the change and caches
        // the token.
        if (oldAccessToken != accessToken) {
            AccessTokenTracker.notifyChanged(oldAccessToken, accessToken);
        }
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    /**
     * Leaves the token string out, as it is a credential.
     */
    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + " permissions:" + permissions + "}";
    }
}
