/*
 * Latest-items group: the product summaries under "data" plus the object under "self", shown with
 * the latest-group layout.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.R;
import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LatestItemVO implements ProductVO {
    @SerializedName("data")
    private List<ItemsSnapShotVO> latestList;
    @SerializedName("self")
    private Self self;

    public List<ItemsSnapShotVO> getLatestList() {
        // A missing list reads as a new empty list on each call. Adding to that result when
        // nothing was parsed changes nothing on this object.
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
        // Returns the layout resource id itself as the item view type.
        return R.layout.layout_group_latest;
    }
}
