/*
 * Adds detail-screen navigation and back handling to the item-id message callback.
 */
package com.peltator.callbacks;

public interface DetailCallback extends MessageCallback {



    void onDetails(String itemType, String fromActivity, String categoryId, String gender);

    void onBack();
}
