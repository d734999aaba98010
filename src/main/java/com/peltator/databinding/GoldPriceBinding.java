/*
 * Holds the gold price layout's views: text views for the 21K, 22K and 24K prices and for the
 * location. It also holds the bindable GoldPriceVO that a subclass reads when binding, which
 * callers change through setGoldPrice.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peltator.model.vos.goldpricevos.GoldPriceVO;

public abstract class GoldPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView gold21KPriceView;

  @NonNull
  public final TextView gold22KPriceView;

  @NonNull
  public final TextView gold24KPriceView;

  @NonNull
  public final TextView localizedLocationView;

  /**
   * The subclass reads this when binding; set it through setGoldPrice so that a rebind is
   * scheduled.
   */
  @Bindable
  protected GoldPriceVO goldPrice;

  protected GoldPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gold21KPriceView, TextView gold22KPriceView, TextView gold24KPriceView,
      TextView localizedLocationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gold21KPriceView = gold21KPriceView;
    this.gold22KPriceView = gold22KPriceView;
    this.gold24KPriceView = gold24KPriceView;
    this.localizedLocationView = localizedLocationView;
  }

  public abstract void setGoldPrice(@Nullable GoldPriceVO goldPrice);
}
