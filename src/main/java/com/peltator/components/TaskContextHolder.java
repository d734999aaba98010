package com.peltator.components;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.peltator.R;
import com.peltator.activities.MessageActivity;

/**
 * Holds the context (an activity or the messaging service) that a message notification is posted
 * from.
 */
public class TaskContextHolder {

    private static final int MESSAGE_NOTIFICATION_ID = 1;

    private Context context;

    public TaskContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Posts the message on the message channel, which BaseActivity creates. A newer message
     * replaces the shown one; the image is shown as the big picture when there is one, and a tap
     * opens the message list.
     */
    public void showNotification(String title, String body, Bitmap image) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message.
        // FLAG_IMMUTABLE is required for targets from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                MessageActivity.newIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (image != null) {
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .setSummaryText(body));
        }
        // The fixed id makes each new message replace the previous notification rather than stack.
        NotificationManagerCompat.from(context).notify(MESSAGE_NOTIFICATION_ID, builder.build());
    }
}
