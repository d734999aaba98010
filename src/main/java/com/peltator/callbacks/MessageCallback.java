package com.peltator.callbacks;

/**
 * Base for callbacks that report a single item id string; DetailCallback and ItemCallback both
 * extend it.
 */
public interface MessageCallback {



    void onMessage(String itemId);
}
