/*
 * Gson model for the self-meta object of a message response, holding one string read from the
 * onelink key, with a toString for logging.
 */
package com.peltator.model.vos.messagesvos;

import com.google.gson.annotations.SerializedName;

public class SelfMeta {
    @SerializedName("onelink")
    private String onelink;

    public String getOnelink() {
        return onelink;
    }

    public void setOnelink(String onelink) {
        this.onelink = onelink;
    }

    @Override
    public String toString() {
        return
                "SelfMeta{" +
                        "onelink = '" + onelink + '\'' +
                        "}";
    }
}
