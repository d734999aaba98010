// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (push service that can't
// be had here).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the topics subscribed to; no messages arrive for them, as there is no push service.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new CopyOnWriteArraySet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any name is kept; the SDK throws on an invalid topic name.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
