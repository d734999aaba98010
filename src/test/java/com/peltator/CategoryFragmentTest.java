/*
 * Checks the categories tab of the main screen: it shows exactly four category titles in order,
 * and tapping the first opens a product list filtered to that category. The 3000dp tall screen
 * gives the list room to lay out every card, so the visible-text check sees all the titles.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The categories tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CategoryFragmentTest {
    @Test
    public void tabListsTheSeedCategoriesAndOneOpensItsProductList() {
        MainActivity main = AppDriver.startMain();
        main.findViewById(R.id.categories).performClick();
        // The tab is found by the tag its fragment was added under. Reading only that fragment's
        // view keeps texts from the rest of the main screen out of the check.
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView categories = tab.findViewById(R.id.categoryRv);
        assertTrue(AppDriver.idleUntil(() -> categories.getAdapter().getItemCount() > 0));
        assertTrue(tab.isShown());
        // The exact list asserts that these four titles are the only texts shown, in layout order.
        assertEquals(Arrays.asList("Rings", "Necklaces", "Earrings", "Bracelets"), AppDriver.visibleTexts(tab));

        // Position 0 is Rings, as the order checked just above shows.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryCardView).performClick();
        Activity list = AppDriver.followNext(main);
        assertTrue(list instanceof CategoryDetailsActivity);
        assertEquals("Rings", ((TextView) list.findViewById(R.id.itemTypeTitle)).getText().toString());
        RecyclerView products = list.findViewById(R.id.moreItemRv);
        assertTrue(AppDriver.idleUntil(() -> products.getAdapter().getItemCount() > 0));
        assertTrue(AppDriver.visibleTexts(products).contains("Men's Gold Ring"));
        // An earring staying out of the list shows that the products are filtered by the tapped
        // category.
        assertFalse(AppDriver.visibleTexts(products).contains("Men's Stud Earring"));
    }
}
