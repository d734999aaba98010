// Stand-in for the Facebook SDK's com.facebook.login.LoginBehavior (sign-in service that can't be had here).
package com.facebook.login;

public enum LoginBehavior {
    /**
     * The SDK defines more behaviours than this one.
     */
    NATIVE_WITH_FALLBACK
}
