package com.peltator.model;

import com.peltator.activities.BaseActivity;

import f.b0;
import f.h0;
import f.j0;

/**
 * Adds the app token and a JSON Accept header to every request that passes through the client.
 */
class AuthInterceptor implements b0 {

    private String token;

    AuthInterceptor(String token) {
        this.token = token;
        BaseActivity.log("Auth Token Generated in HMAC");
    }

    @Override
    public j0 a(b0.a_2 chain) {
        // The header is added to whatever the request already has, so a duplicate interceptor
        // would send app_token twice.
        h0.a_2 newRequest = chain.request().f()
                .a("app_token", token)
                .a("Accept", "application/json");
        return chain.a(newRequest.a());
    }
}
