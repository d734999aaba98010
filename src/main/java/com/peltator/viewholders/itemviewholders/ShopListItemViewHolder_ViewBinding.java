/*
 * Finds the map image, and the card that serves as the open-map button, by id in the source view
 * and stores them in a ShopListItemViewHolder. unbind sets both fields and the target to null.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class ShopListItemViewHolder_ViewBinding implements Unbinder {
    private ShopListItemViewHolder target;

    public ShopListItemViewHolder_ViewBinding(ShopListItemViewHolder target, View source) {
        this.target = target;
        target.mapImageView = Utils.findRequiredViewAsType(source, R.id.mapImageView, "field 'mapImageView'", ImageView.class);
        target.openMapBtn = Utils.findRequiredViewAsType(source, R.id.openMapBtn, "field 'openMapBtn'", CardView.class);

    }

    @Override
    public void unbind() {
        ShopListItemViewHolder target = this.target;
        this.target = null;
        target.mapImageView = null;
        target.openMapBtn = null;
    }

}
