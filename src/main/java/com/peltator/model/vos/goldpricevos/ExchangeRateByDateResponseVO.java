/*
 * Wraps the list of gold price cards found under the JSON "data" key. It reports 0 as its item
 * view type rather than a layout id, unlike the card type it holds.
 */
package com.peltator.model.vos.goldpricevos;

import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeRateByDateResponseVO implements ProductVO {
    @SerializedName("data")
    private List<GoldPriceCardResponseVO> cardListData;

    public List<GoldPriceCardResponseVO> getCardListData() {
        // Returns the stored reference unchanged, which is null when the key was absent.
        return cardListData;
    }

    public void setCardListData(List<GoldPriceCardResponseVO> cardListData) {
        this.cardListData = cardListData;
    }

    @Override
    public String toString() {
        return "ExchangeRateByDateResponseVO{" +
                "cardListData=" + cardListData +
                '}';
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
