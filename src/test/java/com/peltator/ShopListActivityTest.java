/*
 * Checks the shop list screen reached from the account tab. With a connection it lists two shops
 * with their name, address and phone, and each row's map button opens the shop on a map. Without a
 * connection, the snackbar and the empty view both show the network message and the refresh
 * indicator is off.
 */
package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltator.activities.ShopListActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {
    @Test
    public void shopsButtonListsShopsAndMapButtonOpensShopOnMap() {
        ShopListActivity screen = (ShopListActivity) AppDriver.openFromAccountTab(AppDriver.startMain(), R.id.shopListBtn);
        RecyclerView list = screen.findViewById(R.id.shopListRv);
        // Waits for exactly two rows to be laid out.
        assertTrue(AppDriver.idleUntil(() -> list.getChildCount() == 2));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.contains("Yangon Main Branch"));
        assertTrue(texts.contains("No. 25, 78th Street, Chanayethazan, Mandalay"));
        assertTrue(texts.contains("02 345 678"));

        // The second row's map button starts a view intent whose geo URI is centred on 0,0 and
        // queries the shop's coordinates. The label comes from title_msg_shop_name with the shop
        // name, giving geo:0,0?q=21.9750,96.0830(label).
        list.getChildAt(1).findViewById(R.id.openMapBtn).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        String label = screen.getString(R.string.title_msg_shop_name, "Mandalay Branch");
        assertEquals("geo:0,0?q=21.9750,96.0830(" + label + ")", map.getData().toString());
    }

    @Test
    public void withoutConnectionTheEmptyListShowsTheNetworkError() {
        // The network is removed on the application's ConnectivityManager before the screen is
        // built, so its first load already sees no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShopListActivity screen = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        // Runs the screen's queued work so the snackbar is shown before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("No internet connection."), AppDriver.snackbarTexts(screen));
        TextView empty = screen.findViewById(R.id.tv_empty);
        assertTrue(empty.isShown());
        assertEquals("No internet connection.", empty.getText().toString());
        // The refresh indicator must be off after the failed load.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeLayout)).isRefreshing());
    }
}
