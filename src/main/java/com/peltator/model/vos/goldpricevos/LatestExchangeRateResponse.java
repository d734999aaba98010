package com.peltator.model.vos.goldpricevos;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the latest gold price card under the JSON "response" key. If the key is absent, response
 * stays null.
 */
public class LatestExchangeRateResponse {

    /**
     * Holds a single card, unlike the by-date wrapper.
     */
    @SerializedName("response")
    private GoldPriceCardResponseVO response;

    public GoldPriceCardResponseVO getResponse() {
        return response;
    }
}
