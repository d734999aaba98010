/*
 * Shows one shop. The shop data goes to the layout through data binding, while the map image and
 * the open-map button are bound by ButterKnife on the same root view. The map photo loads with a
 * demo shop drawable as placeholder and error image. A tap on the button passes the shop's
 * latitude, longitude and a title built from its branch name to FormCallback.onOpenMap.
 */
package com.peltator.viewholders.itemviewholders;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltator.R;
import com.peltator.callbacks.FormCallback;
import com.peltator.databinding.ShopItemBinding;
import com.peltator.model.vos.shopvos.ShopVO;
import com.peltator.viewholders.BaseViewHolder;

public class ShopListItemViewHolder extends BaseViewHolder<ShopVO> {
    @BindView(R.id.mapImageView)
    ImageView mapImageView;
    @BindView(R.id.openMapBtn)
    CardView openMapBtn;

    private ShopItemBinding binding;
    private FormCallback mapListener;

    public ShopListItemViewHolder(ShopItemBinding binding, FormCallback mapListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mapListener = mapListener;
        ButterKnife.bind(this, binding.getRoot());
    }

    @Override
    public void bind(ShopVO data) {
        binding.setShop(data);
        Glide.with(mapImageView).load(data.getShopMapPhoto())
                .apply(glideOptions.error(R.drawable.demo_ws_shop).placeholder(R.drawable.demo_ws_shop)).into(mapImageView);
        // The listener captures this item's data and is replaced on each bind.
        openMapBtn.setOnClickListener(v -> {
            mapListener.onOpenMap(data.getShopLattitude(), data.getShopLongitude(),
                    binding.getRoot().getContext().getString(R.string.title_msg_shop_name, data.getShopBranchName()));
        });
    }
}
