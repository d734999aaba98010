package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.c_2;
import com.peltator.R;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.BaseViewHolder;

/**
 * Trending item card; a click sends the current item's id.
 */
public class TrendingItemViewHolder extends BaseViewHolder<ItemsSnapShotVO> {
    @BindView
    CardView imageCardView;
    @BindView
    TextView itemPriceTv;
    @BindView
    TextView itemNameTv;
    @BindView
    ImageView itemPicture;
    private ItemsSnapShotVO item;

    public TrendingItemViewHolder(View view, MessageCallback itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        imageCardView.setOnClickListener((imgView) -> itemClickListener.onMessage(String.valueOf(item.getId())));
    }

    @Override
    public void bind(ItemsSnapShotVO item) {
        this.item = item;
        itemNameTv.setText(item.getName());
        itemPriceTv.setText(itemView.getContext().getString(R.string.price_tag, item.getPriceString()));
        // With no thumbnails the image is not loaded, so a recycled view keeps the earlier
        // picture.
        if (!item.getThumbnail().isEmpty())
            c_2.a(itemPicture).a((String) item.getThumbnail().get(0))
                    .a(glideOptions.c().a(com.bumptech.glide.load.b_2.PREFER_RGB_565)).a(itemPicture);
    }
}
