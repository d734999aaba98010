/*
 * Holds a message row's image, message and title views and a bindable MessageVO that callers
 * change through setMessage; the card around the image is passed in but not kept.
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

import com.peltator.model.vos.messagesvos.MessageVO;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses read this when binding; set it through setMessage.
   */
  @Bindable
  protected MessageVO message;

  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView messageView, TextView titleView, CardView msgImageCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  public abstract void setMessage(@Nullable MessageVO message);
}
