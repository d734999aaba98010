/*
 * Tests the product details screen: pricing per chosen weight, the kyat, pe and yway conversion,
 * the favourite heart when signed out and when signed in, sharing, and opening from a deep link. A
 * rule signs the app out before and after each test, since sign-in state is static and would leak
 * between tests. The signed-in test checks the server's own wish list through callApi, not just
 * what the screen shows.
 */
package com.peltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.peltator.activities.DetailsActivity;
import com.peltator.activities.LoginActivity;
import com.peltator.model.vos.GoldPriceTagVO;
import com.peltator.model.vos.ItemsVO;
import com.varunest.sparkbutton.SparkButton;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Rule
    public final TestRule signedOut = AppDriver.signedOutEachTest();

    /** The wish list of the signed-in user as the API server holds it. */
    private static String serverWishList() throws Exception {
        // The answer is cut at the "recommendation" key, so a name that appears only among the
        // recommendations does not count as being on the wish list.
        return AppDriver.callApi("GET", "v2/wishlist", null).split("\"recommendation\"")[0];
    }

    @Test
    public void tappedHomeItemShowsItsDetailsAndAnotherWeightReprices() {
        Activity details = AppDriver.openFromHome(AppDriver.startMain(), "Men's Gold Ring");
        assertTrue(AppDriver.visibleTexts(details).containsAll(Arrays.asList("1,115,000 MMK",
                "0.0 : 8.0 : 0.0", "18", "0.0 kyat 0.0 pe 6.0 yway", "15,000 MMK", "WS-R-101", "22K",
                "Similar items", "Women's Ruby Ring")));

        // Choosing the second weight reprices the item and changes its weight texts, so the wait
        // looks for the new price.
        details.<Spinner>findViewById(R.id.exactWtSpinner).setSelection(1);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("1,390,000 MMK"));
        assertTrue(AppDriver.visibleTexts(details).containsAll(Arrays.asList("1,390,000 MMK",
                "0.0 : 10.0 : 0.0", "0.0 kyat 1.0 pe 0.0 yway")));
    }

    @Test
    public void weightsSortAndRepriceAndConvertToKyatPaeYway() {
        // 8.3 g converts to 8 pe, four times that to 2 kyat, and a tenth of it to 6 yway.
        assertEquals("0.0 : 8.0 : 0.0", GoldPriceTagVO.convertToKPY("8.3"));
        assertEquals("2.0 : 0.0 : 0.0", GoldPriceTagVO.convertToKPY("33.2"));
        assertEquals("0.0 : 0.0 : 6.0", GoldPriceTagVO.convertToKPY("0.83"));

        ItemsVO item = new Gson().fromJson("{\"latest_gold_exchange\":\"2000000\",\"rock_weight_gram\":\"0.5\","
                + "\"rock_price\":\"80000\",\"service_fees\":\"10000\",\"weights\":["
                + "{\"weight_gram\":\"8.3\",\"wastage_weight_gram\":\"0.83\"},"
                + "{\"weight_gram\":\"4.15\",\"wastage_weight_gram\":\"0.42\"}]}", ItemsVO.class);
        // The weights come back sorted from light to heavy, 4.15 g before 8.3 g, although the JSON
        // lists them the other way.
        assertEquals(Arrays.asList("0.0 : 4.0 : 0.0", "0.0 : 8.0 : 0.0"), item.getGoldWeightArray());
        // Index 0 refers to the sorted list, so this picks 4.15 g, whose wastage of 0.42 becomes
        // the selected reduced weight.
        item.updatePrice(0);
        assertEquals("580,000", item.getPrice());
        assertEquals("0.42", item.getSelectedReducedWeight());
        item.updatePrice(1);
        assertEquals("1,129,000", item.getPrice());

        item.setRockWeightInGrams("20");
        // With 20 g of rock, more than the chosen 8.3 g, the price shown is 0.
        item.updatePrice(1);
        assertEquals("0", item.getPrice());
    }

    @Test
    public void favouriteSignedOutAsksToLogInAndStaysUnchecked() {
        Activity details = AppDriver.openFromHome(AppDriver.startMain(), "Men's Gold Ring");
        SparkButton favourite = details.findViewById(R.id.favBtn);
        favourite.performClick();
        // Idling runs the posted work so that the dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog forceLogin = ShadowDialog.getLatestDialog();
        assertTrue(forceLogin.isShowing());
        assertFalse(favourite.isChecked());
        forceLogin.findViewById(R.id.forceLoginBtn).performClick();
        Intent login = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the redirected-back flag set to true.
        assertTrue(login.getBooleanExtra(details.getString(R.string.Intent_redirected_back), false));
    }

    @Test
    public void favouriteSignedInReachesTheServerWishListAndShareSendsTheLink() throws Exception {
        // Signing in first makes the heart call the wish list API instead of showing the login
        // dialog.
        Activity details = AppDriver.openFromHome(AppDriver.signIn(), "Women's Ruby Ring");
        SparkButton favourite = details.findViewById(R.id.favBtn);
        assertFalse(favourite.isChecked());

        favourite.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Added to the wish list.")));
        assertTrue(favourite.isChecked());
        assertTrue(serverWishList().contains("Women's Ruby Ring"));
        // another weight rebinds the item; the heart keeps its state
        details.<Spinner>findViewById(R.id.exactWtSpinner).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourite.isChecked());

        favourite.performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Removed from the wish list.")));
        // Once the heart is removed, the item is gone from the server's list as well, not only
        // from the screen.
        assertFalse(serverWishList().contains("Women's Ruby Ring"));

        View share = details.findViewById(R.id.shareBtn);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the product's deep link with its id, in the same form that the next
        // test opens.
        assertEquals("https://store.example/p?productId=102", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deepLinkOpensTheItemItCarries() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/p?productId=102"));
        // The manifest must route this link to DetailsActivity for the app to open it.
        assertEquals(DetailsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity details = Robolectric.buildActivity(DetailsActivity.class, link).setup().get();
        // The id in the link selects the Women's Ruby Ring, so its name appearing proves the item
        // was loaded from the link.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Women's Ruby Ring")));
    }
}
