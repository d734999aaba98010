package com.peltator.model.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a single UserVO under the JSON "data" key. If the key is absent, data stays null.
 */
public class UserResponse {

    /**
     * Only the data key is read, and Gson ignores any other keys.
     */
    @SerializedName("data")
    private UserVO data;

    public UserVO getData() {
        return data;
    }
}
