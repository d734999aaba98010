/*
 * Shows a list of banners in a ViewPager that moves to the next page every 3000 ms, with a dot
 * indicator following the selected page. bind gives the list to the pager's adapter, stores its
 * size in static state and posts SlideRunnable on the holder's handler. Each page selection then
 * posts the runnable again, so the wait restarts after a manual swipe as well as after a timed
 * step. SlideRunnable and the page listener share the static currentPage and bannerCount, which
 * every instance of this holder reads and writes.
 */
package com.peltator.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.ImageViewPagerAdapter;
import com.peltator.components.ViewPagerScroller;
import com.peltator.model.vos.bannervos.BannerResponseVO;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BannerViewHolder extends BaseViewHolder<BannerResponseVO> {
    /**
     * Page count of the last non-empty list bound; SlideRunnable goes back to page 0 once
     * currentPage reaches it.
     */
    private static int bannerCount = 0;
    private static int currentPage = 0;
    @BindView(R.id.adViewPager)
    ViewPager adViewPager;
    @BindView(R.id.dotIndicator)
    PageIndicatorView indicator;
    private ImageViewPagerAdapter adapter;
    private Handler handler;
    private final SlideRunnable slideRunnable;
    private Context context;
    private Field scrollField;

    public BannerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        adapter = new ImageViewPagerAdapter(view.getContext());
        // A no-argument Handler runs its posts on the looper of the thread that builds this
        // holder.
        handler = new BannerHandler();
        // The runnable keeps only a weak reference, so a queued post does not keep the pager
        // reachable by itself.
        slideRunnable = new SlideRunnable(adViewPager);
        context = view.getContext();
        // The pager's internal scroller field, replaced below to change the slide animation
        try {
            scrollField = ViewPager.class.getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        scrollField.setAccessible(true);
    }


    @Override
    public void bind(BannerResponseVO data) {
        // A null or empty list leaves the pager, adapter and timer as they were.
        if (data.getBannerList() != null && !data.getBannerList().isEmpty()) {

            adapter.setBanners(data.getBannerList());
            adViewPager.setAdapter(adapter);
            bannerCount = data.getBannerList().size();

            indicator.setViewPager(adViewPager);

            // Removing the pending runnable first keeps a second bind from queuing two posts,
            // which would advance the pages twice in each period.
            handler.removeCallbacks(slideRunnable);
            handler.postDelayed(slideRunnable, 3000);
            adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                @SuppressLint("SyntheticAccessor")
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                    // Storing the selected position lets the next timed step continue from the
                    // page the user swiped to.
                    currentPage = position;
                    // Every queued callback and message on the handler is dropped, then one new
                    // post starts the 3000 ms wait from this selection.
                    handler.removeCallbacks(slideRunnable);
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(slideRunnable, 3000);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            try {
                // The new scroller slows down as each page change ends; if access fails, the stack
                // trace is printed and the pager keeps its current scroller.
                scrollField.set(adViewPager, new ViewPagerScroller(context, new DecelerateInterpolator(), true));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static class SlideRunnable implements Runnable {
        WeakReference<ViewPager> viewPagerRef;

        SlideRunnable(ViewPager viewPager) {
            this.viewPagerRef = new WeakReference<>(viewPager);

        }

        @Override
        public void run() {
            // Example: with bannerCount 3 and currentPage 2, the step gives 3, which is not below
            // 3, so the pager goes to page 0; with bannerCount 0 the page becomes 0 every time.
            currentPage += 1;
            if (currentPage >= bannerCount) {
                currentPage = 0;
            }
            if (viewPagerRef.get() != null)
                viewPagerRef.get().setCurrentItem(currentPage, true);
        }
    }

    public static class BannerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
