package com.peltator.model.vos.messagesvos;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one page of messages under the JSON "response" key. If the key is absent, response stays
 * null.
 */
public class MessageDataResponse {

    /**
     * Holds one page only. Callers must handle a null response.
     */
    @SerializedName("response")
    private MessageResponseVO response;

    public MessageResponseVO getResponse() {
        return response;
    }
}
