/*
 * Shows ShopVO items in cards built through data binding from cardview_shop_list, each holder
 * wrapping a ShopItemBinding together with the FormCallback given to the constructor; storage,
 * count and binding by position come from BaseListAdapter.
 */
package com.peltator.adapters.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.FormCallback;
import com.peltator.databinding.ShopItemBinding;
import com.peltator.model.vos.shopvos.ShopVO;
import com.peltator.viewholders.itemviewholders.ShopListItemViewHolder;

public class ShopListAdapter extends BaseListAdapter<ShopListItemViewHolder, ShopVO> {

    private FormCallback callback;

    public ShopListAdapter(FormCallback callback) {
        this.callback = callback;
    }

    @Override
    public ShopListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, since RecyclerView attaches the row itself.
        ShopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cardview_shop_list, parent, false);
        return new ShopListItemViewHolder(binding, callback);
    }

}
