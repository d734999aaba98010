/*
 * Shows one discounted item: its thumbnail, loaded with the base jewel-placeholder options, and
 * its name and price as text. A tap on the image sends the item's id as a string to
 * MessageCallback.onMessage.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltator.R;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.BaseViewHolder;

public class DiscountItemViewHolder extends BaseViewHolder<ItemsSnapShotVO> {
    @BindView(R.id.discountedItemImgView)
    ImageView imageView;
    @BindView(R.id.discountAmount)
    TextView discountAmount;
    @BindView(R.id.discountText)
    TextView discountAmountText;
    private MessageCallback itemClickListener;

    public DiscountItemViewHolder(View itemView, MessageCallback itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(ItemsSnapShotVO data) {
        Glide.with(imageView).load(data.getThumbnail())
                .apply(glideOptions)
                .into(imageView);
        discountAmount.setText(data.getName());
        // The price is turned into text with String.valueOf, with no currency sign or other
        // formatting.
        discountAmountText.setText(String.valueOf(data.getPrice()));
        // A new listener on each bind captures this item, so a recycled row reports the item it
        // now shows.
        imageView.setOnClickListener(v -> {
            itemClickListener.onMessage(String.valueOf(data.getId()));
        });
    }
}
