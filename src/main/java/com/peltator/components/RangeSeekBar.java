/*
 * Keeps both thumb values in the same units as the bounds, and turns them into x positions only to
 * draw or to handle a touch, using valueToX and xToValue over a track inset by one thumb radius. A
 * touch picks a thumb on down, moves it on down, move and up, and releases it on up or cancel.
 * Each move clamps, redraws and notifies. Height is the thumb diameter plus padding.
 */
package com.peltator.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs that pick a range between a minimum and a maximum. The bounds come from
 * android:min and android:max in the layout (0 and 100 when absent). Dragging a thumb reports the
 * new range to the listener; the thumbs cannot pass each other.
 */
public class RangeSeekBar extends View {

    /**
     * Sorted by attribute id, as obtainStyledAttributes needs: max comes before min.
     */
    private static final int[] RANGE_ATTRS = {android.R.attr.max, android.R.attr.min};

    /**
     * pressedThumb holds one of these from down until up or cancel; THUMB_NONE means no drag is in
     * progress.
     */
    private static final int THUMB_NONE = 0, THUMB_MIN = 1, THUMB_MAX = 2;

    private float minRange = 0f, maxRange = 100f;
    /**
     * Both start at the bounds, so the whole range is selected until a thumb is dragged.
     */
    private float minValue, maxValue;
    private float thumbRadius, trackHeight;
    private int pressedThumb = THUMB_NONE;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, RANGE_ATTRS);
            // Index 0 is max and index 1 is min, following the order of RANGE_ATTRS.
            maxRange = a.getInt(0, (int) maxRange);
            minRange = a.getInt(1, (int) minRange);
            a.recycle();
        }
        minValue = minRange;
        maxValue = maxRange;

        float density = getResources().getDisplayMetrics().density;
        // A thumb 20 dp across and a 3 dp track, converted to pixels by the screen density.
        thumbRadius = 10 * density;
        trackHeight = 3 * density;

        // The range bar and both thumbs take the theme's accent colour, or dark gray when the
        // theme has none.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        rangePaint.setColor(theme.getColor(0, Color.DKGRAY));
        theme.recycle();
        trackPaint.setColor(Color.LTGRAY);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wraps the thumb diameter unless the parent dictates it; width takes what the
        // parent offers.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The inset keeps a thumb at either bound drawn whole inside the padding.
     */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        float span = maxRange - minRange;
        // With bounds 0 to 100 and a track from 30 to 330 px, value 25 gives fraction 0.25 and x =
        // 30 + 0.25 * 300 = 105. Equal bounds put both thumbs at the left end instead of dividing
        // by zero.
        float fraction = span == 0 ? 0 : (value - minRange) / span;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        // A touch beyond either end of the track is clamped, so the value stays within the bounds.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minRange + fraction * (maxRange - minRange);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(minValue);
        float maxX = valueToX(maxValue);
        canvas.drawRect(trackLeft(), centerY - trackHeight / 2, trackRight(), centerY + trackHeight / 2, trackPaint);
        canvas.drawRect(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, rangePaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, rangePaint);
    }

    /**
     * A touch takes the nearer thumb; when both sit together it takes the one that can still move
     * toward the touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minDistance = Math.abs(x - valueToX(minValue));
                float maxDistance = Math.abs(x - valueToX(maxValue));
                // With both thumbs at x = 200, a touch at 150 picks the min thumb and a touch at
                // 250 picks the max thumb.
                if (minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(minValue))) {
                    pressedThumb = THUMB_MIN;
                } else {
                    pressedThumb = THUMB_MAX;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag while a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != THUMB_NONE) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != THUMB_NONE) {
                    moveThumb(x);
                    performClick();
                }
                // falls through to release the thumb
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = THUMB_NONE;
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == THUMB_MIN) {
            // Clamping to the other thumb keeps the thumbs from crossing; dragging past it leaves
            // both at the same value.
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
        // The listener hears after every down, move and up, not only when the drag ends.
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(minValue, maxValue);
        }
    }

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }
}
