/*
 * Assigns and clears the list and button fields of DiscountLayoutViewHolder by resource id. The
 * required lookups throw when either view is absent or has the wrong type.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class DiscountLayoutViewHolder_ViewBinding implements Unbinder {
  private DiscountLayoutViewHolder target;

  public DiscountLayoutViewHolder_ViewBinding(DiscountLayoutViewHolder target, View source) {
    this.target = target;
    target.discountRv = Utils.findRequiredViewAsType(source, R.id.discountRv, "field 'discountRv'", RecyclerView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.discountMoreBtn, "field 'moreBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared through it.
    DiscountLayoutViewHolder target = this.target;
    this.target = null;
    target.discountRv = null;
    target.moreBtn = null;
  }
}
