package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;

/**
 * Binds the map image and the open-map card by id for a shop row.
 */
public class ShopListItemViewHolder_ViewBinding implements Unbinder {
    public ShopListItemViewHolder_ViewBinding(ShopListItemViewHolder target, View source) {
        target.mapImageView = a_2.b(source, R.id.mapImageView, "field 'mapImageView'", ImageView.class);
        target.openMapBtn = a_2.b(source, R.id.openMapBtn, "field 'openMapBtn'", CardView.class);

    }

}
