package com.peltator.model.vos.messagesvos;

import com.google.gson.annotations.SerializedName;

/**
 * Paginator block ("meta" or "pagination"). Only the last page number is read; it is 0 when the
 * key is absent.
 */
public class Meta {

    /**
     * A primitive int, so an absent key gives 0 rather than null.
     */
    @SerializedName("last_page")
    private int lastPage;

    public int getLastPage() {
        return lastPage;
    }
}
