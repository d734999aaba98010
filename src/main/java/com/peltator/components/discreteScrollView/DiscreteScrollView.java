package com.peltator.components.discreteScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peltator.components.discreteScrollView.transform.ItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that always comes to rest with one item in its centre. Each visible item is given to the
 * item transformer with its distance from the centre, in item sizes between -1 and 1, and the
 * listeners hear whenever another item becomes the centred one.
 */
public class DiscreteScrollView extends RecyclerView {

    private static final int DEFAULT_TRANSITION_TIME = 300;
    private static final int DEFAULT_FLING_THRESHOLD = 2100;

    private LinearLayoutManager layoutManager;
    private ItemTransformer itemTransformer;
    private List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private int currentPosition = NO_POSITION;
    private int itemTransitionTimeMillis = DEFAULT_TRANSITION_TIME;
    private boolean slideOnFling = false;
    private int slideOnFlingThreshold = DEFAULT_FLING_THRESHOLD;

    public DiscreteScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The list starts horizontal. setOrientation changes it later.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // The snap helper makes the list come to rest with one item centred.
        new CenterSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Items are transformed on every scroll frame, so their look follows the drag.
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // The current item is reported only once scrolling stops, not on every item
                    // passed mid-scroll.
                    updateCurrentItem();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a layout, the items are transformed and, if idle, the first centred item is
        // reported without any scroll.
        applyItemTransformation();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    public void setOrientation(ScrollOrientation orientation) {
        layoutManager.setOrientation(orientation.value);
    }

    /**
     * Keeps this many items alive off screen, so they are not rebound when they come back.
     */
    public void setOffscreenItems(int items) {
        setItemViewCacheSize(items);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    /**
     * The time a snap to the next item takes after a fling.
     */
    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    /**
     * With slide on fling, a fling faster than the threshold moves over one item per threshold of
     * speed; otherwise a fling moves one item.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    private boolean isHorizontal() {
        return layoutManager.getOrientation() == HORIZONTAL;
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float parentCenter = isHorizontal()
                ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = isHorizontal()
                    ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            int childSize = isHorizontal() ? child.getWidth() : child.getHeight();
            // The distance is given in item sizes. A child 200 px wide whose centre is 100 px
            // right of the parent's centre gives 0.5. A child with no size gives 0.
            float position = childSize == 0 ? 0f : (childCenter - parentCenter) / childSize;
            // Items more than one item size away are clamped to -1 or 1.
            itemTransformer.transform(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    /**
     * Tells the listeners when the item nearest the centre is not the one reported last.
     */
    private void updateCurrentItem() {
        View centerView = findCenterView();
        if (centerView == null) {
            return;
        }
        int position = getChildAdapterPosition(centerView);
        // currentPosition starts as NO_POSITION, so the first centred item is always reported.
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            ViewHolder holder = getChildViewHolder(centerView);
            for (OnItemChangedListener listener : onItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    private View findCenterView() {
        View centerView = null;
        // The centre here includes padding, unlike in applyItemTransformation.
        float parentCenter = isHorizontal() ? getWidth() / 2f : getHeight() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = isHorizontal()
                    ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // On equal distances the earlier child wins, because only a strictly smaller distance
            // replaces it.
            float distance = Math.abs(childCenter - parentCenter);
            if (distance < nearest) {
                nearest = distance;
                centerView = child;
            }
        }
        return centerView;
    }

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable ViewHolder viewHolder, int adapterPosition);
    }

    /**
     * Snaps the nearest item to the centre, moves past more than one item on a fast fling when
     * slide on fling is on, and takes the set transition time for the snap.
     */
    private class CenterSnapHelper extends PagerSnapHelper {

        @Override
        public int findTargetSnapPosition(LayoutManager lm, int velocityX, int velocityY) {
            // The pager helper already moves at most one item from the current one. The code below
            // only widens that step.
            int target = super.findTargetSnapPosition(lm, velocityX, velocityY);
            int velocity = isHorizontal() ? velocityX : velocityY;
            if (target == NO_POSITION || !slideOnFling || Math.abs(velocity) < slideOnFlingThreshold) {
                return target;
            }
            // With a threshold of 2100, a fling at 6300 gives 3 items. Two more are added to the
            // helper's one-item step, so the list moves 3 items.
            int items = Math.abs(velocity) / slideOnFlingThreshold;
            target += velocity > 0 ? items - 1 : 1 - items;
            // The target is kept between 0 and the last adapter position.
            return Math.max(0, Math.min(lm.getItemCount() - 1, target));
        }

        @Override
        protected SmoothScroller createScroller(LayoutManager lm) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] distances = calculateDistanceToFinalSnap(layoutManager, targetView);
                    // The distance comes from the snap helper, so the item lands centred. Only the
                    // duration is replaced with the set transition time.
                    action.update(distances[0], distances[1], itemTransitionTimeMillis, mDecelerateInterpolator);
                }
            };
        }
    }
}
