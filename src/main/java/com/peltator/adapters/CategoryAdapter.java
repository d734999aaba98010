/*
 * Shows CategoryVO items as category cards, each holder inflated from cardview_category and given
 * the DetailCallback passed to the constructor, while storage and binding by position come from
 * BaseListAdapter.
 */
package com.peltator.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.categoryvos.CategoryVO;
import com.peltator.viewholders.CategoryFragmentViewHolder;

public class CategoryAdapter extends BaseListAdapter<CategoryFragmentViewHolder, CategoryVO> {

    private DetailCallback callback;

    public CategoryAdapter(DetailCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * One row per stored item, with no cap.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.cardview_category);
        return new CategoryFragmentViewHolder(view, callback);
    }

}
