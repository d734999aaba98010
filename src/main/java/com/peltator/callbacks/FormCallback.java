package com.peltator.callbacks;

/**
 * Receives the latitude, longitude and label of a place to open on a map.
 */
public interface FormCallback {


    void onOpenMap(String latitude, String longitude, String label);
}
