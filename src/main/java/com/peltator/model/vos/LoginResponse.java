package com.peltator.model.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login call. Only the access token is read; it is stored with a "Bearer " prefix.
 */
public class LoginResponse {

    /**
     * Null when the JSON has no access_token key.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
