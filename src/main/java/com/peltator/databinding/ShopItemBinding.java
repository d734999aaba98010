/*
 * Holds a shop card's branch name, address and phone views and a bindable ShopVO that callers
 * change through setShop; the map image and the card serving as the map button are passed in but
 * not kept.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peltator.model.vos.shopvos.ShopVO;

public abstract class ShopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchNameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView phoneView;

  /**
   * Protected, so the subclass's text listeners can write edits back into it.
   */
  @Bindable
  protected ShopVO shop;

  protected ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mapImageView, CardView openMapBtn, TextView branchNameView, TextView addressView,
      TextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchNameView = branchNameView;
    this.addressView = addressView;
    this.phoneView = phoneView;
  }

  public abstract void setShop(@Nullable ShopVO shop);
}
