/*
 * Retrofit endpoint that posts a LoginVO body to the login path and returns a LoginResponse call.
 */
package com.peltator.api;

import com.peltator.model.vos.LoginResponse;
import com.peltator.model.vos.LoginVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("v1/auth/login")
    Call<LoginResponse> login(@Body LoginVO vo);
}
