/*
 * Connects WishListFragment's three view fields to the views with ids swipeRefreshLayout,
 * wishlistRv and emptyViewWishList in the inflated layout. The lookup throws when a view is
 * missing or has another type. unbind drops the target reference and nulls those fields, so the
 * discarded views are no longer held.
 */
package com.peltator.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class WishListFragment_ViewBinding implements Unbinder {
    private WishListFragment target;

    public WishListFragment_ViewBinding(WishListFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.wishListRv = Utils.findRequiredViewAsType(source, R.id.wishlistRv, "field 'wishListRv'", SmartRecyclerView.class);
        target.emptyViewWishList = Utils.findRequiredViewAsType(source, R.id.emptyViewWishList, "field 'emptyViewWishList'", EmptyLoadingViewPod.class);
    }

    @Override
    public void unbind() {
        WishListFragment target = this.target;
        this.target = null;
        target.swipeRefreshLayout = null;
        target.wishListRv = null;
        target.emptyViewWishList = null;
    }
}
