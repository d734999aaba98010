/*
 * Gson model for the self object of a category listing, holding one string from the one-meta key,
 * with a toString for logging.
 */
package com.peltator.model.vos.productsbycategoryVos;

import com.google.gson.annotations.SerializedName;

public class Self {
    @SerializedName("one-meta")
    private String oneMeta;

    public String getOneMeta() {
        return oneMeta;
    }

    public void setOneMeta(String oneMeta) {
        this.oneMeta = oneMeta;
    }

    @Override
    public String toString() {
        return
                "Self{" +
                        "one-meta = '" + oneMeta + '\'' +
                        "}";
    }
}
