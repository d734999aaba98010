package com.peltator.components.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Requests location updates from one provider and hands each fix to its callback. When the
 * provider is off, gets turned off, or the request is refused, the callback hears onLocationUnavailable.
 */
public class LocationHelper implements LocationListener {

    private LocationManager locationManager;
    private LocationCallback callback;

    public LocationHelper(Context context, LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Updates come on the calling thread's looper, as often as the provider gives them, until the
     * caller removes this listener or calls stop.
     */
    public void requestUpdates(LocationProvider provider, LocationCallback callback) {
        this.callback = callback;
        // A disabled provider is reported at once, and no listener is registered.
        if (!locationManager.isProviderEnabled(provider.name)) {
            callback.onLocationUnavailable();
            return;
        }
        // Both failures are reported as unavailable instead of being thrown to the caller: a
        // SecurityException when location permission is missing, an IllegalArgumentException for a
        // rejected provider.
        try {
            // A minimum time of 0 ms and a minimum distance of 0 m, so every fix the provider
            // gives is delivered.
            locationManager.requestLocationUpdates(provider.name, 0, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            callback.onLocationUnavailable();
        }
    }

    /**
     * Stops the updates; the callback hears nothing more.
     */
    public void stop() {
        locationManager.removeUpdates(this);
        // Cleared so the null checks below drop any fix that still arrives after removal.
        callback = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The provider being turned off while updates run is reported as unavailable. The listener
        // stays registered.
        if (callback != null) {
            callback.onLocationUnavailable();
        }
    }

    /**
     * Maps each choice to the LocationManager provider name passed to it.
     */
    public enum LocationProvider {
        NETWORK(LocationManager.NETWORK_PROVIDER),
        GPS(LocationManager.GPS_PROVIDER);

        String name;

        LocationProvider(String name) {
            this.name = name;
        }
    }

    /**
     * onLocationUnavailable means that no location could be obtained.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onLocationUnavailable();
    }
}
