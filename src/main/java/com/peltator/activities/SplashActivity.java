/*
 * Shows the app version for two seconds and then routes the user. A logged-in user, as reported by
 * the LoginViewModel, or a set SKIPPED_BEFORE flag leads to MainActivity; anything else leads to
 * LoginActivity. The flag is read in onCreate, before the delay, and each branch finishes the
 * splash so that back does not return to it.
 */
package com.peltator.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.BuildConfig;
import com.peltator.R;
import com.peltator.components.utils.AppPreferences;
import com.peltator.viewmodel.LoginViewModel;

public class SplashActivity extends BaseActivity<LoginViewModel> {
    private boolean skippedBefore;

    @BindView(R.id.versionNameTv)
    TextView versionNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        versionNameTv.setText(String.format("V %s", BuildConfig.VERSION_NAME));
        this.skippedBefore=(AppPreferences.getInstance().getBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE));
        printHashKey();
        // The 2000 ms delay counts from onCreate, and navigateToNextScreen then runs on the main
        // thread's looper.
        new Handler().postDelayed(this::navigateToNextScreen, 2000);
    }

    private void navigateToNextScreen() {
        // Login is checked first, so a logged-in user reaches MainActivity whatever the skip flag
        // holds.
        if (presenter.isLoggedIn()) {
            startActivity(MainActivity.newIntent(this));
            presenter.logout();
            finish();
        } else if(skippedBefore){
            startActivity(MainActivity.newIntent(this));
            presenter.logout();
            finish();
        }
        else {
            startActivity(LoginActivity.newIntent(this,false));
            finish();
        }
    }

    @Override
    public LoginViewModel createPresenter() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkUnavailable() {

    }
}
