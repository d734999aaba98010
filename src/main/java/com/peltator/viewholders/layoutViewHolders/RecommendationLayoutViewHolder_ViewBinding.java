/*
 * Assigns and clears RecommendationLayoutViewHolder's list and button from the layoutRv and
 * layoutMoreBtn ids, and throws on a missing or mistyped view.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class RecommendationLayoutViewHolder_ViewBinding implements Unbinder {
  private RecommendationLayoutViewHolder target;

  public RecommendationLayoutViewHolder_ViewBinding(RecommendationLayoutViewHolder target,
      View source) {
    this.target = target;
    target.recommendationRv = Utils.findRequiredViewAsType(source, R.id.layoutRv, "field 'recommendationRv'", RecyclerView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.layoutMoreBtn, "field 'moreBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the local copy first lets the fields be cleared after the binding drops its target.
    RecommendationLayoutViewHolder target = this.target;
    this.target = null;
    target.recommendationRv = null;
    target.moreBtn = null;
  }
}
