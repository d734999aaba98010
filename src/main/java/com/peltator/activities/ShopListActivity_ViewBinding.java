/*
 * Binds ShopListActivity's view fields to the views under a root view and clears them again. The
 * constructor looks up each view by id with ButterKnife's findRequiredViewAsType, which throws
 * when a view is missing or of another type. The quoted field name goes into that message.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;
    target.shopListRv = Utils.findRequiredViewAsType(source, R.id.shopListRv, "field 'shopListRv'", SmartRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.emptyViewShopList = Utils.findRequiredViewAsType(source, R.id.emptyViewShopList, "field 'emptyViewShopList'", EmptyLoadingViewPod.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first; then every view field is
    // cleared so the activity keeps no view references.
    ShopListActivity target = this.target;
    this.target = null;
    target.shopListRv = null;
    target.toolbar = null;
    target.backBtn = null;
    target.emptyViewShopList = null;
    target.swipeRefreshLayout = null;
  }
}
