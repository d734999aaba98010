/*
 * Connects a BannerViewHolder to its layout. The constructor finds the pager and the dot indicator
 * by id in the source view and stores them in the holder's fields. unbind clears those fields and
 * this binding's target.
 */
package com.peltator.viewholders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.rd.PageIndicatorView;

public class BannerViewHolder_ViewBinding implements Unbinder {
    private BannerViewHolder target;

    public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
        this.target = target;
        target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'indicator'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and then cleared, so this binding no longer refers to
        // the holder.
        BannerViewHolder target = this.target;
        this.target = null;
        target.adViewPager = null;
        target.indicator = null;
    }

}
