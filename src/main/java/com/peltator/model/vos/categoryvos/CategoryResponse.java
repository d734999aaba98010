package com.peltator.model.vos.categoryvos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The category list under the JSON "data" key. If the key is absent, data stays null.
 */
public class CategoryResponse {

    /**
     * An empty JSON array gives an empty list, not null.
     */
    @SerializedName("data")
    private List<CategoryVO> data;

    public List<CategoryVO> getData() {
        return data;
    }
}
