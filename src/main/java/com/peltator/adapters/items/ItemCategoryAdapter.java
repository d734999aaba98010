/*
 * Shows CategoriesItem entries as cards inflated from card_item_category, each holder receiving
 * the DetailCallback from the constructor; storage, count and binding by position come unchanged
 * from BaseListAdapter.
 */
package com.peltator.adapters.items;

import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.homefragmentvos.CategoriesItem;
import com.peltator.viewholders.itemviewholders.CategoryItemViewHolder;

public class ItemCategoryAdapter extends BaseListAdapter<CategoryItemViewHolder, CategoriesItem> {

    private DetailCallback callback;

    public ItemCategoryAdapter(DetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryItemViewHolder(inflateView(parent, R.layout.card_item_category), callback);
    }

}
