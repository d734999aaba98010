package com.peltator.model.vos;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the details "sizes" array; the size text is shown as it comes.
 */
public class SizesItemVO {

    /**
     * Null when an entry has no size key.
     */
    @SerializedName("size")
    private String size;

    public String getSize() {
        return size;
    }
}
