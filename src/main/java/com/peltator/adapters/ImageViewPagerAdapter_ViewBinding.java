/*
 * Wires the adImageView field of an ImageViewPagerAdapter to the view with id adImageView inside
 * the source view, failing if it is absent or not an ImageView; unbind clears the target reference
 * and the field.
 */
package com.peltator.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class ImageViewPagerAdapter_ViewBinding implements Unbinder {
    private ImageViewPagerAdapter target;

    public ImageViewPagerAdapter_ViewBinding(ImageViewPagerAdapter target, View source) {
        this.target = target;
        target.adImageView = Utils.findRequiredViewAsType(source, R.id.adImageView, "field 'adImageView'", ImageView.class);

    }

    @Override
    public void unbind() {
        ImageViewPagerAdapter target = this.target;
        this.target = null;
        target.adImageView = null;
    }
}
