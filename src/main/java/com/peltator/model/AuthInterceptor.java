/*
 * Adds an app token header and a JSON Accept header to each request passing through an OkHttp
 * client, using the token fixed at construction.
 */
package com.peltator.model;

import com.peltator.activities.BaseActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AuthInterceptor implements Interceptor {

    private String token;

    AuthInterceptor(String token) {
        this.token = token;
        BaseActivity.log("Auth Token Generated in HMAC");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Builds a copy of the request, so the original stays unchanged.
        Request.Builder newRequest = chain.request().newBuilder()
                .addHeader("app_token", token)
                .addHeader("Accept", "application/json");
        return chain.proceed(newRequest.build());
    }
}
