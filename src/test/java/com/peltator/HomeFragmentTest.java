/*
 * Exercises the home feed of the main screen: which sections appear and in what order, how the
 * banners slide, how HTTP failures become dialogs or messages, and how tabs survive recreation.
 * Tests read the feed as the list of item view types of its RecyclerView, through
 * sectionsOnceLoaded and sections. serve replaces the repository's MainApi with a proxy that
 * rewrites one method's answer. realApi keeps the api that serve first found, so restoreApi can
 * put it back after each test and the singleton repository reaches the next test unchanged.
 */
package com.peltator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.peltator.activities.MainActivity;
import com.peltator.activities.SplashActivity;
import com.peltator.api.MainApi;
import com.peltator.fragments.NetworkAwareFragment;
import com.peltator.model.ProductRepository;
import com.peltator.model.vos.ProductVO;
import com.peltator.model.vos.UserResponse;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.model.vos.homefragmentvos.ProductResponse;
import com.peltator.model.vos.homefragmentvos.TrendingVO;
import com.peltator.viewmodel.HomeViewModel;
import com.rd.PageIndicatorView;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tab of the main screen: the feed that ProductRepository.loadHomeProducts builds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeFragmentTest {
    /**
     * Null until a test calls serve, so restoreApi does nothing for tests that never replace the
     * api.
     */
    private MainApi realApi;

    /** A new user: the app's static singletons outlive a Robolectric test, so rebind them to this one. */
    @Rule
    public final TestRule newUser = AppDriver.freshSessionEachTest();

    @After
    public void restoreApi() throws Exception {
        if (realApi != null) {
            apiField().set(ProductRepository.getInstance(), realApi);
        }
    }

    @Test
    public void homeTabShowsTheSeedSectionsInOrderWithSlidingBanners() {
        // Running two seconds of the splash screen's delayed work lets it start the login screen,
        // whose skip button leads on to the main screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity login = AppDriver.followNext(splash);
        login.findViewById(R.id.skipBtn).performClick();
        MainActivity main = (MainActivity) AppDriver.followNext(login);

        // Section layouts double as view types: banner, gold price, latest, categories, trending,
        // recommendations.
        assertEquals(Arrays.asList(R.layout.cardview_banner, R.layout.layout_gold_price, R.layout.layout_group_latest,
                R.layout.layout_item_category, R.layout.layout_group_trending, R.layout.layout_group_recommendations),
                sectionsOnceLoaded(main));
        List<String> texts = AppDriver.visibleTexts(main);
        // assertInOrder allows other texts between these, so only their relative order is checked.
        assertInOrder(texts, "Gold prices", "Latest", "Categories", "Rings", "Bracelets", "View All", "Trending",
                "Recommended for you");

        ViewPager banners = main.findViewById(R.id.adViewPager);
        // Three banners, starting on the first; after three seconds of looper time the pager is on
        // the second, and the dot indicator follows it.
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(0, banners.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banners.getCurrentItem());
        assertEquals(1, ((PageIndicatorView) main.findViewById(R.id.dotIndicator)).getSelection());
    }

    @Test
    public void emptySectionsAreLeftOutAndALaterFailureLeavesAPartialFeedWithAnError() throws Exception {
        // An empty banner list and an emptied trending list each drop their section from the feed.
        serve("fetchBanners", real -> Observable.just(Collections.emptyList()));
        // map keeps the real answer and only clears its trending list before the feed sees it.
        serve("fetchHome", real -> ((Observable<ProductResponse>) real).map(home -> {
            home.getTrendings().getTrendingList().clear();
            return home;
        }));
        MainActivity main = AppDriver.startMain();
        assertEquals(Arrays.asList(R.layout.layout_gold_price, R.layout.layout_group_latest,
                R.layout.layout_item_category, R.layout.layout_group_recommendations), sectionsOnceLoaded(main));

        // Restores the real banners and makes fetchHome fail with a 500, so a refresh shows the
        // server message and leaves only the banner and gold price sections.
        serve("fetchBanners", real -> real);
        serve("fetchHome", real -> Observable.error(AppDriver.httpError(500)));
        pullToRefresh(main);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(main).contains("Server error. Please try again later.")));
        assertEquals(Arrays.asList(R.layout.cardview_banner, R.layout.layout_gold_price), sections(main));
    }

    @Test
    public void movedPermanentlyAsksForTheNewVersionAndUnauthorizedForANewLogin() throws Exception {
        // A 301 shows a dialog with a download button; a 401 on refresh then shows a different
        // dialog with a login button.
        serve("fetchHome", real -> Observable.error(AppDriver.httpError(301)));
        MainActivity main = AppDriver.startMain();
        assertTrue(AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.downloadNowBtn));

        serve("fetchHome", real -> Observable.error(AppDriver.httpError(401)));
        pullToRefresh(main);
        // Waits for a dialog other than the first, so the check below is on the one the 401
        // opened.
        assertTrue(AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.loginBtn));
    }

    @Test
    public void recreatedMainScreenHoldsOneCopyOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreation the fragment manager should hold four NetworkAwareFragment tabs, with
        // exactly one not hidden.
        controller.recreate();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NetworkAwareFragment) {
                tabs.add(fragment);
            }
        }
        assertEquals(4, tabs.size());
        assertEquals(1, tabs.stream().filter(tab -> !tab.isHidden()).count());
    }

    @Test
    public void userAnswerWithoutDataLeavesTheMainScreenRunning() throws Exception {
        // on a device an error that reaches RxJava's global handler ends the app
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // A user answer built with the no-argument constructor carries no data.
            serve("fetchUser", real -> Observable.just(new UserResponse()));
            MainActivity main = AppDriver.startMain();
            // The result is not used: the call only waits until the feed has items, giving any
            // error time to reach the handler.
            sectionsOnceLoaded(main);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void trendingCardBoundToAnItemWithoutPicturesDropsThePictureItShowed() {
        MainActivity main = AppDriver.startMain();
        // Position of the trending section in the feed. findViewHolderForAdapterPosition gives
        // null for an item that is not laid out, so the section must be on screen.
        int at = sectionsOnceLoaded(main).indexOf(R.layout.layout_group_trending);
        RecyclerView feed = main.findViewById(R.id.mainRv);
        RecyclerView trending = feed.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.layoutRv);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.cardsShowPictures(trending, true)));

        // Clears the thumbnails of every trending item in the data the HomeViewModel holds, then
        // notifyDataSetChanged rebinds the cards to it.
        for (ProductVO section : ViewModelProviders.of(main).get(HomeViewModel.class).getProducts().getValue()) {
            if (section instanceof TrendingVO) {
                for (ItemsSnapShotVO item : ((TrendingVO) section).getTrendingList()) {
                    item.getThumbnail().clear();
                }
            }
        }
        trending.getAdapter().notifyDataSetChanged();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.cardsShowPictures(trending, false)));
    }

    private static List<Integer> sectionsOnceLoaded(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.mainRv);
        // Waits until the feed has at least one item; sections alone reads whatever is there at
        // once.
        assertTrue(AppDriver.idleUntil(() -> feed.getAdapter().getItemCount() > 0));
        return sections(main);
    }

    private static List<Integer> sections(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.mainRv);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            types.add(feed.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * Each wanted text is searched only after the previous match. Texts [A, B, A, C] with wanted
     * A, C: A is found at 0 so from becomes 1; C is at 2 in [B, A, C] so from becomes 4.
     */
    private static void assertInOrder(List<String> texts, String... wanted) {
        int from = 0;
        for (String text : wanted) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " after index " + from + " in " + texts, at >= 0);
            from += at + 1;
        }
    }

    /** The user's pull on the home list: the listener the swipe layout calls at the end of a pull. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; the field is read
        // by reflection and its onRefresh called directly, and getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Lets one MainApi call of the repository answer through {@code answer}, given the real answer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void serve(String method, Function<Observable, Observable> answer) throws Exception {
        ProductRepository repository = ProductRepository.getInstance();
        // Only the first call saves the api, so realApi stays the real one when serve is called
        // again.
        if (realApi == null) {
            realApi = (MainApi) apiField().get(repository);
        }
        // current may already be a proxy from an earlier serve, so each new proxy passes other
        // methods on to it and rewrites of different methods stack up. The served method goes to
        // realApi instead, so serving the same method again replaces its rewrite rather than
        // wrapping it.
        MainApi current = (MainApi) apiField().get(repository);
        apiField().set(repository, Proxy.newProxyInstance(MainApi.class.getClassLoader(), new Class<?>[]{MainApi.class},
                (proxy, m, args) -> {
                    try {
                        Object result = m.invoke(m.getName().equals(method) ? realApi : current, args);
                        return m.getName().equals(method) ? answer.apply((Observable) result) : result;
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective failure so callers see the api's own exception.
                        throw e.getCause();
                    }
                }));
    }

    private static Field apiField() throws NoSuchFieldException {
        // Looked up and opened for reflection on every call; it names the repository's private
        // field apiService.
        Field field = ProductRepository.class.getDeclaredField("apiService");
        field.setAccessible(true);
        return field;
    }
}
