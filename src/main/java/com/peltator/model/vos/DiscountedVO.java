/*
 * Home-list section holding discounted item snapshots; its view type is the layout_discount
 * resource id, so the type also names the row layout.
 */
package com.peltator.model.vos;

import com.peltator.R;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;

import java.util.List;

public class DiscountedVO implements  ProductVO {

   private List<ItemsSnapShotVO> discountedItemsList;

    public List<ItemsSnapShotVO> getDiscountedItemsList() {
        return discountedItemsList;
    }

    public void setDiscountedItemsList(List<ItemsSnapShotVO> discountedItemsList) {
        this.discountedItemsList = discountedItemsList;
    }

    @Override
    public int getItemViewType() {
        return R.layout.layout_discount;
    }
}
