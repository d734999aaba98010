/*
 * Has the same shape as the latest-items group, with product summaries under "data" and an object
 * under "self". It reports 0 as its item view type instead of a layout id.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MonthlySpecialItemVO implements ProductVO {
    @SerializedName("data")
    private List<ItemsSnapShotVO> latestList;
    @SerializedName("self")
    private Self self;

    public List<ItemsSnapShotVO> getLatestList() {
        // Never returns null: an absent list yields a new empty list that is not kept.
        return latestList == null ? new ArrayList<>() : latestList;
    }

    public Self getSelf() {
        return self;
    }

    public void setLatestList(List<ItemsSnapShotVO> latestList) {
        this.latestList = latestList;
    }

    public void setSelf(Self self) {
        this.self = self;
    }

    @Override
    public String toString() {
        return "LatestItemVO{" +
                "latestList = '" + latestList + '\'' +
                ",self = '" + self + '\'' +
                "}";
    }

    @Override
    public int getItemViewType() {
        return 0;


    }
}
