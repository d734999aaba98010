/*
 * Sets up the HTTP stack that each model subclass uses. It builds an OkHttp builder with
 * five-second timeouts, no cache and body logging in debug builds only, plus a Retrofit builder
 * with lenient Gson and RxJava2 calls on the io scheduler. createService turns that setup into an
 * API proxy, first attaching an interceptor that sends an HMAC-SHA256 app token built from two
 * native strings. Subclasses call createService in their constructors and use handleError to turn
 * failed calls into ErrorVO values on a callback.
 */
package com.peltator.model;

import android.text.TextUtils;

import com.peltator.BuildConfig;
import com.peltator.R;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.vos.ErrorVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.schedulers.Schedulers;

import com.facebook.AccessToken;
import com.crashlytics.android.Crashlytics;

public class BaseModel {


    // native library that supplies the app token key and message
    static {
        System.loadLibrary("keys");
    }

    private Gson gson;

    private Retrofit.Builder retrofitBuilder;

    private OkHttpClient.Builder okHttpClient;

    private HttpLoggingInterceptor loggingInterceptor;

    public BaseModel() {
        this.loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds; release builds log
        // nothing.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);

        this.okHttpClient = new OkHttpClient.Builder();
        //timeouts, no cache and logging
        okHttpClient.readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).connectTimeout(5, TimeUnit.SECONDS).cache(null).addInterceptor(loggingInterceptor);

        //building the retrofit gson
        this.gson = new GsonBuilder().setLenient().create();

        // No client is set on this builder yet; one is attached only when createService receives a
        // non-empty token.
        this.retrofitBuilder = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson));

    }


    public native String getAppTokenKey();

    public native String getAppTokenMessage();


    /**
     * Returns the HMAC-SHA256 of the native message, keyed by the native key, with both read as
     * UTF-8. The result is lowercase hex, so the 32-byte digest becomes a 64-character string.
     */
    private String generateAppToken() throws InvalidKeyException, NoSuchAlgorithmException {

        String key = getAppTokenKey();
        String message = getAppTokenMessage();

        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(secret_key);

        String hash;
        hash = String.valueOf(Hex.encodeHex(sha256_HMAC.doFinal(message.getBytes(StandardCharsets.UTF_8))));

        return hash;
    }

    /**
     * With a non-empty token, adds an AuthInterceptor to the shared OkHttp builder and puts a
     * freshly built client on the Retrofit builder; interceptors added by earlier calls on the
     * same instance remain. With a null or empty token, the builder keeps its earlier client, or
     * Retrofit's default if none was set, so the timeouts and logging apply only after a call that
     * carried a token.
     */
    public <T> T createService(Class<T> service, String token) {
        if (!TextUtils.isEmpty(token)) {
            AuthInterceptor interceptor = new AuthInterceptor(token);
            if (!okHttpClient.interceptors().contains(interceptor)) {
                okHttpClient.addInterceptor(interceptor);
                retrofitBuilder.client(okHttpClient.build());
            }
        }
        return retrofitBuilder
                .build()
                .create(service);
    }


    /**
     * Login state here means only that the Facebook SDK holds a current access token.
     */
    public boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }


    /**
     * Any failure while building the app token leaves it null, so the service is created without
     * the auth interceptor instead of throwing.
     */
    public <T> T createService(Class<T> service) {

        String token = null;
        try {
            token = generateAppToken();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return createService(service, token);


    }


    /**
     * Returns the stored server token, which LoginModel saves with a Bearer prefix.
     */
    public String getAuthToken() {
        return AppPreferences.getInstance().
                getString(AppPreferences.StringPreferenceKey.AUTH_TOKEN);

    }

    /**
     * Maps a status code to a message and a display type. 403, 301 and 401 become dialogs, and 500
     * becomes a generic server error. Anything else, such as 404, gets the caller's defaultError
     * shown as an error.
     */
    void handleHttpError(ErrorCallback<ErrorVO> errorCallback, int code, int defaultError) {


        switch (code) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                errorCallback.setValue(new ErrorVO(R.string.error_msg_payment_overdue, ErrorVO.TYPE.DIALOG));
                break;
            case HttpURLConnection.HTTP_MOVED_PERM:
                errorCallback.setValue(new ErrorVO(R.string.error_msg_moved_permenantly, ErrorVO.TYPE.DIALOG));
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                errorCallback.setValue(new ErrorVO(R.string.network_error_500, ErrorVO.TYPE.ERROR));
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                errorCallback.setValue(new ErrorVO(R.string.error_msg_session_expired, ErrorVO.TYPE.DIALOG));
                break;

            default:
                errorCallback.setValue(new ErrorVO(defaultError, ErrorVO.TYPE.ERROR));

        }
    }


    /**
     * HTTP errors go through handleHttpError, and 500s are also reported to Crashlytics. Timeouts,
     * refused connections and unknown hosts become a no-connection NETWORK message, and anything
     * else gets the caller's defaultError.
     */
    void handleError(ErrorCallback<ErrorVO> errorCallback, Throwable throwable, int defaultError) {
        if (throwable instanceof HttpException) {

            HttpException exception = (HttpException) throwable;

            int code = exception.code();
            handleHttpError(errorCallback, code, defaultError);
            if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Crashlytics.logException(throwable);
            }
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK));
        } else {
            //fallback
            errorCallback.setValue(new ErrorVO(defaultError, ErrorVO.TYPE.ERROR));
        }
    }
}
