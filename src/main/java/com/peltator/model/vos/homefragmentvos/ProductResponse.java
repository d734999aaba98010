/*
 * Top-level response holding four product sections, each filled by Gson from its own JSON key. The
 * accessors add no null handling, so a section whose key is absent comes back null. The lists
 * inside each section still read as empty when missing.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.model.vos.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ProductResponse implements BaseResponse {
    @SerializedName("categories")
    private CategoryCardVO categories;
    @SerializedName("trendings")
    private TrendingVO trendings;
    @SerializedName("latest")
    private LatestItemVO latests;
    /**
     * The SerializedName values decide which JSON keys are read, not the field names. Here
     * "latest" and "recommendation" differ from the plural field names.
     */
    @SerializedName("recommendation")
    private RecommendationVO recommendations;

    public CategoryCardVO getCategories() {
        return categories;
    }

    public LatestItemVO getLatests() {
        return latests;
    }

    public RecommendationVO getRecommendations() {
        return recommendations;
    }

    public TrendingVO getTrendings() {
        return trendings;
    }

    public void setCategories(CategoryCardVO categories) {
        this.categories = categories;
    }

    public void setLatests(LatestItemVO latests) {
        this.latests = latests;
    }

    public void setRecommendations(RecommendationVO recommendations) {
        this.recommendations = recommendations;
    }

    public void setTrendings(TrendingVO trendings) {
        this.trendings = trendings;
    }

    @Override
    public String toString() {
        return "ProductResponse{" +
                "categories = '" + categories + '\'' +
                ",trendings = '" + trendings + '\'' +
                ",latests = '" + latests + '\'' +
                "}";
    }
}
