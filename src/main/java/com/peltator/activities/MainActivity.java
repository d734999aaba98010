/*
 * Hosts the home screen with four tab fragments that share one container. The fragments are added
 * once and switched by hiding the current one and showing another; currentFragment names the
 * visible one and the bottom navigation item is kept in step with it. The activity also serves as
 * the callback target for its fragments and routes their requests to other screens, dialogs and
 * the logout flow. It observes the HomeViewModel for the user, the latest messages and the loading
 * state, and the loading state ends a logout by returning to LoginActivity. Dialogs are built on
 * demand, kept in fields and dismissed in onStop.
 */
package com.peltator.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.MessageImageLoadTask;
import com.peltator.components.TaskContextHolder;
import com.peltator.callbacks.DetailCallback;
import com.peltator.callbacks.ItemCallback;
import com.peltator.callbacks.MessageCallback;
import com.peltator.callbacks.UiCallback;
import com.peltator.viewmodel.HomeViewModel;
import com.peltator.fragments.CategoryFragment;
import com.peltator.fragments.HomeFragment;
import com.peltator.fragments.ProfileFragment;
import com.peltator.fragments.WishListFragment;
import com.peltator.fragments.NetworkAwareFragment;
import com.peltator.model.ProductDetailsModel;
import com.peltator.model.vos.UserVO;
import com.peltator.model.vos.messagesvos.MessageVO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

