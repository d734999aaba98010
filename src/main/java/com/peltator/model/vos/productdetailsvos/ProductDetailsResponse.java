/*
 * Gson wrapper whose data key maps to a single ItemsVO; its toString uses the ItemsVO label rather
 * than this class name.
 */
package com.peltator.model.vos.productdetailsvos;

import com.peltator.model.vos.ItemsVO;
import com.google.gson.annotations.SerializedName;

public class ProductDetailsResponse {

    @SerializedName("data")
    private ItemsVO data;


    public ItemsVO getData() {
        return data;
    }

    public void setData(ItemsVO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ItemsVO{" +
                "data = '" + data + '\'' +
                "}";
    }
}
