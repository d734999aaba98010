/*
 * Holds one shared instance that signs users in, either by posting a LoginVO to AuthApi or through
 * Facebook. The Facebook path fetches the user's profile with a Graph request and stores gender
 * and email. It then passes the Facebook token to login, which saves the returned server token in
 * AppPreferences with a Bearer prefix. Results are reported through a Boolean LiveData and an
 * ErrorVO callback. logout clears preferences, revokes Facebook permissions and signs out of the
 * SDK.
 */
package com.peltator.model;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.api.AuthApi;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.LoginResponse;
import com.peltator.model.vos.LoginVO;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /**
     * Builds the instance only once; after destroy, the next init creates a fresh one with a new
     * API service.
     */
    public static void init() {
        if (instance == null) {
            instance = new LoginModel();
        }
    }

    public static void destroy() {

        instance = null;
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so setValue can be used
     * directly.
     */
    public void login(LoginVO loginVO, final MutableLiveData<Boolean> result, final ErrorCallback<ErrorVO> errorCallback) {
        api.login(loginVO)
                .enqueue(new Callback<LoginResponse>() {

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                        // A successful response with an empty body sets neither result nor
                        // errorCallback, so observers get no update.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String token = response.body().getAccessToken();
                                // The stored value includes the Bearer prefix, so getAuthToken
                                // returns it in that form.
                                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.AUTH_TOKEN, "Bearer " + token);
                                AppPreferences.getInstance().setBoolean(AppPreferences.PreferenceKey.LOGIN_STATUS, true);
                                BaseActivity.log("token received from WS Server");
                                result.setValue(true);
                            }
                        } else {
                            BaseActivity.log("LatestExchangeDataResponse From Server :" + response);
                            errorCallback.setValue(new ErrorVO(R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR));
                            result.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        BaseActivity.log("Error in Login :" + t.getMessage());
                        // result is set to false in every failure branch, after the error message.
                        handleError(errorCallback, t, R.string.error_snackbar_login_failed);
                        result.setValue(false);
                    }

                });
    }

    /**
     * Only registers the callback on the given CallbackManager; nothing here starts the Facebook
     * login itself.
     */
    public void loginWithFacebook(CallbackManager callbackManager, final MutableLiveData<Boolean> loginState, final ErrorCallback<ErrorVO> errorCallback, final ErrorCallback<Boolean> loginCallback) {

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String token = loginResult.getAccessToken().getToken();


                // The Graph callback runs once the profile request finishes. The server login
                // starts from inside it, so it waits for the profile.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            BaseActivity.log("LoginActivity LatestExchangeDataResponse " + response.toString());
                            try {
                                // If gender is missing, getString throws before email is read, so
                                // neither is stored, but the login below still runs.
                                String gender = object.getString("gender");
                                String email = object.getString("email");
                                BaseActivity.log("gender =" + gender);
                                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.USER_GENDER, gender);
                                AppPreferences.getInstance().setString(AppPreferences.StringPreferenceKey.USER_EMAIL, email);


                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            BaseActivity.log("FB token received");
                            LoginVO loginVO = new LoginVO(token);
                            // Sends the Facebook access token to the server login, reusing
                            // loginState and errorCallback.
                            login(loginVO, loginState, errorCallback);


                        });
                Bundle parameters = new Bundle();
                // These are the requested profile fields; the callback reads only email and
                // gender.
                String fields = "id,name,email,gender, birthday";
                parameters.putString("fields", fields);
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                errorCallback.setValue(new ErrorVO(R.string.error_snackbar_login_cancelled, ErrorVO.TYPE.ERROR));
                // After a cancel or an error, logout clears any existing Facebook session; it does
                // nothing if no token is current.
                logout(loginCallback);
            }

            @Override
            public void onError(FacebookException e) {
                errorCallback.setValue(new ErrorVO(R.string.error_snackbar_login_failed, ErrorVO.TYPE.ERROR));
                logout(loginCallback);
            }

        });

    }

    /**
     * Runs only when a Facebook token is current. It resets preferences at once, then deletes the
     * app's permissions through the Graph API and signs out of the SDK when that request answers.
     * Without a token, the observer is never notified.
     */
    public void logout(MutableLiveData<Boolean> logOutObserver) {
        if (isLoggedIn()) {
            AppPreferences.getInstance().putDefaults();
            new GraphRequest(
                    AccessToken.getCurrentAccessToken(), "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    graphResponse -> {
                        LoginManager.getInstance().logOut();

                        // postValue is used because it can be called from any thread.
                        logOutObserver.postValue(true);
                    }
            ).executeAsync();
        }
    }


}
