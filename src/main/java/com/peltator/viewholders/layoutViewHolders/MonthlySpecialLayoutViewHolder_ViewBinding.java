/*
 * Assigns and clears MonthlySpecialLayoutViewHolder's three fields. It uses the same layoutMoreBtn
 * and layoutRv ids as the latest and recommendation rows, plus layoutTitleTv, so its layout must
 * contain all three views.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class MonthlySpecialLayoutViewHolder_ViewBinding implements Unbinder {
  private MonthlySpecialLayoutViewHolder target;

  public MonthlySpecialLayoutViewHolder_ViewBinding(MonthlySpecialLayoutViewHolder target,
      View source) {
    this.target = target;
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.layoutMoreBtn, "field 'moreBtn'", TextView.class);
    target.latestRv = Utils.findRequiredViewAsType(source, R.id.layoutRv, "field 'latestRv'", RecyclerView.class);
    // The title id is the only lookup here that the latest-items binding does not also use.
    target.latestTitleTv = Utils.findRequiredViewAsType(source, R.id.layoutTitleTv, "field 'latestTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlySpecialLayoutViewHolder target = this.target;
    this.target = null;
    target.moreBtn = null;
    target.latestRv = null;
    target.latestTitleTv = null;
  }
}
