/*
 * Looks up the card, the price text, the name text and the picture of a TrendingItemViewHolder by
 * id in the source view and assigns them to its fields. Each lookup is required and typed, so a
 * layout missing any of these ids, or using another view type, fails when the binding is built.
 * unbind sets all four fields and the stored target to null.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class TrendingItemViewHolder_ViewBinding implements Unbinder {
    private TrendingItemViewHolder target;

    public TrendingItemViewHolder_ViewBinding(TrendingItemViewHolder target, View source) {
        this.target = target;
        target.imageCardView = Utils.findRequiredViewAsType(source, R.id.imageCardView, "field 'imageCardView'", CardView.class);
        target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.itemPriceTv, "field 'itemPriceTv'", TextView.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
        target.itemPicture = Utils.findRequiredViewAsType(source, R.id.itemPic, "field 'itemPicture'", ImageView.class);

    }

    @Override
    public void unbind() {
        TrendingItemViewHolder target = this.target;
        this.target = null;
        target.imageCardView = null;
        target.itemPriceTv = null;
        target.itemNameTv = null;
        target.itemPicture = null;
    }

}
