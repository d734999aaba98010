/*
 * Tests the main screen's wish list tab, both signed in and signed out. Helpers tap the tab and
 * find its fragment view. They also pull the list down with real touch events and finish the
 * spinner's settle animation, so the refresh listener fires and the list reloads. One test adds a
 * favourite from a product's details screen and checks that it appears after a refresh. The other
 * shows what a signed-out user sees and where the tab's button leads.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltator.activities.LoginActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WishListFragmentTest {

    /**
     * Each test starts signed out, so a session from one test never leaks into the next.
     */
    @Rule
    public final TestRule signedOut = AppDriver.signedOutEachTest();

    /** Taps the wish list tab and returns the tab's view. */
    private static View openWishListTab(Activity main) {
        main.findViewById(R.id.wishList).performClick();
        // Lets the tab switch settle before the fragment is looked up; its view does not exist
        // until then.
        AppDriver.idleUntil(() -> true);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /** Drags the tab's list down from the top, as a finger pulling to refresh, and waits for the reload. */
    private static void pullToRefresh(View tab) {
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeRefreshLayout);
        // Touches start at the horizontal centre, a tenth of the way down, so the drag begins near
        // the list's top.
        float x = swipe.getWidth() / 2f;
        float y = swipe.getHeight() / 10f;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px, 10 ms apart, drag 600 px by t+100; the UP at t+120 releases the drag
        // 600 px below the start.
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner's move-into-place animation ends in a draw pass, which Robolectric's default
        // graphics do not run; end it as that pass would, so the layout tells its refresh listener.
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // Children are picked by type, so the check does not depend on the spinner's position
            // among them.
            for (int i = 0; i < swipe.getChildCount(); i++) {
                if (swipe.getChildAt(i) instanceof ImageView) end.invoke(swipe.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Waits until the reload the listener started has finished and the spinner has stopped.
        assertTrue(AppDriver.idleUntil(() -> !swipe.isRefreshing()));
    }

    @Test
    public void signedInFavouriteMadeOnDetailsShowsInTheWishListTab() {
        Activity main = AppDriver.signIn();
        View tab = openWishListTab(main);
        // A freshly signed-in account has no favourites, so the empty message shows.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(tab).contains("No favourites yet.")));
        tab.findViewById(R.id.continueShoppingBtn).performClick();
        AppDriver.idleUntil(() -> true);
        // Continue shopping returns to the home feed and makes its list visible.
        assertTrue(main.findViewById(R.id.mainRv).isShown());

        Activity details = AppDriver.openFromHome(main, "Women's Ruby Ring");
        details.findViewById(R.id.favBtn).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Added to the wish list.")));
        details.findViewById(R.id.backBtn).performClick();
        assertTrue(details.isFinishing());

        // The returned view is ignored: the test keeps using the tab view found first, and the
        // pull reloads it.
        openWishListTab(main);
        pullToRefresh(tab);
        List<String> texts = AppDriver.visibleTexts(tab);
        // The first four texts are the title, the one favourite and its price, then the
        // recommendations heading.
        assertEquals(Arrays.asList("Wish list", "Women's Ruby Ring", "580,000 MMK", "Recommended for you"),
                texts.subList(0, 4));
        RecyclerView list = tab.findViewById(R.id.wishlistRv);
        // The outer list's first row contains its own list with the same id, laid out as a
        // two-column grid.
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.wishlistRv);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void failedCallShowsAnEmptyWishListWithTheRecommendationsOfTheLastHomeLoad() {
        // Started signed out, so the wish list call fails and the tab falls back to its empty
        // state.
        Activity main = AppDriver.startMain();
        RecyclerView feed = main.findViewById(R.id.mainRv);
        // Scrolls the feed a screen at a time until recommendations appear, so the home load has
        // finished before the tab opens.
        assertTrue(AppDriver.idleUntil(() -> {
            feed.scrollBy(0, feed.getHeight());
            return AppDriver.visibleTexts(feed).contains("Recommended for you");
        }));
        View tab = openWishListTab(main);
        pullToRefresh(tab);

        List<String> texts = AppDriver.visibleTexts(tab);
        // Signed out, the tab shows a log-in prompt instead of items, followed by the home load's
        // recommendations.
        assertEquals(Arrays.asList("Wish list", "Log in to keep a wish list.", "Log in with Facebook",
                "Recommended for you", "More", "Men's Gold Ring"), texts.subList(0, 6));
        tab.findViewById(R.id.continueShoppingBtn).performClick();
        // Signed out, the same button starts login instead of returning to the feed.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedClassName(main));
    }
}
