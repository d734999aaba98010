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

/**
 * Binding for the item content layout, which is also used as the include in the details screen.
 */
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

  @Bindable
  protected ItemsVO mItems;

  /**
   * The constructor takes every view with an id in layout order, but keeps only thirteen of them
   * as fields; the rest are left unstored.
   */
  protected ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serviceFeesView, TextView addedByView, TextView addedByIconTextView,
      LinearLayout addedByLayout, TextView brandCollectionView, TextView descriptionTitleView,
      LinearLayout descriptionLayout, TextView categoryView, TextView priceTitleView, View view1,
      View view2, View view3, PageIndicatorView imageIndicatorIndicatorView,
      TextView imageIndicatorCaptionView, Spinner exactWtSpinner, SparkButton favoriteButton,
      TextView favoriteTextView, LinearLayout layoutList, TextView goldTypeView,
      DiscreteScrollView photoReviewsRv, TextView itemNameView, TextView discountPriceView,
      TextView dateTitleView, TextView priceView, Spinner itemSizeSpinner, TextView rockPriceView,
      RelativeLayout shopLayout, LinearLayout orderBtn, TextView reducedWeightView,
      TextView addressTitleView, LinearLayout declarationBtn, TextView ratingTitleView,
      RecyclerView reviewsRv, RelativeLayout reviewsLayout,
      RelativeLayout myShopLocationLayout, TextView myLocationDescriptionView,
      LinearLayout myLocationNotificationLayout, TextView contactTitleView, TextView productCodeView,
      LinearLayout ratingLayout, LinearLayout viewRatingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Sets the single ItemsVO variable that the content layout binds; null is accepted.
   */
  public abstract void setItems(@Nullable ItemsVO items);
}
