/*
 * Holds the details screen's views for the subclass that runs its bindings. The constructor
 * receives every mapped view and passes the slot bookkeeping to ViewDataBinding. It also marks the
 * nested content binding as contained.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the details screen; only the included content binding and the root layout are kept
 * as fields.
 */
public abstract class DetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ItemsBinding contentDetails;

  @NonNull
  public final LinearLayout rootDetailsLayout;

  protected DetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton backBtn, ItemsBinding contentDetails,
      View emptyViewDetails, TextView itemNameTitle, LinearLayout rootDetailsLayout,
      FrameLayout shareBtn, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDetails = contentDetails;
    // Marking the include as contained makes its rebind requests go through this binding, so both
    // refresh in the same pass.
    setContainedBinding(this.contentDetails);
    this.rootDetailsLayout = rootDetailsLayout;
  }
}
