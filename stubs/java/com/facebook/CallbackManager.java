// Stand-in for the Facebook SDK's com.facebook.CallbackManager (sign-in service that can't be had here).
package com.facebook;

import android.content.Intent;

/**
 * The local sign-in starts no Facebook activity, so no activity result is ever the SDK's: the
 * sign-in result reaches the callback registered with LoginManager directly.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
