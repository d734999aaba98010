/*
 * Signs the user in with Facebook and then opens the main screen, finishing itself. The Facebook
 * result arrives in onActivityResult and goes to callbackManager, which passes it to whatever
 * callback the view model registered in loginWithFacebook. The view model then publishes success
 * or error, and the observers set up in onCreate either move on or show a snackbar. Each route to
 * MainActivity stores the SKIPPED_BEFORE preference, and it is true only when the skip button is
 * used. When the activity is started with the redirected extra set, login begins at once and
 * skipping is not offered.
 */
package com.peltator.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.components.utils.AppPreferences;
import com.peltator.viewmodel.LoginViewModel;
import com.peltator.model.vos.ErrorVO;
import com.facebook.CallbackManager;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class LoginActivity extends BaseActivity<LoginViewModel> {

    @BindView(R.id.loginBtn)
    CardView loginCardBtn;

    @BindView(R.id.loginRootLayout)
    ConstraintLayout rootLoginLayout;

    @BindView(R.id.skipBtn)
    TextView skipBtn;


    /**
     * Created in onCreate before any login can start. The same instance is handed to the view
     * model and fed by onActivityResult, so both must see this one object.
     */
    private CallbackManager callbackManager;
    /**
     * Not cancelable, so it stays up from a successful Facebook result until success or failure is
     * observed.
     */
    private ProgressDialog progressDialog;

    /**
     * NATIVE_WITH_FALLBACK uses the installed Facebook app when possible and otherwise a web
     * login. The permission request is sent first, and then the view model registers its handling
     * on callbackManager.
     */
    private void loginWithFacebook() {
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_gender"));
        presenter.loginWithFacebook(callbackManager);
    }

    /**
     * The extra key is a string resource, so onCreate must read it back with the same resource; a
     * missing extra reads as false.
     */
    public static Intent newIntent(Context context, boolean isRedirected) {
        return new Intent(context, LoginActivity.class)
                .putExtra(context.getString(R.string.Intent_redirected_back), isRedirected);
    }

    @Override
    public LoginViewModel createPresenter() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 13 is handled. Whether the permission is granted or denied,
        // SKIPPED_BEFORE is cleared and the main screen opens; a denial only adds a log line.
        switch (requestCode) {
            case 13: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppPreferences.getInstance()
                            .setBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE, false);
                    navigateToMain();
                } else {
                    AppPreferences.getInstance()
                            .setBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE, false);
                    log("Permission denied for gathering user location");
                    navigateToMain();
                }
            }
        }
    }

    @Override
    public void onNetworkAvailable() {
        loginWithFacebook();
    }

    @Override
    public void onNetworkUnavailable() {
        showError(rootLoginLayout, new ErrorVO(getString(R.string.error_snackbar_no_data_connection),
                ErrorVO.TYPE.ERROR));
    }

    /**
     * Requires onCreate to have run, since progressDialog is created there. dismiss is called
     * whether or not the dialog is showing, and the main screen is started before this activity
     * finishes.
     */
    public void navigateToMain() {
        startActivity(MainActivity.newIntent(this));
        presenter.logout();
        progressDialog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must run for every result so the Facebook SDK can complete the login it started. The
        // progress dialog appears only for RESULT_OK, so it does not appear when the user backs
        // out of the Facebook screen.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            progressDialog.show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissDialog(progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        callbackManager = CallbackManager.Factory.create();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_text_authenticating));
        progressDialog.setCancelable(false);

        presenter.getSuccess().observe(this, isLoggedIn -> {
            if (isLoggedIn) {
                AppPreferences.getInstance()
                        .setBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE, false);
                navigateToMain();
            } else {
                showError(rootLoginLayout, new ErrorVO(R.string.error_snackbar_login_failed,
                        ErrorVO.TYPE.ERROR));
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

        //check if user has been redirected back to log in
        boolean isRedirected = getIntent().getBooleanExtra(getString(R.string.Intent_redirected_back), false);
        // A redirected user goes straight into Facebook login, without the network check that the
        // login button uses.
        if (isRedirected) {
            skipBtn.setVisibility(View.GONE);
            loginWithFacebook();
        } else {
            skipBtn.setVisibility(View.VISIBLE);
        }

        // The finish call inside navigateToMain does not stop this lambda, so the preference write
        // after it still runs.
        skipBtn.setOnClickListener(v -> {
            navigateToMain();
            AppPreferences.getInstance()
                    .setBoolean(AppPreferences.PreferenceKey.SKIPPED_BEFORE, true);
        });

        // onNetworkAvailable starts the login, and onNetworkUnavailable shows the no-connection
        // snackbar.
        loginCardBtn.setOnClickListener(v -> checkNetworkAndProceed());
        presenter.getError().observe(this, error -> {
            // Setting success to false also runs the failure branch of the success observer. That
            // branch shows the generic login-failed snackbar and closes the progress dialog before
            // this specific error is shown.
            presenter.getSuccess().setValue(false);
            showError(rootLoginLayout, error);
        });

    }


}
