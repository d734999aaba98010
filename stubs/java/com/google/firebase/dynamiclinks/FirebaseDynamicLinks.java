// Stand-in for Firebase's com.google.firebase.dynamiclinks.FirebaseDynamicLinks (link service that
// can't be had here).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The dynamic link is the deep link the intent carries as its data; an intent without data gives
 * a null result, as when no link opened the app.
 */
public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent.getData();
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(link) : null);
    }
}
