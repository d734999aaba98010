/*
 * Assigns and clears GoldPriceViewHolder's list, time and header fields. The list must be a
 * SmartRecyclerView in the layout, or the lookup throws.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.SmartRecyclerView;

public class GoldPriceViewHolder_ViewBinding implements Unbinder {
  private GoldPriceViewHolder target;

  public GoldPriceViewHolder_ViewBinding(GoldPriceViewHolder target, View source) {
    this.target = target;
    // The field name passed with each lookup appears in the exception message when the view is
    // missing.
    target.goldPriceRv = Utils.findRequiredViewAsType(source, R.id.goldPriceListRv, "field 'goldPriceRv'", SmartRecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.headerTv, "field 'headerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldPriceViewHolder target = this.target;
    this.target = null;
    target.goldPriceRv = null;
    target.timeTv = null;
    target.headerTv = null;
  }
}
