package com.peltator.callbacks;

/**
 * Adds a details result of four strings and a back action to the message callback.
 */
public interface DetailCallback extends MessageCallback {



    void onDetails(String name, String email, String pair, String volume);

    void onBack();
}
