/*
 * Assigns and clears TrendingLayoutViewHolder's list and button by the layoutRv and layoutMoreBtn
 * ids. A missing view, or one of the wrong class, throws during the lookup.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class TrendingLayoutViewHolder_ViewBinding implements Unbinder {
  private TrendingLayoutViewHolder target;

  public TrendingLayoutViewHolder_ViewBinding(TrendingLayoutViewHolder target, View source) {
    this.target = target;
    target.trendingRv = Utils.findRequiredViewAsType(source, R.id.layoutRv, "field 'trendingRv'", RecyclerView.class);
    target.trendingMoreBtn = Utils.findRequiredViewAsType(source, R.id.layoutMoreBtn, "field 'trendingMoreBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held locally so that its two fields can be nulled after the binding lets go of
    // it.
    TrendingLayoutViewHolder target = this.target;
    this.target = null;
    target.trendingRv = null;
    target.trendingMoreBtn = null;
  }
}
