package com.peltator.model;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.r;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.api.AuthApi;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.LoginResponse;
import com.peltator.model.vos.LoginVO;
import com.facebook.FacebookException;
import com.facebook.a_2;
import com.facebook.j;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.n;

import org.json.JSONException;

import retrofit2.b_2;
import retrofit2.d_2;
import retrofit2.q;

/**
 * Singleton for email and Facebook login; a successful login stores the bearer token that later
 * calls read.
 */
public class LoginModel extends BaseModel {


    @SuppressLint("StaticFieldLeak")
    private static LoginModel instance = null;

    private final AuthApi api;

    private LoginModel() {
        api = createService(AuthApi.class);

    }

    public synchronized static LoginModel getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException("Login Model is being invoked before initialized");
        }
    }

    public static void init() {
        if (instance == null) {
            instance = new LoginModel();
        }
    }

    public static void destroy() {

        instance = null;
    }

    /**
     * result only gets true when the body is present; a successful response with an empty body
     * posts nothing.
     */
    public void login(LoginVO loginVO, final r<Boolean> result, final ErrorCallback<ErrorVO> errorCallback) {
        api.login(loginVO)
                .a(new d_2<LoginResponse>() {

                    @Override
                    public void a(b_2<LoginResponse> call, q<LoginResponse> response) {

                        if (response.d()) {
                            if (response.a() != null) {
                                String token = response.a().getAccessToken();
                                // The stored value already carries the "Bearer " prefix, so it can
                                // be sent as the authorization header as it is.
                                AppPreferences.getInstance().putString(AppPreferences.StringPreferenceKey.AUTH_TOKEN, "Bearer " + token);
                                AppPreferences.getInstance().putBoolean(AppPreferences.PreferenceKey.LOGIN_STATUS, true);
                                BaseActivity.log("token received from WS Server");
                                result.b(true);
                            }
                        } else {
                            BaseActivity.log("LatestExchangeDataResponse From Server :" + response);
                            errorCallback.b(new ErrorVO(R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR));
                            result.b(false);
                        }
                    }

                    @Override
                    public void a(b_2<LoginResponse> call, Throwable t) {
                        BaseActivity.log("Error in Login :" + t.getMessage());
                        handleError(errorCallback, t, R.string.error_snackbar_login_failed);
                        result.b(false);
                    }

                });
    }

    public void loginWithFacebook(com.facebook.f_2 mCallbackManager, final r<Boolean> loginState, final ErrorCallback<ErrorVO> errorCallback, final ErrorCallback<Boolean> loginCallback) {

        // Handles the Facebook login result; the callback manager has to receive the activity
        // result for this to fire.
        m.b().a(mCallbackManager, new com.facebook.g_2<o>() {
            @Override
            public void onSuccess(o loginResult) {
                String token = loginResult.a().h();


                j request = j.a(
                        loginResult.a(),
                        (object, response) -> {
                            BaseActivity.log("LoginActivity LatestExchangeDataResponse " + response.toString());
                            try {
                                String gender = object.getString("gender");
                                String email = object.getString("email");
                                BaseActivity.log("gender =" + gender);
                                AppPreferences.getInstance().putString(AppPreferences.StringPreferenceKey.USER_GENDER, gender);
                                AppPreferences.getInstance().putString(AppPreferences.StringPreferenceKey.USER_EMAIL, email);


                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            BaseActivity.log("FB token received");
                            LoginVO loginVO = new LoginVO(token);
                            login(loginVO, loginState, errorCallback);


                        });
                Bundle parameters = new Bundle();
                // Gender and email are read from this field list; if permission is not granted,
                // getString throws and the values stay unsaved.
                String fields = "id,name,email,gender, birthday";
                parameters.putString("fields", fields);
                request.a(parameters);
                request.b();
            }

            @Override
            public void a() {
                errorCallback.b(new ErrorVO(R.string.error_snackbar_login_cancelled, ErrorVO.TYPE.ERROR));
                // Cancelling or failing clears any partial Facebook session.
                logout(loginCallback);
            }

            @Override
            public void a(FacebookException e) {
                errorCallback.b(new ErrorVO(R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR));
                logout(loginCallback);
            }

        });

    }

    /**
     * Does nothing when no Facebook token exists, so the observer is never told in that case.
     */
    public void logout(r<Boolean> logOutObserver) {
        if (isLoggedIn()) {
            // Preferences are cleared before the permission delete, so the stored auth token is
            // gone even if the request fails.
            AppPreferences.getInstance().clear();
            new j(
                    a_2.m(), "/me/permissions/",
                    null,
                    n.DELETE,
                    graphResponse -> {
                        // Logs out the Facebook session only after the permissions have been
                        // revoked.
                        m.b().a();

                        logOutObserver.a(true);
                    }
            ).b();
        }
    }


}
