/*
 * Robolectric tests for the category product list screen, opened from the categories tab or
 * straight from createIntent. Each wait reads the latest response that the screen's
 * ProductListViewModel published and compares the query the server echoes back, so a test can tell
 * which page and which filters the screen really asked for. The helpers scroll to the end of the
 * list to ask for the next page, tap views, and drag the price range bar with synthetic touches.
 * After each step they let the main looper and the io threads run before anything is checked.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.activities.MainActivity;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.model.vos.productsbycategoryVos.ProductListByCategoryResponse;
import com.peltator.viewmodel.ProductListViewModel;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest {

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.moreItemRv);
    }

    /**
     * Counts what the adapter holds, not the rows on screen, so 25 after three pages means every
     * loaded page was kept.
     */
    private static int shown(Activity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    /**
     * The ViewModel is scoped to this activity, so this is the instance the screen fills; it is
     * null until the first answer arrives.
     */
    private static ProductListByCategoryResponse lastResponse(Activity screen) {
        return ViewModelProviders.of((CategoryDetailsActivity) screen).get(ProductListViewModel.class)
                .getProducts().getValue();
    }

    /** The query the server received for the last list it sent (it echoes it in "self"), sorted. */
    private static String lastQuery(Activity screen) {
        // The echoed link is parsed as a Uri so its query parameters can be read by name, in any
        // order.
        Uri uri = Uri.parse(lastResponse(screen).getSelf().getOneMeta());
        // A TreeMap sorts by name, so toString gives a stable form such as {category_id=1, page=2}
        // whatever order the app added the parameters in.
        Map<String, String> query = new TreeMap<>();
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, uri.getQueryParameter(name));
        }
        return query.toString();
    }

    /** Waits until the server has answered the given query. */
    private static boolean answered(Activity screen, String query) {
        // The null check must come first, because lastQuery would throw on a null response; the
        // query match also skips an older answer that is still the latest value when the wait
        // begins.
        return AppDriver.idleUntil(() -> lastResponse(screen) != null && lastQuery(screen).equals(query));
    }

    /** Lets the main looper and io threads run for about a second. */
    private static void settle() {
        // The counter sits in an array so the lambda can change it. The condition turns true on
        // its fifth call, which is five 100 ms idles and four 100 ms sleeps, about 0.9 s.
        int[] rounds = {0};
        AppDriver.idleUntil(() -> ++rounds[0] == 5);
    }

    private static void scrollToEnd(Activity screen) {
        // Settling first lets the current page bind before the scroll; 100000 pixels passes any
        // list height, so one call reaches the end.
        settle();
        list(screen).scrollBy(0, 100000);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** Drags a range bar's thumb from one end (0 or 1 of the track) to a fraction of the track (thumb radius = half the height). */
    private static void drag(View bar, float from, float to) {
        // The track starts after the left padding plus the thumb radius, and width is what is left
        // after the right padding and the other radius. For a bar 400 wide and 40 high with 16
        // padding on each side, left is 36 and width is 400 - 16 - 20 - 36 = 328, so 0.5 lands at
        // 36 + 164 = 200.
        float left = bar.getPaddingLeft() + bar.getHeight() / 2f;
        float width = bar.getWidth() - bar.getPaddingRight() - bar.getHeight() / 2f - left;
        long now = SystemClock.uptimeMillis();
        // Only DOWN at from and UP at to are sent, both with one event time and at the bar's
        // vertical middle; no MOVE events come in between.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            float x = left + (action == MotionEvent.ACTION_DOWN ? from : to) * width;
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        }
    }

    private static Activity open(String title, String from, String categoryId, String gender) {
        return Robolectric.buildActivity(CategoryDetailsActivity.class, CategoryDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), title, from, categoryId, gender)).setup().get();
    }

    /**
     * Opening Rings from the tab loads pages of ten, so the adapter grows to 10, 20 and then 25.
     * One more scroll after the last page gives a toast and sends no new request.
     */
    @Test
    public void categoryFromCategoriesTabPagesOnScrollUntilLastPage() {
        MainActivity main = AppDriver.startMain();
        main.findViewById(R.id.categories).performClick();
        RecyclerView categories = main.findViewById(R.id.categoryRv);
        assertTrue(AppDriver.idleUntil(() -> categories.getChildCount() > 0));
        // Every visible card titled Rings is tapped, rather than a fixed position, so the check
        // does not depend on the order of the categories.
        for (int i = 0; i < categories.getChildCount(); i++) {
            View card = categories.getChildAt(i);
            if ("Rings".equals(((TextView) card.findViewById(R.id.categoryTitle)).getText().toString())) {
                card.findViewById(R.id.categoryCardView).performClick();
            }
        }
        Activity screen = AppDriver.followNext(main);
        assertTrue(answered(screen, "{category_id=1, page=1}"));
        assertEquals(10, shown(screen));
        assertTrue(AppDriver.visibleTexts(screen).contains("Rings"));

        scrollToEnd(screen);
        assertTrue(answered(screen, "{category_id=1, page=2}"));
        assertEquals(20, shown(screen));
        scrollToEnd(screen);
        assertTrue(answered(screen, "{category_id=1, page=3}"));
        assertEquals(25, shown(screen));

        // the last page: only a toast, no further request
        scrollToEnd(screen);
        assertEquals("No More Data", ShadowToast.getTextOfLatestToast());
        // Settling after the toast gives any stray request time to arrive; the count and the
        // echoed query must still be those of page 3.
        settle();
        assertEquals(25, shown(screen));
        assertEquals("{category_id=1, page=3}", lastQuery(screen));
    }

    @Test
    public void filtersSendGenderAndPriceBoundsWithTheListKeyOnEveryPage() {
        // a fixed list pages by its type
        Activity trending = open(RuntimeEnvironment.getApplication().getString(R.string.title_msg_trending), "", "",
                CategoryDetailsActivity.Gender.BOTH_GENDER.value);
        assertTrue(answered(trending, "{page=1, type=trendings}"));
        scrollToEnd(trending);
        assertTrue(answered(trending, "{page=2, type=trendings}"));
        assertEquals(12, shown(trending));

        // the price bar alone sends both bounds in units of 100000, and gender always
        tap(trending, R.id.filterBtn);
        // The upper thumb moves from the right end to 0.195 of the track while the lower one stays
        // at the left end, yet both bounds are sent.
        drag(trending.findViewById(R.id.priceRangeSeeker), 1, 0.195f);
        TextView search = trending.findViewById(R.id.searchBtn);
        // The button reads Search while a filter is set and Close once none is left.
        assertEquals("Search", search.getText().toString());
        search.performClick();
        // A filtered search starts again at page 1 and keeps the list's type key.
        assertTrue(answered(trending, "{gender=both, p_max=2000000, p_min=100000, page=1, type=trendings}"));
        // with the female chip as well
        tap(trending, R.id.filterBtn);
        // The price bounds set before stay, so only gender changes in the next query.
        tap(trending, R.id.femaleChip);
        search.performClick();
        assertTrue(answered(trending, "{gender=women, p_max=2000000, p_min=100000, page=1, type=trendings}"));
        assertEquals(7, shown(trending));

        // with no filter left, Search closes the panel and shows the plain list again
        tap(trending, R.id.filterBtn);
        tap(trending, R.id.femaleChip);
        // Dragging back to the right end restores the full range, which counts as no price filter,
        // so the button's label switches.
        drag(trending.findViewById(R.id.priceRangeSeeker), 0.195f, 1);
        assertEquals("Close", search.getText().toString());
        search.performClick();
        assertTrue(answered(trending, "{page=1, type=trendings}"));
        assertFalse(trending.findViewById(R.id.filterView).isShown());
        assertEquals(10, shown(trending));

        // a category opened from the home card with the user's saved gender searches by it on every page
        Activity rings = open("Rings", RuntimeEnvironment.getApplication().getString(R.string.FROM_HOME_FRAGMENT), "1",
                CategoryDetailsActivity.Gender.MALE.value);
        assertTrue(answered(rings, "{category_id=1, gender=men, page=1}"));
        scrollToEnd(rings);
        assertTrue(answered(rings, "{category_id=1, gender=men, page=2}"));
        assertEquals(12, shown(rings));
    }

    /**
     * After the pictures load, every item's thumbnail list is emptied in the ViewModel's own
     * response and the adapter is rebound. Each card must then drop the bitmap it showed.
     */
    @Test
    public void cardBoundToAnItemWithoutPicturesDropsThePictureItShowed() {
        Activity screen = open("Rings", RuntimeEnvironment.getApplication().getString(R.string.FROM_CATEGORY_FRAGMENT), "1",
                CategoryDetailsActivity.Gender.BOTH_GENDER.value);
        assertTrue(answered(screen, "{category_id=1, page=1}"));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.cardsShowPictures(list(screen), true)));

        // The thumbnails are cleared in place on the response object, and only
        // notifyDataSetChanged follows, with no new request.
        for (ItemsSnapShotVO item : lastResponse(screen).getResponse().getData()) {
            item.getThumbnail().clear();
        }
        list(screen).getAdapter().notifyDataSetChanged();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.cardsShowPictures(list(screen), false)));
    }

    /**
     * Category 2 has no products, so the screen shows its empty view and message while the adapter
     * holds nothing.
     */
    @Test
    public void emptyCategoryShowsTheEmptyState() {
        Activity screen = open("Necklaces", RuntimeEnvironment.getApplication().getString(R.string.FROM_CATEGORY_FRAGMENT), "2",
                CategoryDetailsActivity.Gender.BOTH_GENDER.value);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("No products in this category.")));
        assertTrue(screen.findViewById(R.id.emptyViewCategories).isShown());
        assertEquals(0, shown(screen));
    }
}