public class MainActivity extends BaseActivity<HomeViewModel> implements MessageCallback
        , UiCallback, ItemCallback, DetailCallback {

    @BindView(R.id.bottomNavigationBar)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @BindView(R.id.mainRootLayout)
    RelativeLayout mainRootLayout;


    /**
     * Must be one of the four tab fragments. Every tab switch hides this one first, so it has to
     * be set before the navigation listener or syncSelectedTab runs.
     */
    NetworkAwareFragment currentFragment;
    HomeFragment homeFragment = new HomeFragment();
    CategoryFragment categoryFragment = new CategoryFragment();
    WishListFragment wishListFragment = new WishListFragment();
    ProfileFragment profileFragment = new ProfileFragment();

    /**
     * The new-version, session-expired and force-data-fill dialogs are reused once built, but the
     * logout dialog is rebuilt on each logOut call.
     */
    AlertDialog logoutDialog, forceDataFillDialog, newVersionDialog, sessionExpiredDialog;
    private ProgressDialog progressDialog;

    /**
     * Set once the force-data-fill dialog has been shown, so later user updates in this activity
     * instance do not show it again.
     */
    boolean forceDataFillShown = false;
    /**
     * Set once a new message has been handed to the image task, so repeated message results show
     * it at most once per activity instance.
     */
    boolean messageNotified = false;

    /**
     * The tags "0" to "3" are what onResume looks up to reattach fragments after a language
     * change, so they must stay in step with that method.
     */
    private void setupFragments() {

        // Removing the old fragments and adding the home fragment share one transaction, so they
        // are applied together.
        FragmentTransaction t1 = getSupportFragmentManager().beginTransaction();
        //Fragments restored after a recreation give way to the fresh ones below
        for (Fragment restored : getSupportFragmentManager().getFragments()) t1.remove(restored);
        //Home fragment stays visible
        t1.add(R.id.fragmentContainer, homeFragment, "0");
        // commitAllowingStateLoss commits even after the state has been saved. The four
        // transactions run in the order they are committed.
        t1.commitAllowingStateLoss();

        //Then add the other three fragments hidden
        FragmentTransaction t2 = getSupportFragmentManager().beginTransaction();
        t2.add(R.id.fragmentContainer, categoryFragment, "1");
        t2.hide(categoryFragment);
        t2.commitAllowingStateLoss();

        FragmentTransaction t3 = getSupportFragmentManager().beginTransaction();
        t3.add(R.id.fragmentContainer, wishListFragment, "2");
        t3.hide(wishListFragment);
        t3.commitAllowingStateLoss();

        FragmentTransaction t4 = getSupportFragmentManager().beginTransaction();
        t4.add(R.id.fragmentContainer, profileFragment, "3");
        t4.hide(profileFragment);
        t4.commitAllowingStateLoss();

    }

    /**
     * Built only once, and both buttons dismiss the dialog before acting. Exit finishes the
     * activity and also moves the task to the back.
     */
    private void buildNewVersionDialog() {
        if (newVersionDialog == null) {
            View newVersionDialogView = inflateView(R.layout.dialog_new_version);
            newVersionDialog = createDialog(this, newVersionDialogView, Gravity.CENTER, false);
            newVersionDialogView.findViewById(R.id.downloadNowBtn).setOnClickListener(v -> {
                newVersionDialog.dismiss();
                openPlayStore();
            });
            newVersionDialogView.findViewById(R.id.exitBtn).setOnClickListener(v -> {
                newVersionDialog.dismiss();
                finish();
                moveTaskToBack(true);
            });
        }
    }

    /**
     * Built only once, like the new-version dialog. Login opens LoginActivity in redirected mode,
     * so login starts at once there.
     */
    private void buildSessionExpiredDialog() {
        if (sessionExpiredDialog == null) {
            View sessionExpiredDialogView = inflateView(R.layout.dialog_session_expired);
            sessionExpiredDialog = createDialog(this, sessionExpiredDialogView, Gravity.CENTER, false);
            sessionExpiredDialogView.findViewById(R.id.loginBtn).setOnClickListener(v -> {
                sessionExpiredDialog.dismiss();
                navigateToLogin();
            });
            sessionExpiredDialogView.findViewById(R.id.exitBtn).setOnClickListener(v -> {
                sessionExpiredDialog.dismiss();
                finish();
                moveTaskToBack(true);
            });
        }
    }

    /**
     * Re-shows the fragment named by currentFragment and selects its tab, so the visible fragment,
     * app bar and bottom bar agree after resuming. Each branch hides and then shows the same
     * fragment, which leaves it shown. For example, with wishListFragment current, the wish list
     * stays visible, the app bar is hidden and the wishList item is selected.
     */
    private void syncSelectedTab() {
        if (homeFragment.equals(currentFragment)) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.hide(currentFragment);
            t.show(homeFragment);
            t.commit();
            appBarLayout.setVisibility(View.VISIBLE);
            // setSelectedItemId also runs the navigation listener set in onCreate, as a tap on the
            // item would.
            bottomNavigationView.setSelectedItemId(R.id.home);
        } else if (categoryFragment.equals(currentFragment)) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.hide(currentFragment);
            t.show(categoryFragment);
            t.commit();
            appBarLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setSelectedItemId(R.id.categories);
        } else if (wishListFragment.equals(currentFragment)) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.hide(currentFragment);
            t.show(wishListFragment);
            t.commit();
            appBarLayout.setVisibility(View.GONE);
            bottomNavigationView.setSelectedItemId(R.id.wishList);
        } else if (profileFragment.equals(currentFragment)) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.hide(currentFragment);
            t.show(profileFragment);
            t.commit();
            appBarLayout.setVisibility(View.GONE);
            bottomNavigationView.setSelectedItemId(R.id.account);
        }
    }

    /**
     * The dialog is created lazily because only the logout flow needs it.
     */
    private void showLogoutProgress() {
        if (progressDialog == null) {
            initProgressDialog();
        }
        progressDialog.show();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Shown only when three conditions hold: the user is signed in, there is no user info yet, and
     * the date saved by the cancel button is not recent. Cancel stores that date, so the same test
     * keeps the dialog away while the date is recent. OK opens the profile editor instead.
     */
    public void showForceDataFillDialog() {
        if (presenter.isSignedIn()) {
            if (!hasUserInfo()) {
                if (!isRecentlyUpdated(AppPreferences.getInstance()
                        .getString(AppPreferences.StringPreferenceKey.LAST_DATE_OF_USER_FILLED_INFO))) {
                    if (forceDataFillDialog == null) {
                        View forceDataFillView = inflateView(R.layout.layout_dialog_force_data_fill);
                        forceDataFillDialog = createDialog(this, forceDataFillView, Gravity.CENTER, false);
                        forceDataFillView.findViewById(R.id.okBtn).setOnClickListener(v -> {
                            openEditProfile();
                            forceDataFillDialog.dismiss();
                        });

                        forceDataFillView.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
                            saveLastFilledDate();
                            forceDataFillDialog.dismiss();
                        });
                    }
                    //Mark forceDataFillDialog has already shown
                    forceDataFillShown = true;

                    forceDataFillDialog.show();
                }
            }
        }
    }

    /**
     * The loading observer in onCreate also depends on this dialog, since it acts only while the
     * dialog is showing.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_text_log_out));
        progressDialog.setCancelable(false);
    }

    public HomeViewModel getMainViewModel() {
        return presenter;
    }

    /**
     * Passes isRedirected as true, so LoginActivity hides its skip button and starts Facebook
     * login immediately.
     */
    public void navigateToLogin() {
        startActivity(LoginActivity.newIntent(this, true));
        finish();
    }

    public void showNewVersionDialog() {
        buildNewVersionDialog();
        newVersionDialog.show();
    }

    public void showSessionExpiredDialog() {
        buildSessionExpiredDialog();
        sessionExpiredDialog.show();
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void onMessage(String itemStockNo) {
        startActivity(DetailsActivity.newIntent(MainActivity.this, itemStockNo));
    }

    @Override
    public void openLogin() {
        navigateToLogin();
    }

    //Ask the user to confirm logging out
    @Override
    public void logOut() {
        // OK clears the saved fill date and the stored user, posts an empty user to the view
        // model, asks it to log out and shows the progress dialog. The loading observer in
        // onCreate then finishes the flow.
        View logoutDialogView = inflateView(R.layout.layout_dialog_ask_logout);
        logoutDialog = createDialog(this, logoutDialogView, Gravity.CENTER, false);
        logoutDialogView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            // Clearing the date lets the force-data-fill check run again for the next user.
            AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.LAST_DATE_OF_USER_FILLED_INFO, "");
            saveUser(new UserVO());
            log("After Log out " + getSavedUser().toString());
            presenter.getUser().postValue(new UserVO());
            presenter.logout();
            showLogoutProgress();
            logoutDialog.dismiss();
        });

        logoutDialogView.findViewById(R.id.cancelBtn).setOnClickListener(v -> logoutDialog.dismiss());
        logoutDialog.show();
    }

    @Override
    public void openMessages() {
        startActivity(MessageActivity.newIntent(this));
    }

    //sync to home fragment
    @Override
    public void onContinueShopping() {
        // Performs the same hide and show as the home case of the navigation listener.
        // currentFragment is updated last so that the hide targets the tab being left.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.hide(currentFragment);
        t.show(homeFragment);
        t.commit();
        bottomNavigationView.setSelectedItemId(R.id.home);
        appBarLayout.setVisibility(View.VISIBLE);
        currentFragment = homeFragment;
    }

    @Override
    public void onLoginRequested() {
        navigateToLogin();
    }

    @Override
    public void openEditProfile() {
        startActivity(UserProfileEditActivity.newIntent(MainActivity.this, getSavedUser()));
    }

    @Override
    public void openGoldPrices() {
        startActivity(GoldPriceActivity.newIntent(MainActivity.this));
    }

    @Override
    public void openShopList() {
        startActivity(ShopListActivity.newIntent(MainActivity.this));
    }

    @Override
    public void onBackPressed() {

        // The logout dialog is closed whatever the back press then does.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }

        // Pressing back on any other tab returns to home instead of leaving; only from home does
        // the default back behaviour run.
        if (currentFragment != homeFragment) {
            onContinueShopping();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Set before setupFragments and the listener, which both depend on a current tab.
        currentFragment = homeFragment;
        bottomNavigationView.performClick();
        fetchFcmToken();
        subscribeToTopic("weint_sein_msg_r");
        setupFragments();

        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar, and setSupportActionBar just above
        // provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        profileTracker.startTracking();
        // Loads the first page of messages, which the messages observer below compares with the
        // last message id saved in preferences.
        presenter.loadMessages(1);
        presenter.loadUser();

        presenter.getLoading().observe(this, loading -> {
            // Acts only while the logout progress dialog is up and loading reports true. It then
            // opens LoginActivity without the redirected flag, so the skip button is offered, and
            // finishes this activity.
            if (progressDialog.isShowing() && loading) {
                progressDialog.dismiss();
                startActivity(LoginActivity.newIntent(this, false));
                finish();
            }
        });


        presenter.getMessages().observe(this, messageResponseVO -> {
            //!messageNotified makes sure that it's not showing again again
            if (!messageResponseVO.getData().isEmpty() && !messageNotified) {

                //previous message id
                int previousMsgId = AppPreferences.getInstance().getInt(AppPreferences.MessagePreferenceKey.LAST_MESSAGE_ID);
                //current message id
                int currentMsgId = messageResponseVO.getData().get(0).getId();

                //Check if current shown message is different from previous message
                if (previousMsgId != currentMsgId) {
                    // LAST_MESSAGE_ID is written by MessageActivity when it loads its first page,
                    // so a different id means a newer message than the newest one shown there. For
                    // example, a stored 41 and a newest 42 start the task once, while a stored 42
                    // does nothing.
                    MessageVO message = messageResponseVO.getData().get(0);
                    // The activity is passed to the task as its MessageCallback.
                    new MessageImageLoadTask(new TaskContextHolder(this), message, this)
                            .execute(message.getPhoto());
                    messageNotified = true;
                }
            }
        });

        // Every user update is saved. The force-data-fill check runs only for a non-empty user
        // name, and only if that dialog has not been shown yet.
        presenter.getUser().observe(this, user -> {
            saveUser(user);
            if (!user.getUserName().equals("")) {
                if (!forceDataFillShown) {
                    showForceDataFillDialog();
                }
            }
        });

        // Each case hides the current tab, shows the chosen one and records it. The app bar is
        // visible on home and categories and hidden on wish list and account. Returning true marks
        // the item as selected; unknown ids return false and change nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    FragmentTransaction t1 = getSupportFragmentManager().beginTransaction();
                    t1.hide(currentFragment);
                    t1.show(homeFragment);
                    t1.commit();
                    appBarLayout.setVisibility(View.VISIBLE);
                    currentFragment = homeFragment;
                    return true;
                case R.id.categories:
                    FragmentTransaction t2 = getSupportFragmentManager().beginTransaction();
                    t2.hide(currentFragment);
                    t2.show(categoryFragment);
                    t2.commit();
                    appBarLayout.setVisibility(View.VISIBLE);
                    currentFragment = categoryFragment;
                    return true;
                case R.id.wishList:
                    FragmentTransaction t3 = getSupportFragmentManager().beginTransaction();
                    t3.hide(currentFragment);
                    t3.show(wishListFragment);
                    t3.commit();
                    appBarLayout.setVisibility(View.GONE);
                    currentFragment = wishListFragment;
                    return true;
                case R.id.account:
                    FragmentTransaction t4 = getSupportFragmentManager().beginTransaction();
                    t4.hide(currentFragment);
                    t4.show(profileFragment);
                    t4.commit();
                    appBarLayout.setVisibility(View.GONE);
                    currentFragment = profileFragment;
                    return true;
                default:
                    return false;
            }

        });
    }

    //reattach fragment on language changed
    private void reattachFragment(Fragment fragment) {
        // Detaching and then attaching the same fragment destroys and recreates its view, so its
        // layout is inflated again with the current locale resources.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.detach(fragment);
        fragmentTransaction.attach(fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("Main OnResume reached");
        ProductDetailsModel.destroy();
        presenter.isSignedIn();
        presenter.loadUser();
        // Runs on every resume so the tab state matches currentFragment after returning from
        // another screen.
        syncSelectedTab();
        // languageChanged is cleared after the four reattachments, so they happen once per change.
        if (languageChanged) {
            reattachFragment(getSupportFragmentManager().findFragmentByTag("0"));
            reattachFragment(getSupportFragmentManager().findFragmentByTag("1"));
            reattachFragment(getSupportFragmentManager().findFragmentByTag("2"));
            reattachFragment(getSupportFragmentManager().findFragmentByTag("3"));
            languageChanged = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissDialog(logoutDialog);
        dismissDialog(progressDialog);
        dismissDialog(forceDataFillDialog);
        dismissDialog(newVersionDialog);
        dismissDialog(sessionExpiredDialog);
    }

    @Override
    public void onBack() {
        // Switches to the categories tab in the same order of steps as onContinueShopping.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.hide(currentFragment);
        t.show(categoryFragment);
        t.commit();
        bottomNavigationView.setSelectedItemId(R.id.categories);
        appBarLayout.setVisibility(View.VISIBLE);
        currentFragment = categoryFragment;
    }

    @Override
    public void openUrl(String url) {
        // Opens the link in a Custom Tab built by createCustomTabsIntent.
        createCustomTabsIntent(this)
                .launchUrl(this, Uri.parse(url));
    }

    @Override
    public void onDetails(String itemType, String fromActivity, String categoryId, String gender) {
        startActivity(CategoryDetailsActivity.createIntent(this, itemType
                , fromActivity, categoryId, gender));
    }

    /**
     * Reruns the onResume steps directly. This reloads the user, and it reattaches all four
     * fragments if languageChanged is set.
     */
    @Override
    public void changeLanguage(String fragmentName) {
        onResume();
    }

    @Override
    public HomeViewModel createPresenter() {
        // ViewModelProviders scopes the model to this activity, so a recreated activity gets the
        // same HomeViewModel.
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

}
