/*
 * Wishlist payload holding item snapshots and a links block. It also serves as a ProductVO with a
 * fixed view type.
 */
package com.peltator.model.vos.wishlistvos;

import com.peltator.model.vos.ProductVO;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.model.vos.messagesvos.Links;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WishListVO implements ProductVO {

    @SerializedName("data")
    private List<ItemsSnapShotVO> data;

    @SerializedName("links")
    private Links links;

    public List<ItemsSnapShotVO> getData() {
        // A missing data key yields a new empty list on each call. Items added to that list are
        // not kept, because the field stays null.
        return (data == null) ? new ArrayList<>() : data;
    }

    public Links getLinks() {
        return links;
    }

    public void setData(List<ItemsSnapShotVO> data) {
        this.data = data;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return "WishListVO{" +
                "data=" + data +
                ", links=" + links +
                '}';
    }

    @Override
    public int getItemViewType() {
        // Reports view type 0 for every instance, whatever its contents.
        return 0;
    }
}
