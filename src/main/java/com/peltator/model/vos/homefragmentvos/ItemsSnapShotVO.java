/*
 * One product summary as parsed by Gson, used as the entry type of the trending, latest,
 * recommendation and monthly lists. Besides plain accessors it offers a formatted price string,
 * and toMMObject, which rewrites the name in place depending on LocaleChecker.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.activities.BaseActivity;
import com.peltator.model.vos.GoldPriceTagVO;
import com.google.gson.annotations.SerializedName;

import locale.checker.core.LocaleChecker;
import textconvert.core.util.ScriptConverter;

import java.util.List;

public class ItemsSnapShotVO {
    @SerializedName("thumbnail")
    private List<String> thumbnail;
    /**
     * Parsed as a float, so a JSON price with a fraction keeps that fraction here; only
     * getPriceString drops it.
     */
    @SerializedName("price")
    private float price;
    /**
     * Kept as text exactly as sent; nothing in this class parses it as a number.
     */
    @SerializedName("total_weight")
    private String totalWeight;
    @SerializedName("name")
    private String name;
    @SerializedName("photos")
    private List<String> photos;
    @SerializedName("id")
    private int id;
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceString() {
        // The int cast truncates toward zero before rounding, so 1999.99f becomes 1999 and -0.5f
        // becomes 0. Prices beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        // The result then goes through GoldPriceTagVO.roundOf and then BaseActivity.formatNumber.
        return BaseActivity.formatNumber(GoldPriceTagVO.roundOf((int) price));
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Changes this object's name in place and returns the same instance. The name is kept when
     * LocaleChecker.INSTANCE.isUnicode() is true; otherwise it is replaced by
     * ScriptConverter.convert of it. Each further call applies that replacement again.
     */
    public ItemsSnapShotVO toMMObject() {
        setName(LocaleChecker.INSTANCE.isUnicode() ? getName() : ScriptConverter.convert(getName()));
        return this;
    }

    @Override
    public String toString() {
        return "ItemsSnapShotVO{" +
                "thumbnail = '" + thumbnail + '\'' +
                ",price = '" + price + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",category = '" + category + '\'' +
                ",photos = '" + photos + '\'' +
                "}";
    }
}
