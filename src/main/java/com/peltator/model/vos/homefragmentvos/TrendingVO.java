/*
 * Trending group: product summaries under "data" and an object under "self", shown with the
 * trending layout.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.R;
import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrendingVO implements ProductVO {
    @SerializedName("data")
    private List<ItemsSnapShotVO> trendingList;
    @SerializedName("self")
    private Self self;

    public Self getSelf() {
        return self;
    }

    public List<ItemsSnapShotVO> getTrendingList() {
        // An absent list gives a new empty list that is not stored. Callers can iterate the result
        // without a null check but cannot fill the group through it.
        return trendingList == null ? new ArrayList<>() : trendingList;
    }

    public void setSelf(Self self) {
        this.self = self;
    }

    public void setTrendingList(List<ItemsSnapShotVO> trendingList) {
        this.trendingList = trendingList;
    }

    @Override
    public String toString() {
        return "TrendingVO{" +
                "trendingList = '" + trendingList + '\'' +
                ",self = '" + self + '\'' +
                "}";
    }

    @Override
    public int getItemViewType() {
        // Returns the layout resource id itself as the item view type.
        return R.layout.layout_group_trending;
    }
}
