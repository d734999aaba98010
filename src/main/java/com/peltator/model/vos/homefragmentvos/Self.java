/*
 * Holds the single string Gson reads from the hyphenated "one-meta" key. A hyphen cannot appear in
 * a Java field name, so the field needs the SerializedName mapping.
 */
package com.peltator.model.vos.homefragmentvos;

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
        return "Self{" +
                "one-meta = '" + oneMeta + '\'' +
                "}";
    }
}
