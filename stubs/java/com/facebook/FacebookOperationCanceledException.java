// Stand-in for the Facebook SDK's com.facebook.FacebookOperationCanceledException (sign-in service
// that can't be had here).
package com.facebook;

/**
 * A cancelled operation; handed to LoginManager.setNextLogInFailure it makes the next sign-in end
 * in onCancel.
 */
public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
