/*
 * Checks the messages screen and the notifications for new messages. The first test loads a page
 * of ten, then scrolls to the end to load up to thirteen and store the newest id, and a second
 * scroll reports there is no more. The second test shows that the main screen compares
 * LAST_MESSAGE_ID with the newest message, posting one notification only when the stored id is
 * lower. It also shows that the messaging service turns a push into a notification.
 */
package com.peltator;

import static com.peltator.components.utils.AppPreferences.MessagePreferenceKey.LAST_MESSAGE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.peltator.activities.MainActivity;
import com.peltator.activities.MessageActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.services.WSFireBaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Test
    public void messagesButtonListsPagesAndStoresNewestId() {
        MessageActivity screen = (MessageActivity) AppDriver.openFromAccountTab(AppDriver.startMain(), R.id.messageBtn);
        RecyclerView list = screen.findViewById(R.id.messageRv);
        // Waits for the first page of ten and for at least one row to be laid out, so the scroll
        // below has rows to move.
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0));
        assertTrue(AppDriver.visibleTexts(screen).contains("Nine Gems"));

        // A distance far beyond the list's height reaches its end and asks for the next page; the
        // toast is read at once.
        list.scrollBy(0, 100000);
        assertEquals("Loading More Data", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 13));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.goDownBtn).getVisibility());
        // The stored id equals the newest message's id, 13.
        assertEquals(13, AppPreferences.getInstance().getInt(LAST_MESSAGE_ID));

        // Waits for rows again after the list grew; the result is not asserted.
        AppDriver.idleUntil(() -> list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        assertEquals("No More Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenAnnouncesNewMessageOnceAndPushShowsNotification() {
        // The service here only supplies a context for the NotificationManager.
        NotificationManager manager = (NotificationManager) Robolectric.setupService(
                WSFireBaseMessagingService.class).getSystemService(Context.NOTIFICATION_SERVICE);

        // With 13 stored nothing is posted; with 12 stored, one notification for the newest
        // message appears, with its picture.
        AppPreferences.getInstance().setInt(LAST_MESSAGE_ID, 13);
        MainActivity seen = AppDriver.startMain();
        assertTrue(AppDriver.idleUntil(() -> seen.getMainViewModel().getMessages().getValue() != null));
        assertEquals(0, shadowOf(manager).size());

        AppPreferences.getInstance().setInt(LAST_MESSAGE_ID, 12);
        AppDriver.startMain();
        assertTrue(AppDriver.idleUntil(() -> shadowOf(manager).size() > 0));
        Notification message = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Nine Gems", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(message.extras.getParcelable(Notification.EXTRA_PICTURE));

        // A push carries title, body and a photo URL under the API base URL.
        Bundle data = new Bundle();
        data.putString("title", "Gold price alert");
        data.putString("body", "Prices rose today.");
        data.putString("photo", BuildConfig.API_BASE_URL + "img/messages/1.png");
        Robolectric.setupService(WSFireBaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // The test reads the first notification as the one the push just posted.
        Notification push = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Gold price alert", push.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Prices rose today.", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
