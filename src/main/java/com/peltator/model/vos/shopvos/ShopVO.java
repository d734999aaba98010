/*
 * Shop branch record, either read from JSON by Gson or built in code from location and contact
 * details. Every value is kept as a string, including latitude and longitude, so callers parse
 * coordinates themselves. Two spellings of the latitude getter and setter read and write the same
 * field.
 */
package com.peltator.model.vos.shopvos;

import com.google.gson.annotations.SerializedName;

public class ShopVO {

    @SerializedName("id")
    private String id;

    /**
     * Coordinates stay as the strings sent; nothing here parses them or checks their range.
     */
    @SerializedName("latitude")
    private String shopLatitude;

    @SerializedName("longitude")
    private String shopLongitude;

    /**
     * Filled from the photo key; filename and thumbnail come from their own keys into separate
     * fields.
     */
    @SerializedName("photo")
    private String shopMapPhoto;

    @SerializedName("address")
    private String shopFullAddress;

    /**
     * One string from the phone key; any splitting into several numbers is left to callers.
     */
    @SerializedName("phone")
    private String shopPhoneNumbers;

    @SerializedName("branch")
    private String shopBranchName;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("filename")
    private String filename;

    @SerializedName("thumbnail")
    private String thumbnail;


    /**
     * Sets only the six location and contact fields; id, the timestamps, filename and thumbnail
     * stay null until their setters run. There is no no-argument constructor, so Gson allocates
     * instances without calling this one, and any key missing from the JSON leaves its field null.
     */
    public ShopVO(String shopLatitude, String shopLongitude, String shopMapPhoto, String shopFullAddress, String shopPhoneNumbers, String shopBranchName) {
        this.shopLatitude = shopLatitude;
        this.shopLongitude = shopLongitude;
        this.shopMapPhoto = shopMapPhoto;
        this.shopFullAddress = shopFullAddress;
        this.shopPhoneNumbers = shopPhoneNumbers;
        this.shopBranchName = shopBranchName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getShopBranchName() {
        return shopBranchName;
    }

    public String getShopFullAddress() {
        return shopFullAddress;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    /**
     * Alias of getShopLatitude that returns the same field, so callers may use either name.
     */
    public String getShopLattitude() {
        return shopLatitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public String getShopMapPhoto() {
        return shopMapPhoto;
    }

    public String getShopPhoneNumbers() {
        return shopPhoneNumbers;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopBranchName(String shopBranchName) {
        this.shopBranchName = shopBranchName;
    }

    public void setShopFullAddress(String shopFullAddress) {
        this.shopFullAddress = shopFullAddress;
    }

    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    /**
     * Alias of setShopLatitude that writes the same field, so whichever setter runs last decides
     * the value.
     */
    public void setShopLattitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public void setShopMapPhoto(String shopMapPhoto) {
        this.shopMapPhoto = shopMapPhoto;
    }

    public void setShopPhoneNumbers(String shopPhoneNumbers) {
        this.shopPhoneNumbers = shopPhoneNumbers;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
