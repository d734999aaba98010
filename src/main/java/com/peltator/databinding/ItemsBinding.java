/*
 * Holds the item details content views. The constructor receives every view the mapper locates,
 * from labels and spinners to the image scroller, page indicator, favorite SparkButton and
 * similar-items RecyclerView. Only thirteen of them are kept as public fields. The bindable
 * ItemsVO is changed through the abstract setItems.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltator.components.discreteScrollView.DiscreteScrollView;
import com.peltator.model.vos.ItemsVO;
import com.rd.PageIndicatorView;
import com.varunest.sparkbutton.SparkButton;

public abstract class ItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView serviceFeesView;

  @NonNull
  public final TextView brandCollectionView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final Spinner exactWtSpinner;

  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final TextView goldTypeView;

  @NonNull
  public final TextView itemNameView;

  @NonNull
  public final TextView discountPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final Spinner itemSizeSpinner;

  @NonNull
  public final TextView rockPriceView;

  @NonNull
  public final TextView reducedWeightView;

  @NonNull
  public final TextView productCodeView;

  /**
   * Subclasses read this when binding; outside callers change it only through setItems.
   */
  @Bindable
  protected ItemsVO mItems;

  /**
   * Parameters such as brandCollection, category and goldType are received but not stored; only
   * their View-suffixed counterparts become fields, so the other views cannot be reached through
   * this binding's fields.
   */
  protected ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serviceFeesView, TextView aprWt, TextView brandCollection,
      LinearLayout brandLayout, TextView brandCollectionView, TextView category,
      LinearLayout categoryLayout, TextView categoryView, TextView detailsTv, View divider1,
      View divider2, View divider3, PageIndicatorView dotIndicator,
      TextView exactWt, Spinner exactWtSpinner, SparkButton favoriteButton,
      TextView goldType, LinearLayout goldTypeLayout, TextView goldTypeView,
      DiscreteScrollView imageScrollView, TextView itemNameView, TextView discountPriceView,
      TextView itemPriceNoticeTv, TextView priceView, Spinner itemSizeSpinner, TextView rockPriceView,
      RelativeLayout realWeightLayout, LinearLayout reducedWeightLayout, TextView reducedWeightView,
      TextView reducedWeightTv, LinearLayout serviceChargesLayout, TextView similarItemsTitle,
      RecyclerView similarRv, RelativeLayout similarTitleLayout,
      RelativeLayout sizeLayout, TextView sizeSpinnerTv,
      LinearLayout stockLayout, TextView stockNo, TextView productCodeView,
      LinearLayout weightLayout, LinearLayout weightSizeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the parameter of the same name, so the order of positional arguments in a
    // subclass's super call decides which view ends up in which field.
    this.serviceFeesView = serviceFeesView;
    this.brandCollectionView = brandCollectionView;
    this.categoryView = categoryView;
    this.exactWtSpinner = exactWtSpinner;
    this.favoriteButton = favoriteButton;
    this.goldTypeView = goldTypeView;
    this.itemNameView = itemNameView;
    this.discountPriceView = discountPriceView;
    this.priceView = priceView;
    this.itemSizeSpinner = itemSizeSpinner;
    this.rockPriceView = rockPriceView;
    this.reducedWeightView = reducedWeightView;
    this.productCodeView = productCodeView;
  }

  public abstract void setItems(@Nullable ItemsVO items);
}
