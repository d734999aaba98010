/*
 * Handles the outcomes of a location-permission check for UserProfileEditActivity. A grant shows
 * the activity's location dialog, ticks the current-location checkbox and starts location updates.
 * A denial or rationale asks again for fine location with request code 13, and a permanent refusal
 * opens the app settings.
 */
package com.peltator.activities;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.peltator.components.utils.PermissionDialogHelper;

class LocationPermissionListener implements PermissionDialogHelper.PermissionListener {
    final UserProfileEditActivity activity;

    LocationPermissionListener(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        // Denial and rationale request with the same code 13, so the result of either comes back
        // under one code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 13);
    }

    @Override
    public void onPermissionGranted() {
        activity.locationDialog.show();
        activity.currentLocationCB.setChecked(true);
        activity.requestLocationUpdates();
    }

    @Override
    public void onShowRationale() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 13);
    }

    @Override
    public void onNeverAskAgain() {
        // Once asking is no longer possible, the user is sent to app settings and the checkbox is cleared.
        activity.openAppSettings();
        activity.currentLocationCB.setChecked(false);
    }
}
