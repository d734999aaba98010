/*
 * One gold price card: the per-location price records under "data", shown with the gold price
 * layout. The card's date and time heading is taken from its first record only.
 */
package com.peltator.model.vos.goldpricevos;

import com.peltator.R;
import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldPriceCardResponseVO implements ProductVO {
    @SerializedName("data")
    private List<GoldPriceVO> goldPriceList;

    public String getDateTime() {
        // Example: a first record with date d and time t gives d, a space, five tabs, a space,
        // then t. An empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (!goldPriceList.isEmpty()) {
            builder.append(goldPriceList.get(0).getDate());
            builder.append(" \t\t\t\t\t ");
            builder.append(goldPriceList.get(0).getTime());
        }
        return builder.toString();
    }

    public List<GoldPriceVO> getGoldPriceList() {
        return goldPriceList;
    }

    public void setGoldPriceList(List<GoldPriceVO> goldPriceList) {
        this.goldPriceList = goldPriceList;
    }

    @Override
    public int getItemViewType() {
        return R.layout.layout_gold_price;
    }

    @Override
    public String toString() {
        return "GoldPriceCardResponseVO{" +
                "goldPriceList=" + goldPriceList +
                '}';
    }
}
