/*
 * Recommendation group: product summaries under "data" and an object under "self", shown with the
 * recommendations layout.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.R;
import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendationVO implements ProductVO {
    @SerializedName("data")
    private List<ItemsSnapShotVO> recommendationList;
    @SerializedName("self")
    private Self self;

    public List<ItemsSnapShotVO> getRecommendationList() {
        // An absent list reads as a new empty list on each call. Passing null to
        // setRecommendationList brings that behaviour back.
        return recommendationList == null ? new ArrayList<>() : recommendationList;
    }

    public Self getSelf() {
        return self;
    }

    public void setRecommendationList(List<ItemsSnapShotVO> recommendationList) {
        this.recommendationList = recommendationList;
    }

    public void setSelf(Self self) {
        this.self = self;
    }

    @Override
    public String toString() {
        // Labels itself "recommendation", the same JSON key this group is read from in
        // ProductResponse.
        return "recommendation{" +
                "recommendationList = '" + recommendationList + '\'' +
                ",self = '" + self + '\'' +
                "}";
    }

    @Override
    public int getItemViewType() {
        return R.layout.layout_group_recommendations;
    }
}
