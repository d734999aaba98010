// Stand-in for the SparkButton library's com.varunest.sparkbutton.SparkButton (not served here): a
// checkable button shown as one plain shape.
package com.varunest.sparkbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A circle, filled red when checked and outlined grey when not. A click toggles it and tells the
 * listener; becoming checked also plays a short pulse, reported through the animation callbacks.
 * setChecked changes the state without telling the listener.
 */
public class SparkButton extends ImageView {
    private static final int CHECKED_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int UNCHECKED_COLOR = Color.GRAY;
    private static final long PULSE_DURATION_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean checked;
    private float animationSpeed = 1f;
    private SparkEventListener listener;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AttributeSet reaches only ImageView, so the library's sparkbutton_ attributes
        // (icons, colors, size) are ignored in this stub.
        density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public void setAnimationSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener != null) {
            listener.onEvent(this, checked);
        }
        if (checked) {
            pulse();
        }
        return super.performClick();
    }

    private void pulse() {
        long half = (long) (PULSE_DURATION_MS / animationSpeed / 2);
        animate().cancel();
        animate().scaleX(1.25f).scaleY(1.25f).setDuration(half)
                .withStartAction(() -> {
                    if (listener != null) {
                        listener.onEventAnimationStart(this, checked);
                    }
                })
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(half)
                        .withEndAction(() -> {
                            if (listener != null) {
                                listener.onEventAnimationEnd(this, checked);
                            }
                        }));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so any image set on this ImageView is not drawn; the
        // library shows its active and inactive icons instead of a plain circle.
        float inset = paint.getStrokeWidth();
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float w = getWidth() - getPaddingRight() - inset - left;
        float h = getHeight() - getPaddingBottom() - inset - top;
        paint.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawOval(left, top, left + w, top + h, paint);
    }
}
