/*
 * Shows one item snapshot as a card with its name, price and first thumbnail, and reports a tap on
 * the card to MessageCallback as the item's id in string form. The constructor binds the views and
 * sets up the click once. bind stores the current item in a field that the click handler reads at
 * tap time, so a recycled card reports the item from its latest bind.
 */
package com.peltator.viewholders.layoutViewHolders;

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

public class CardViewHolder extends BaseViewHolder<ItemsSnapShotVO> {
    @BindView(R.id.imageCardView)
    CardView imageCardView;
    @BindView(R.id.itemPriceTv)
    TextView itemPriceTv;
    @BindView(R.id.itemNameTv)
    TextView itemNameTv;
    @BindView(R.id.itemPic)
    ImageView itemPicture;
    private ItemsSnapShotVO item;

    public CardViewHolder(View itemView, MessageCallback messageCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        imageCardView.setOnClickListener(v -> messageCallback.onMessage(String.valueOf(item.getId())));

    }

    @Override
    public void bind(ItemsSnapShotVO item) {
        this.item = item;

        itemNameTv.setText(item.getName());
        itemPriceTv.setText(itemView.getContext().getString(R.string.price_tag, item.getPriceString()));

        // With no thumbnails the picture a recycled card last loaded is cleared.
        if (!item.getThumbnail().isEmpty()) {
            // Only the first thumbnail is loaded, at a 256-pixel override and in RGB_565, which
            // takes two bytes per pixel instead of four. glideOptions is inherited from
            // BaseViewHolder.
            Glide.with(itemPicture).load(item.getThumbnail().get(0)).apply(glideOptions.override(256).format(DecodeFormat.PREFER_RGB_565)).into(itemPicture);
        } else Glide.with(itemPicture).clear(itemPicture);
    }
}
