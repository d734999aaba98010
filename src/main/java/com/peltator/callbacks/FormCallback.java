package com.peltator.callbacks;

/**
 * Receives the three fields of a submitted form.
 */
public interface FormCallback {


    void onOpenMap(String name, String email, String subject);
}
