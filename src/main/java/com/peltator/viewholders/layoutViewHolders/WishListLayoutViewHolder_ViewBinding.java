/*
 * Assigns and clears the five view fields of WishListLayoutViewHolder: the list, its empty-state
 * pod, and the continue-shopping card with its two texts. The list and pod are looked up as
 * SmartRecyclerView and EmptyViewPod, so the layout must declare those exact types or binding
 * throws.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyViewPod;
import com.peltator.components.SmartRecyclerView;

public class WishListLayoutViewHolder_ViewBinding implements Unbinder {
  private WishListLayoutViewHolder target;

  public WishListLayoutViewHolder_ViewBinding(WishListLayoutViewHolder target, View source) {
    this.target = target;
    target.wishlistRv = Utils.findRequiredViewAsType(source, R.id.wishlistRv, "field 'wishlistRv'", SmartRecyclerView.class);
    target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewWishlist, "field 'emptyViewPod'", EmptyViewPod.class);
    // The card and both labels must all be present, because the holder sets their text and click
    // handler right after binding.
    target.continueShoppingBtn = Utils.findRequiredViewAsType(source, R.id.continueShoppingBtn, "field 'continueShoppingBtn'", CardView.class);
    target.continueShoppingMsgTv = Utils.findRequiredViewAsType(source, R.id.continueShoppingMsgTv, "field 'continueShoppingMsgTv'", TextView.class);
    target.continueShoppingTv = Utils.findRequiredViewAsType(source, R.id.continueShoppingTv, "field 'continueShoppingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WishListLayoutViewHolder target = this.target;
    this.target = null;
    target.wishlistRv = null;
    target.emptyViewPod = null;
    target.continueShoppingBtn = null;
    target.continueShoppingMsgTv = null;
    target.continueShoppingTv = null;
  }
}
