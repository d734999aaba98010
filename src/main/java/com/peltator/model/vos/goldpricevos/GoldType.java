package com.peltator.model.vos.goldpricevos;

/**
 * Gold karats. value is the "type" text of a price entry for that karat.
 */
public enum GoldType {
    GOLD_TYPE_21K("21K"),
    GOLD_TYPE_22K("22K"),
    GOLD_TYPE_24K("24K");

    /**
     * Holds the JSON text, e.g. GOLD_TYPE_22K holds "22K".
     */
    public String value;

    GoldType(String value) {
        this.value = value;
    }
}
