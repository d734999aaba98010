/*
 * Feeds a ViewPager with one page per BannerVO, each an image loaded by Glide from the banner's
 * thumbnail. instantiateItem inflates layout_image_view, binds adImageView into this adapter
 * through ButterKnife, starts the load and adds the page to the container; destroyItem removes it.
 * Because the field is rebound on every call, it points at the most recently created page.
 * setBanners must be called before the pager asks getCount, which reads banners.size().
 */
package com.peltator.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.model.vos.bannervos.BannerVO;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    private List<BannerVO> banners;
    @BindView(R.id.adImageView)
    ImageView adImageView;

    private LayoutInflater inflater;
    private ViewPager viewPager;

    public ImageViewPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setBanners(List<BannerVO> banners) {
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = this.inflater.inflate(R.layout.layout_image_view, container, false);
        ButterKnife.bind(this, layout);

        if (banners != null && !banners.isEmpty()) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(adImageView).asBitmap();

            requestBuilder.load(banners.get(position).getThumbnail());
            // Center-crops to the view and decodes in RGB_565, which uses two bytes per pixel
            // instead of four.
            RequestOptions options = RequestOptions.centerCropTransform();
            options = options.format(DecodeFormat.PREFER_RGB_565);

            requestBuilder.apply(options).into(adImageView);

            // The page is added only when banners exist, but the inflated view is returned either
            // way and isViewFromObject matches pages by that same object.
            viewPager = (ViewPager) container;
            viewPager.addView(layout);
        }
        return layout;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
