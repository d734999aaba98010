package com.peltator.model.vos.homefragmentvos;

import com.google.gson.annotations.SerializedName;

/**
 * One category entry of the home category card. The app adds its own "View All" entry with id
 * 1001 through the two-argument constructor.
 */
public class CategoriesItem {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    /**
     * Gson uses this no-argument constructor when it parses server entries.
     */
    public CategoriesItem() {
    }

    /**
     * Builds an entry the server did not send, such as the View All entry with id 1001.
     */
    public CategoriesItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CategoriesItem{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
