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
    FrameLayout mainRootView;

    @BindView(R.id.mainRootLayout)
    RelativeLayout mainRootLayout;


    NetworkAwareFragment currentFragment;
    HomeFragment homeFragment = new HomeFragment();
    CategoryFragment categoryFragment = new CategoryFragment();
    WishListFragment wishListFragment = new WishListFragment();
    ProfileFragment profileFragment = new ProfileFragment();

    AlertDialog logoutDialog, forceDataFillDialog, newVersionDialog, sessionExpiredDialog;
    private ProgressDialog progressDialog;

    boolean forceDataFillShown = false;
    boolean messageNotified = false;

    private void setupFragments() {

        FragmentTransaction t1 = p().b();
        //Home fragment stays visible
        t1.a(R.id.fragmentContainer, homeFragment, "0");
        t1.b();

        //Then add the other three fragments hidden
        FragmentTransaction t2 = p().b();
        t2.a(R.id.fragmentContainer, categoryFragment, "1");
        t2.c(categoryFragment);
        t2.b();

        FragmentTransaction t3 = p().b();
        t3.a(R.id.fragmentContainer, wishListFragment, "2");
        t3.c(wishListFragment);
        t3.b();

        FragmentTransaction t4 = p().b();
        t4.a(R.id.fragmentContainer, profileFragment, "3");
        t4.c(profileFragment);
        t4.b();

    }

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

    private void buildSessionExpiredDialog() {
        if (sessionExpiredDialog == null) {
            View newVersionDialogView = inflateView(R.layout.dialog_session_expired);
            sessionExpiredDialog = createDialog(this, newVersionDialogView, Gravity.CENTER, false);
            newVersionDialogView.findViewById(R.id.loginBtn).setOnClickListener(v -> {
                sessionExpiredDialog.dismiss();
                navigateToLogin();
            });
            newVersionDialogView.findViewById(R.id.exitBtn).setOnClickListener(v -> {
                sessionExpiredDialog.dismiss();
                finish();
                moveTaskToBack(true);
            });
        }
    }

    private void syncSelectedTab() {
        if (homeFragment.equals(currentFragment)) {
            FragmentTransaction t = p().b();
            t.c(currentFragment);
            t.e(homeFragment);
            t.a();
            appBarLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setSelectedItemId(R.id.home);
        } else if (categoryFragment.equals(currentFragment)) {
            FragmentTransaction t = p().b();
            t.c(currentFragment);
            t.e(categoryFragment);
            t.a();
            appBarLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setSelectedItemId(R.id.categories);
        } else if (wishListFragment.equals(currentFragment)) {
            FragmentTransaction t = p().b();
            t.c(currentFragment);
            t.e(wishListFragment);
            t.a();
            appBarLayout.setVisibility(View.GONE);
            bottomNavigationView.setSelectedItemId(R.id.wishList);
        } else if (profileFragment.equals(currentFragment)) {
            FragmentTransaction t = p().b();
            t.c(currentFragment);
            t.e(profileFragment);
            t.a();
            appBarLayout.setVisibility(View.GONE);
            bottomNavigationView.setSelectedItemId(R.id.account);
        }
    }

    private void showLogoutProgress() {
        if (progressDialog == null) {
            initProgressDialog();
        }
        progressDialog.show();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public void configureStatusBar() {
        if (presenter.isLoggedIn()) {
            if (!hasUserInfo()) {
                if (!isRecentlyUpdated(AppPreferences.getInstance()
                        .get(AppPreferences.PreferenceKey2.LAST_DATE_OF_USER_FILLED_INFO))) {
                    if (forceDataFillDialog == null) {
                        View forceDataFillView = inflateView(R.layout.layout_dialog_force_data_fill);
                        forceDataFillDialog = createDialog(this, forceDataFillView, Gravity.CENTER, false);
                        forceDataFillView.findViewById(R.id.okBtn).setOnClickListener(v -> {
                            onLoad();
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

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_text_log_out));
        progressDialog.setCancelable(false);
    }

    public HomeViewModel getMainViewModel() {
        return presenter;
    }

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
    public void onLocationGranted() {

    }

    @Override
    public void onLocationDenied() {

    }

    @Override
    public void onMessage(String message) {
        startActivity(DetailsActivity.newIntent(MainActivity.this, message));
    }

    @Override
    public void onEmpty() {
        navigateToLogin();
    }

    //Ask the user to confirm logging out
    @Override
    public void onRefresh() {
        View logoutDialogView = inflateView(R.layout.layout_dialog_ask_logout);
        logoutDialog = createDialog(this, logoutDialogView, Gravity.CENTER, false);
        logoutDialogView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            AppPreferences.getInstance().put(AppPreferences.PreferenceKey2.LAST_DATE_OF_USER_FILLED_INFO, "");
            saveUser(new UserVO());
            log("After Log out " + getUser().toString());
            presenter.getUser().a(new UserVO());
            presenter.logout();
            showLogoutProgress();
            logoutDialog.dismiss();
        });

        logoutDialogView.findViewById(R.id.cancelBtn).setOnClickListener(v -> logoutDialog.dismiss());
        logoutDialog.show();
    }

    @Override
    public void onRetry() {
        startActivity(MessageActivity.newIntent(this));
    }

    //sync to home fragment
    @Override
    public void onSelect() {
        FragmentTransaction t = p().b();
        t.c(currentFragment);
        t.e(homeFragment);
        t.a();
        bottomNavigationView.setSelectedItemId(R.id.home);
        appBarLayout.setVisibility(View.VISIBLE);
        currentFragment = homeFragment;
    }

    @Override
    public void onDismiss() {
        navigateToLogin();
    }

    @Override
    public void onLoad() {
        startActivity(UserProfileEditActivity.newIntent(MainActivity.this, getUser()));
    }

    @Override
    public void onClose() {
        startActivity(GoldPriceActivity.newIntent(MainActivity.this));
    }

    @Override
    public void onDone() {
        startActivity(ShopListActivity.newIntent(MainActivity.this));
    }

    @Override
    public void onBackPressed() {

        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }

        if (currentFragment != homeFragment) {
            onSelect();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.a(this);

        currentFragment = homeFragment;
        bottomNavigationView.performClick();
        fetchFcmToken();
        subscribeToTopic2("weint_sein_msg_r");
        setupFragments();

        a(toolbar);
        Objects.requireNonNull(t()).d(false);

        profileTracker.a();
        presenter.loadMessages(1);
        presenter.loadUserData();

        presenter.getLoading().a(this, loading -> {
            if (progressDialog.isShowing() && loading) {
                progressDialog.dismiss();
                startActivity(LoginActivity.newIntent(this, false));
                finish();
            }
        });


        presenter.getMessages().a(this, messageResponseVO -> {
            //!messageNotified makes sure that it's not showing again again
            if (!messageResponseVO.getData().isEmpty() && !messageNotified) {

                //previous message id
                int previousMsgId = AppPreferences.getInstance().get(AppPreferences.MessagePreferenceKey.LAST_MESSAGE_ID);
                //current message id
                int currentMsgId = messageResponseVO.getData().get(0).getId();

                //Check if current shown message is different from previous message
                if (previousMsgId != currentMsgId) {
                    MessageVO message = messageResponseVO.getData().get(0);
                    new MessageImageLoadTask(new TaskContextHolder(this), message, this)
                            .execute(message.getPhoto());
                    messageNotified = true;
                }
            }
        });

        presenter.getUser().a(this, user -> {
            saveUser(user);
            if (!user.getUserName().equals("")) {
                if (!forceDataFillShown) {
                    configureStatusBar();
                }
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    FragmentTransaction t1 = p().b();
                    t1.c(currentFragment);
                    t1.e(homeFragment);
                    t1.a();
                    appBarLayout.setVisibility(View.VISIBLE);
                    currentFragment = homeFragment;
                    return true;
                case R.id.categories:
                    FragmentTransaction t2 = p().b();
                    t2.c(currentFragment);
                    t2.e(categoryFragment);
                    t2.a();
                    appBarLayout.setVisibility(View.VISIBLE);
                    currentFragment = categoryFragment;
                    return true;
                case R.id.wishList:
                    FragmentTransaction t3 = p().b();
                    t3.c(currentFragment);
                    t3.e(wishListFragment);
                    t3.a();
                    appBarLayout.setVisibility(View.GONE);
                    currentFragment = wishListFragment;
                    return true;
                case R.id.account:
                    FragmentTransaction t4 = p().b();
                    t4.c(currentFragment);
                    t4.e(profileFragment);
                    t4.a();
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
        FragmentTransaction fragmentTransaction = p().b();
        fragmentTransaction.b(fragment);
        fragmentTransaction.a(fragment);
        fragmentTransaction.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("Main OnResume reached");
        ProductDetailsModel.generateAppToken();
        presenter.refreshStatus();
        presenter.loadUserData();
        syncSelectedTab();
        if (languageChanged) {
            reattachFragment(p().b("0"));
            reattachFragment(p().b("1"));
            reattachFragment(p().b("2"));
            reattachFragment(p().b("3"));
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
        FragmentTransaction t = p().b();
        t.c(currentFragment);
        t.e(categoryFragment);
        t.a();
        bottomNavigationView.setSelectedItemId(R.id.categories);
        appBarLayout.setVisibility(View.VISIBLE);
        currentFragment = categoryFragment;
    }

    @Override
    public void openUrl(String url) {
        createLoaderStyle(this)
                .a(this, Uri.parse(url));
    }

    @Override
    public void onDetails(String categoryId, String pageTitle, String gender, String fromActivity) {
        startActivity(CategoryDetailsActivity.createIntent(this, categoryId
                , pageTitle, gender, fromActivity));
    }

    @Override
    public void onFirst(String fragmentName) {
        onResume();
    }

    @Override
    public HomeViewModel createPresenter() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

}
