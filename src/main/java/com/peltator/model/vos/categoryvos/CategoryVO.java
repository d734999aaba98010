package com.peltator.model.vos.categoryvos;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the categories tab: its id is sent back as the category filter, the name is
 * the card title and the photo the card image.
 */
public class CategoryVO {

    /**
     * A missing id reads as 0, and that 0 would be sent as the filter.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as text, and null when the key is absent.
     */
    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
