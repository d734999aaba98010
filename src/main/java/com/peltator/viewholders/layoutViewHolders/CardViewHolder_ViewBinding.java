/*
 * Fills and clears the four view fields of CardViewHolder. ButterKnife.bind finds this class by
 * name and calls this constructor with the holder and its root view.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails when the holder binds.
    target.imageCardView = Utils.findRequiredViewAsType(source, R.id.imageCardView, "field 'imageCardView'", CardView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.itemPriceTv, "field 'itemPriceTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
    target.itemPicture = Utils.findRequiredViewAsType(source, R.id.itemPic, "field 'itemPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    this.target = null;
    target.imageCardView = null;
    target.itemPriceTv = null;
    target.itemNameTv = null;
    target.itemPicture = null;
  }
}
