package com.peltator.model.vos.messagesvos;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the message list. Title and message are converted in place for devices that
 * need Zawgyi, so they have setters.
 */
public class MessageVO {

    /**
     * A missing id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Lets converted Zawgyi text replace the parsed title without building a new object.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints the current text, so after conversion it shows the converted title and message.
     */
    @Override
    public String toString() {
        return "MessageVO{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
