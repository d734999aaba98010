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
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView reviewCountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final Spinner orderSpinner;

  @NonNull
  public final TextView shopNameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView contactView;

  @Bindable
  protected ItemsVO mItems;

  /**
   * The constructor takes every view with an id in layout order, but keeps only thirteen of them
   * as fields; the rest are left unstored.
   */
  protected ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView addedByView, TextView addedByIconTextView,
      LinearLayout addedByLayout, TextView descriptionView, TextView descriptionTitleView,
      LinearLayout descriptionLayout, TextView priceView, TextView priceTitleView, View view1,
      View view2, View view3, PageIndicatorView imageIndicatorIndicatorView,
      TextView imageIndicatorCaptionView, Spinner typeSpinner, SparkButton favoriteButton,
      TextView favoriteTextView, LinearLayout layoutList, TextView ratingView,
      DiscreteScrollView photoReviewsRv, TextView reviewCountView, TextView dateView,
      TextView dateTitleView, TextView locationView, Spinner orderSpinner, TextView shopNameView,
      RelativeLayout shopLayout, LinearLayout orderBtn, TextView addressView,
      TextView addressTitleView, LinearLayout declarationBtn, TextView ratingTitleView,
      RecyclerView reviewsRv, RelativeLayout reviewsLayout,
      RelativeLayout myShopLocationLayout, TextView myLocationDescriptionView,
      LinearLayout myLocationNotificationLayout, TextView contactTitleView, TextView contactView,
      LinearLayout ratingLayout, LinearLayout viewRatingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.typeSpinner = typeSpinner;
    this.favoriteButton = favoriteButton;
    this.ratingView = ratingView;
    this.reviewCountView = reviewCountView;
    this.dateView = dateView;
    this.locationView = locationView;
    this.orderSpinner = orderSpinner;
    this.shopNameView = shopNameView;
    this.addressView = addressView;
    this.contactView = contactView;
  }

  /**
   * Sets the single ItemsVO variable that the content layout binds; null is accepted.
   */
  public abstract void setItems(@Nullable ItemsVO items);
}
