// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (push service that can't be had here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * The SDK's result also has getId.
     */
    String getToken();
}
