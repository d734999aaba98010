/*
 * Butterknife view binding for CategoryDetailsActivity. The constructor finds each bound view in
 * the source tree by id and assigns it to the matching package-private activity field. unbind
 * clears all of those fields again, so the activity stops holding its views.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
 * text names the field in that error.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.RangeSeekBar;
import com.peltator.components.SmartRecyclerView;
import com.google.android.material.chip.ChipGroup;

public class CategoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it back to null.
   */
  private CategoryDetailsActivity target;

  public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target, View source) {
    this.target = target;
    // Each id here must stay in step with the @BindView id on the matching activity field, or the
    // two would point at different views.
    target.moreItemRv = Utils.findRequiredViewAsType(source, R.id.moreItemRv, "field 'moreItemRv'", SmartRecyclerView.class);
    target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.searchResultTv, "field 'searchResultTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.filterRootLayout = Utils.findRequiredViewAsType(source, R.id.filterRootLayout, "field 'filterRootLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goDownBtn = Utils.findRequiredViewAsType(source, R.id.goDownBtn, "field 'goDownBtn'", TextView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", ImageButton.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", CardView.class);
    target.rootCategoryLayout = Utils.findRequiredViewAsType(source, R.id.rootCategoryLayout, "field 'rootCategoryLayout'", LinearLayout.class);
    target.itemTypeTitle = Utils.findRequiredViewAsType(source, R.id.itemTypeTitle, "field 'itemTypeTitle'", TextView.class);
    target.weightRangeLayout = Utils.findRequiredViewAsType(source, R.id.weightRangeLayout, "field 'weightRangeLayout'", RelativeLayout.class);
    // The id differs from the field name here (emptyViewCategories goes to emptyViewCategory). The
    // same holds for genderChooseChipGroup and categoriesDetailsSwipeRefreshLayout below, so
    // search by id when renaming.
    target.emptyViewCategory = Utils.findRequiredViewAsType(source, R.id.emptyViewCategories, "field 'emptyViewCategory'", EmptyLoadingViewPod.class);
    target.genderChipGroup = Utils.findRequiredViewAsType(source, R.id.genderChooseChipGroup, "field 'genderChipGroup'", ChipGroup.class);
    target.genderChooserLayout = Utils.findRequiredViewAsType(source, R.id.genderChooserLayout, "field 'genderChooserLayout'", LinearLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", CardView.class);
    target.weightRangeSeeker = Utils.findRequiredViewAsType(source, R.id.weightRangeSeeker, "field 'weightRangeSeeker'", RangeSeekBar.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.categoriesDetailsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.maxWeightTv = Utils.findRequiredViewAsType(source, R.id.maxWeightTv, "field 'maxWeightTv'", TextView.class);
    target.minWeightTv = Utils.findRequiredViewAsType(source, R.id.minWeightTv, "field 'minWeightTv'", TextView.class);
    target.priceRangeSeeker = Utils.findRequiredViewAsType(source, R.id.priceRangeSeeker, "field 'priceRangeSeeker'", RangeSeekBar.class);
    target.maxPriceTv = Utils.findRequiredViewAsType(source, R.id.maxPriceTv, "field 'maxPriceTv'", TextView.class);
    // All 23 @BindView fields are assigned by the time the constructor returns.
    target.minPriceTv = Utils.findRequiredViewAsType(source, R.id.minPriceTv, "field 'minPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so this binding drops its
    // reference first and then nulls each view field through the local.
    CategoryDetailsActivity target = this.target;
    this.target = null;
    target.moreItemRv = null;
    target.searchResultTv = null;
    target.backBtn = null;
    target.filterRootLayout = null;
    target.toolbar = null;
    target.goDownBtn = null;
    target.filterBtn = null;
    target.filterView = null;
    target.rootCategoryLayout = null;
    target.itemTypeTitle = null;
    target.weightRangeLayout = null;
    target.emptyViewCategory = null;
    target.genderChipGroup = null;
    target.genderChooserLayout = null;
    target.filterLayout = null;
    target.weightRangeSeeker = null;
    target.searchBtn = null;
    target.swipeRefreshLayout = null;
    target.maxWeightTv = null;
    target.minWeightTv = null;
    target.priceRangeSeeker = null;
    target.maxPriceTv = null;
    // After this, every view field in the activity is null, so any code that touches the views
    // after unbinding would fail.
    target.minPriceTv = null;
  }
}
