/*
 * Lists ProductVO items in two kinds of rows: a WishListVO item gets a layout_wishlist row driven
 * by the ItemCallback and editable flag, and any other item gets a recommendations group row
 * driven by the DetailCallback. getItemViewType returns 0 or 1 and onCreateViewHolder maps that
 * number back to the holder.
 */
package com.peltator.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.callbacks.DetailCallback;
import com.peltator.callbacks.ItemCallback;
import com.peltator.model.vos.ProductVO;
import com.peltator.model.vos.wishlistvos.WishListVO;
import com.peltator.viewholders.BaseViewHolder;
import com.peltator.viewholders.layoutViewHolders.RecommendationLayoutViewHolder;
import com.peltator.viewholders.layoutViewHolders.WishListLayoutViewHolder;

public class WishListAdapter extends BaseListAdapter<BaseViewHolder, ProductVO> {

    private DetailCallback callback;
    private ItemCallback wishListCallback;
    private boolean editable;

    public WishListAdapter(Context context, DetailCallback callback, boolean editable) {
        this.callback = callback;
        // The context must implement ItemCallback or this cast throws.
        this.wishListCallback = (ItemCallback) context;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list nothing is indexed and type 0 is returned.
        if (items.size() > 0) {
            if (items.get(position) instanceof WishListVO) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflateView(parent, R.layout.layout_wishlist);
            return new WishListLayoutViewHolder(view, wishListCallback, editable);
        } else {
            View view = inflateView(parent, R.layout.layout_group_recommendations);
            return new RecommendationLayoutViewHolder(view, callback);
        }
    }
}
