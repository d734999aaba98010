package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;

/**
 * Binds the card, price, name and picture views; the picture is taken from the itemPic id.
 */
public class TrendingItemViewHolder_ViewBinding implements Unbinder {
    public TrendingItemViewHolder_ViewBinding(TrendingItemViewHolder target, View source) {
        target.imageCardView = a_2.b(source, R.id.imageCardView, "field 'imageCardView'", CardView.class);
        target.itemPriceTv = a_2.b(source, R.id.itemPriceTv, "field 'itemPriceTv'", TextView.class);
        target.itemNameTv = a_2.b(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
        target.itemPicture = a_2.b(source, R.id.itemPic, "field 'itemPicture'", ImageView.class);

    }

}
