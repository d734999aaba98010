package com.peltator.model.vos.wishlistvos;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the wish list and its recommendations under the JSON "response" key. If the key is
 * absent, response stays null.
 */
public class WishListDataResponse {

    @SerializedName("response")
    private WishListResponseVO response;

    public WishListResponseVO getResponse() {
        return response;
    }

    /**
     * Shows the nested lists only as far as WishListResponseVO's own toString prints them.
     */
    @Override
    public String toString() {
        return "WishListDataResponse{" +
                "response=" + response +
                '}';
    }
}
