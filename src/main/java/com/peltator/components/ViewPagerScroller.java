package com.peltator.components;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for a ViewPager that runs every page move over a fixed, slower duration, so an
 * automatic slide is seen as a glide.
 */
public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION = 1000;

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Both overloads force SCROLL_DURATION, so the duration ViewPager asks for is ignored.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
