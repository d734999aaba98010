/*
 * Shows one gold price through data binding, first storing the current language from preferences
 * on the price object.
 */
package com.peltator.viewholders.itemviewholders;

import com.peltator.components.utils.AppPreferences;
import com.peltator.databinding.GoldPriceBinding;
import com.peltator.model.vos.goldpricevos.GoldPriceVO;
import com.peltator.viewholders.BaseViewHolder;

public class GoldPriceItemViewHolder extends BaseViewHolder<GoldPriceVO> {
    private GoldPriceBinding binding;

    public GoldPriceItemViewHolder(GoldPriceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(GoldPriceVO data) {
        // A null item leaves the row showing whatever it was last bound to.
        if (data != null) {
            data.setCurrentLanguage(AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.CURRENT_LANGUAGE));
            binding.setGoldPrice(data);
        }
    }
}
