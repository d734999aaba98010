/*
 * Shows GoldPriceVO items in cards built through data binding: each holder wraps a
 * GoldPriceBinding inflated from cardview_gold_price_item without attaching it to the parent, and
 * BaseListAdapter stores the items and binds each by position.
 */
package com.peltator.adapters.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.databinding.GoldPriceBinding;
import com.peltator.model.vos.goldpricevos.GoldPriceVO;
import com.peltator.viewholders.itemviewholders.GoldPriceItemViewHolder;

public class GoldPriceItemAdapter extends BaseListAdapter<GoldPriceItemViewHolder, GoldPriceVO> {

    @Override
    public GoldPriceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoldPriceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cardview_gold_price_item, parent, false);
        return new GoldPriceItemViewHolder(binding);
    }

}
