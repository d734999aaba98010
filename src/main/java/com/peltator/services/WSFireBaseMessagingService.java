/*
 * Firebase messaging service that saves each refreshed registration token in the default shared
 * preferences and turns incoming data messages into notifications. For a message, it reads title,
 * body and photo from the data map, and downloads the photo as a bitmap over HTTP. It then hands
 * all three to TaskContextHolder.showNotification.
 */
package com.peltator.services;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.components.TaskContextHolder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * الكلاس اللي المسئول عليه آخذ التوكن و اجيب الرسائل اللي بتوصلي من جوجل
 */
public class WSFireBaseMessagingService extends FirebaseMessagingService {
    private void saveFcmToken(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // apply writes in the background; the key is the SP_FCM_TOKEN string resource, so readers
        // must look up that same resource. A new token overwrites the earlier one.
        sp.edit().putString(getString(R.string.SP_FCM_TOKEN), token).apply();
    }

    /**
     * Blocking download on the calling thread. Any failure, including a null or malformed url, is
     * caught and gives null, and so does a stream that BitmapFactory cannot decode.
     */
    public Bitmap downloadBitmap(String url) {
        try {

            URL link = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) link.openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * تعرض إشعارا بعنوان الرسالة ونصها وصورتها
     * @param remoteMessage the remote message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        BaseActivity.log("Complete Remote Msg: " + remoteMessage.getData().toString());
        if (remoteMessage.getData() != null) {
            TaskContextHolder contextHolder = new TaskContextHolder(this);
            // A missing key gives a null title, body or photo; with no photo url the download
            // returns null, and that null is passed on as the image.
            contextHolder.showNotification(remoteMessage.getData().get("title")
                    , remoteMessage.getData().get("body")
                    , downloadBitmap(remoteMessage.getData().get("photo")));
        }
    }

    /**
     * لاستقبال التوكن الجديد وحفظه
     * @param token the token
     */
    @Override
    public void onNewToken(String token) {
        BaseActivity.log("Refreshed token");
        saveFcmToken(token);
    }
}
