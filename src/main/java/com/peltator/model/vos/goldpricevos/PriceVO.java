package com.peltator.model.vos.goldpricevos;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a gold price's "prices" array: the karat type and its whole-number price text.
 */
public class PriceVO {

    @SerializedName("type")
    private String type;

    /**
     * Kept as text, not a number, so parsing is left to whoever reads it.
     */
    @SerializedName("price")
    private String price;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Used for logging. Null fields print as null.
     */
    @Override
    public String toString() {
        return "PriceVO{" +
                "type='" + type + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
