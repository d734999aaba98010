/*
 * Adds continue-shopping and login-request events to the item-id message callback.
 */
package com.peltator.callbacks;

public interface ItemCallback extends MessageCallback {


    void onContinueShopping();

    void onLoginRequested();
}
