/*
 * Binds and clears LatestLayoutViewHolder's button and list, looked up by the layoutMoreBtn and
 * layoutRv ids, which the monthly special, recommendation and trending holders also use. A missing
 * view makes the lookup throw.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class LatestLayoutViewHolder_ViewBinding implements Unbinder {
  private LatestLayoutViewHolder target;

  public LatestLayoutViewHolder_ViewBinding(LatestLayoutViewHolder target, View source) {
    this.target = target;
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.layoutMoreBtn, "field 'moreBtn'", TextView.class);
    target.latestRv = Utils.findRequiredViewAsType(source, R.id.layoutRv, "field 'latestRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LatestLayoutViewHolder target = this.target;
    this.target = null;
    // Clearing the fields drops the holder's references to the row's views.
    target.moreBtn = null;
    target.latestRv = null;
  }
}
