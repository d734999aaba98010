/*
 * Shows a trending item card with its name, a price built from the price_tag string, and the first
 * of its thumbnails. A tap on the image card sends the id of the item bound last, as a string, to
 * MessageCallback.onMessage. The listener is set once in the constructor and reads the item field
 * at tap time.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.peltator.R;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.BaseViewHolder;

public class TrendingItemViewHolder extends BaseViewHolder<ItemsSnapShotVO> {
    @BindView(R.id.imageCardView)
    CardView imageCardView;
    @BindView(R.id.itemPriceTv)
    TextView itemPriceTv;
    @BindView(R.id.itemNameTv)
    TextView itemNameTv;
    @BindView(R.id.itemPic)
    ImageView itemPicture;
    private ItemsSnapShotVO item;

    public TrendingItemViewHolder(View view, MessageCallback itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        imageCardView.setOnClickListener((imgView) -> itemClickListener.onMessage(String.valueOf(item.getId())));
    }

    @Override
    public void bind(ItemsSnapShotVO item) {
        // Stored so the card's click listener, set in the constructor, reports the item the row
        // now shows.
        this.item = item;
        itemNameTv.setText(item.getName());
        // getPriceString is the format argument of price_tag. Below, only the first thumbnail is
        // loaded, fitted inside the view and decoded as RGB_565, which takes two bytes per pixel
        // instead of four.
        itemPriceTv.setText(itemView.getContext().getString(R.string.price_tag, item.getPriceString()));
        // With no thumbnails the picture a recycled view last loaded is cleared.
        if (!item.getThumbnail().isEmpty())
            Glide.with(itemPicture).load(item.getThumbnail().get(0))
                    .apply(glideOptions.centerInside().format(DecodeFormat.PREFER_RGB_565)).into(itemPicture);
        else Glide.with(itemPicture).clear(itemPicture);
    }
}
