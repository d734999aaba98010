package com.peltator.model.vos.goldpricevos;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the gold price cards of one date under the JSON "response" key. If the key is absent,
 * response stays null.
 */
public class ExchangeRateByDateResponse {

    /**
     * Gson fills this from the nested object and ignores any other top-level keys.
     */
    @SerializedName("response")
    private ExchangeRateByDateResponseVO response;

    public ExchangeRateByDateResponseVO getResponse() {
        return response;
    }
}
