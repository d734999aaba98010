package com.peltator.model.vos.shopvos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shop list under the JSON "data" key. If the key is absent, the list stays null.
 */
public class ShopListDataResponse {

    /**
     * The field name differs from the JSON key, and the annotation maps data onto it.
     */
    @SerializedName("data")
    private List<ShopVO> shopList;

    public List<ShopVO> getShopList() {
        return shopList;
    }
}
