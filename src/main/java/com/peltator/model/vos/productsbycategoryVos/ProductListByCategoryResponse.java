/*
 * Gson model for a category product listing. The items sit in the nested response object, next to
 * top-level links, meta and self blocks. Only getMeta guards against a missing block; the other
 * getters return null when their key is absent from the JSON.
 */
package com.peltator.model.vos.productsbycategoryVos;

import com.peltator.model.vos.messagesvos.Links;
import com.peltator.model.vos.messagesvos.Meta;
import com.google.gson.annotations.SerializedName;

public class ProductListByCategoryResponse {

    @SerializedName("response")
    private ProductListByCategoryResponseVO response;

    @SerializedName("links")
    private Links links;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("self")
    private Self self;

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        // With no meta in the JSON, a new empty Meta is returned on each call and is not stored,
        // so changes made to it are lost and two calls give different objects.
        if (meta == null) {
            return new Meta();
        }
        return meta;
    }

    public ProductListByCategoryResponseVO getResponse() {
        return response;
    }

    public Self getSelf() {
        return self;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setResponse(ProductListByCategoryResponseVO response) {
        this.response = response;
    }

    public void setSelf(Self self) {
        this.self = self;
    }

    @Override
    public String toString() {
        return
                "ProductListByCategoryResponse{" +
                        "response = '" + response + '\'' +
                        ",meta = '" + meta + '\'' +
                        ",self = '" + self + '\'' +
                        ",links = '" + links + '\'' +
                        "}";
    }
}
