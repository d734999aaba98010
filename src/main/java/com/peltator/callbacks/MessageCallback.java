package com.peltator.callbacks;

/**
 * Base for callbacks that report a single message string; DetailCallback and ItemCallback both
 * extend it.
 */
public interface MessageCallback {



    void onMessage(String message);
}
