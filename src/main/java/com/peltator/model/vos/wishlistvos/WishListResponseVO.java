/*
 * Gson model for the wishlist response. It pairs the wishlist object from the wishlist key with a
 * recommendation object from the recommendation key. Both getters return null when their key is
 * missing, and toString prints both for logging.
 */
package com.peltator.model.vos.wishlistvos;

import com.peltator.model.vos.homefragmentvos.RecommendationVO;
import com.google.gson.annotations.SerializedName;

public class WishListResponseVO {
    @SerializedName("wishlist")
    private WishListVO wishList;

    @SerializedName("recommendation")
    private RecommendationVO recommendation;

    public RecommendationVO getRecommendation() {
        return recommendation;
    }

    public WishListVO getWishList() {
        return wishList;
    }

    public void setRecommendation(RecommendationVO recommendation) {
        this.recommendation = recommendation;
    }

    public void setWishList(WishListVO wishList) {
        this.wishList = wishList;
    }

    @Override
    public String toString() {
        return "WishListResponseVO{" +
                "wishList=" + wishList +
                ", recommendation=" + recommendation +
                '}';
    }
}
