/*
 * Scales each item view according to its distance from the centre position, around a pivot set on
 * both axes. Every transform call first applies the pivots, then sets the same scale on X and Y.
 * The builder writes directly into one shared transformer and fills in scaleDiff only when build
 * runs, so minScale and baseScale must be set before then. By default the scale ranges from 0.8 to
 * 1.0.
 */
package com.peltator.components.discreteScrollView.transform;

import android.view.View;

public class ScaleTransformer implements ItemTransformer {
    private TransformerGravity pivotX;
    private TransformerGravity pivotY;
    private float minScale;
    private float scaleDiff;

    public ScaleTransformer() {
        this.pivotX = TransformerGravity.PivotX.CENTER.create();
        this.pivotY = TransformerGravity.PivotY.CENTER.create();
        this.minScale = 0.8F;
        this.scaleDiff = 0.2F;
    }

    @Override
    public void transform(View view, float position) {
        this.pivotX.applyTo(view);
        this.pivotY.applyTo(view);
        // At position 0 the scale is 0.8 + 1 * 0.2 = 1.0, at ±0.5 it is 0.9, and at ±1 it is 0.8.
        // Positions beyond ±1 keep shrinking the item, so position 2 gives 0.6.
        float scale = this.minScale + (1.0F - Math.abs(position)) * this.scaleDiff;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static class ItemTransformerBuilder {
        /**
         * Each setter mutates this one instance, and build returns it rather than a copy.
         */
        private ScaleTransformer transformer = new ScaleTransformer();
        private float baseScale = 1.0F;

        public ItemTransformerBuilder() {
        }

        public ItemTransformerBuilder setBaseScale(float baseScale) {
            this.baseScale = baseScale;
            return this;
        }

        public ItemTransformerBuilder setMinScale(float minScale) {
            this.transformer.minScale = minScale;
            return this;
        }

        public ItemTransformerBuilder setPivotX(TransformerGravity.PivotX pivotX) {
            this.setPivotX(pivotX.create());
            return this;
        }

        public ItemTransformerBuilder setPivotY(TransformerGravity pivotY) {
            // Axis 1 is the Y axis, so passing an X pivot throws here.
            this.checkAxis(pivotY, 1);
            this.transformer.pivotY = pivotY;
            return this;
        }

        public ItemTransformerBuilder setPivotX(TransformerGravity pivotX) {
            this.checkAxis(pivotX, 0);
            this.transformer.pivotX = pivotX;
            return this;
        }

        public ItemTransformerBuilder setPivotY(TransformerGravity.PivotY pivotY) {
            this.setPivotY(pivotY.create());
            return this;
        }

        public ScaleTransformer build() {
            // With the default baseScale of 1.0 and minScale set to 0.6, scaleDiff is 0.4, so the
            // scale runs from 1.0 at the centre down to 0.6 at distance 1.
            this.transformer.scaleDiff = this.baseScale - this.transformer.minScale;
            return this.transformer;
        }

        /**
         * Axis 0 means X and axis 1 means Y, matching the values the PivotX and PivotY factories
         * pass.
         */
        private void checkAxis(TransformerGravity pivot, int targetAxis) {
            if (pivot.getAxis() != targetAxis) {
                throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
            }
        }
    }
}
