/*
 * Shows a row of images whose URLs come from the constructor list, not from the inherited items,
 * so count and binding both use imageUrls. Each cell is a square sized to three fifths of the
 * screen width with side padding, and its image is loaded by Glide with center crop, rounded
 * corners and a placeholder for loading and errors.
 */
package com.peltator.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.model.vos.ProductVO;
import com.peltator.viewholders.ProductViewHolder;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<ProductViewHolder, ProductVO> {

    private List<String> imageUrls;

    private int imageWidth;

    /**
     * Context must be an Activity, because the cast reads the window's display metrics.
     */
    public ProductAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division comes first: on a 1080-pixel screen, 1080 / 5 = 216, times 3 = 648
        // pixels.
        imageWidth = displayMetrics.widthPixels / 5 * 3;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.adImageView);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView).asBitmap();

        requestBuilder.load(imageUrls.get(position));
        // Target size comes from the item view's width at bind time, and the same placeholder
        // covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(14))
                .override(holder.itemView.getWidth())
                .placeholder(R.drawable.placeholder_jewel)
                .error(R.drawable.placeholder_jewel);
        options = options.format(DecodeFormat.PREFER_RGB_565);

        requestBuilder.apply(options).into(imageView);

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.layout_image_view);
        view.getLayoutParams().width = imageWidth;
        // Side padding is one twentieth of the width: 648 / 20 = 32 pixels on each side in the
        // example above.
        view.setPadding(imageWidth / 20, 0, imageWidth / 20, 0);
        view.getLayoutParams().height = imageWidth;
        return new ProductViewHolder(view);
    }

}
