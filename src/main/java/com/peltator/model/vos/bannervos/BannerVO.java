/*
 * Plain holder for one banner record as parsed by Gson. Each field takes the JSON key named in its
 * SerializedName. The getters and setters read and write those fields directly, with no checks or
 * conversion.
 */
package com.peltator.model.vos.bannervos;

import com.peltator.model.vos.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class BannerVO implements BaseResponse {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("filename")
    private String filename;
    /**
     * Missing numeric keys leave id and position at 0, while missing text keys leave their fields
     * null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("photo")
    private String photo;
    /**
     * Stored exactly as received; nothing in this class orders banners by it.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFilename() {
        return filename;
    }

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPosition() {
        return position;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Field names print in their JSON key form, and every value, numbers included, is wrapped
        // in single quotes. A null field prints as null.
        return "BannerVO{" +
                        "thumbnail = '" + thumbnail + '\'' +
                        ",filename = '" + filename + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",position = '" + position + '\'' +
                        "}";
    }
}
