package com.peltator.viewholders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;
import com.rd.PageIndicatorView;

/**
 * Fills the two bound views from the layout ids adViewPager and dotIndicator.
 */
public class BannerViewHolder_ViewBinding implements Unbinder {
    public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
        target.adViewPager = a_2.b(source, R.id.adViewPager, "field 'adViewPager'", ViewPager.class);
        target.indicator = a_2.b(source, R.id.dotIndicator, "field 'indicator'", PageIndicatorView.class);
    }

}
