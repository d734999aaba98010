// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (sign-in service that can't be had here).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.LocalAccount;
import com.facebook.Profile;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Signs in the one local account. The result is delivered on a later turn of the main looper, so
 * a callback registered right after logInWithReadPermissions still receives it.
 */
public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private FacebookException nextFailure;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Every behaviour ends at the same local account.
     */
    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored here; the SDK sends the result through it from
        // onActivityResult.
        this.callback = callback;
    }

    /**
     * Grants the account every permission asked for, plus public_profile.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookException failure = nextFailure;
        nextFailure = null;
        final Set<String> granted = new HashSet<>(permissions);
        granted.add("public_profile");
        new Handler(Looper.getMainLooper()).post(() -> finishLogIn(failure, granted));
    }

    /**
     * For tests: the next sign-in ends in onCancel when given a FacebookOperationCanceledException,
     * otherwise in onError with this exception.
     */
    public void setNextLogInFailure(FacebookException failure) {
        nextFailure = failure;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void finishLogIn(FacebookException failure, Set<String> granted) {
        if (failure instanceof FacebookOperationCanceledException) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (failure != null) {
            if (callback != null) {
                callback.onError(failure);
            }
        } else {
            AccessToken accessToken = new AccessToken(UUID.randomUUID().toString().replace("-", ""), LocalAccount.ID, granted);
            AccessToken.setCurrentAccessToken(accessToken);
            Profile.setCurrentProfile(new Profile(LocalAccount.ID, LocalAccount.NAME));
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        }
    }
}
