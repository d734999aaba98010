/*
 * Displays GoldPriceCardResponseVO items in holders inflated from layout_gold_price; the holder
 * gets false as its second argument, whereas HomeAdapter passes true for the same layout.
 */
package com.peltator.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.model.vos.goldpricevos.GoldPriceCardResponseVO;
import com.peltator.viewholders.layoutViewHolders.GoldPriceViewHolder;

public class GoldPriceAdapter extends BaseListAdapter<GoldPriceViewHolder, GoldPriceCardResponseVO> {


    @Override
    public GoldPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.layout_gold_price);
        return new GoldPriceViewHolder(view, false);
    }
}
