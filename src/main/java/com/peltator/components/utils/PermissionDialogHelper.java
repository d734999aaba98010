/*
 * Decides which PermissionListener callback fires for a runtime permission, using whether it is
 * granted and whether a rationale should be shown. The first time the system gives no rationale,
 * the permission is reported as denied. After that it is reported as never-ask-again. The private
 * preference file named WS_PERMISSION_LIST stores the flag between those two states, keyed by
 * permission name. The helper never requests the permission from the system itself.
 */
package com.peltator.components.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionDialogHelper {

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Checks if a permission is granted.
     *
     * @param context    The context to check.
     * @param permission The permission to check
     * @return true if the given permission is not granted.
     */
    private static boolean isPermissionNotGranted(Context context, String permission) {
        // Below API 23 this short-circuits to false, so every permission counts as granted.
        return isAtLeastMarshmallow()
                && ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity,
                                         String permission,
                                         PermissionListener permissionListener) {
        if (isPermissionNotGranted(activity, permission)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                permissionListener.onShowRationale();
            } else {
                // In this else block, the response is either STATE_DENIED or STATE_NEVER_ASK_AGAIN.
                if (canRequestPermission(activity, permission)) {
                    // The flag is cleared before the listener runs, so any later call on this path
                    // reports onNeverAskAgain.
                    setCanRequestPermission(activity, permission, false);
                    permissionListener.onPermissionDenied();
                }
                else {
                    permissionListener.onNeverAskAgain();
                }
            }
        } else {
            permissionListener.onPermissionGranted();
        }
    }


    public interface PermissionListener {
        void onShowRationale();
        void onPermissionGranted();
        void onPermissionDenied();
        void onNeverAskAgain();
    }



    public static void setCanRequestPermission(Context context, String permission, boolean canRequestPermission) {
        SharedPreferences prefsFile = context.getSharedPreferences("WS_PERMISSION_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsFile.edit();
        editor.putBoolean(permission, canRequestPermission).apply();
    }

    /**
     * Returns true for a permission that has never been recorded, which sends the first denial to
     * onPermissionDenied.
     */
    public static boolean canRequestPermission(Context context, String permission) {
        SharedPreferences prefsFile = context.getSharedPreferences("WS_PERMISSION_LIST", Context.MODE_PRIVATE);
        return prefsFile.getBoolean(permission, true);
    }

}
