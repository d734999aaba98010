/*
 * Holds a pivot rule for one axis and applies it to a view's pivot. Axis 0 sets pivotX and axis 1
 * sets pivotY; any other axis leaves the view unchanged. The value -2 selects the far edge and -1
 * the midpoint, and both are computed from the view's current size at the moment applyTo runs. Any
 * other value is used directly as a pixel offset. The nested enums are the named factories for the
 * three usual positions on each axis.
 */
package com.peltator.components.discreteScrollView.transform;

import android.view.View;

public class TransformerGravity {
    private int axis;
    private int value;

    public TransformerGravity(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    public void applyTo(View view) {
        if (axis == 0) {
            switch (this.value) {
                case -2:
                    // For a view 200 pixels wide this puts the pivot at 200, its right edge.
                    view.setPivotX(view.getWidth());
                    break;
                case -1:
                    // For a view 200 pixels wide this puts the pivot at 100.
                    view.setPivotX(view.getWidth() * 0.5F);
                    break;
                default:
                    // Values 0 and above land here, so LEFT places the pivot at pixel 0.
                    view.setPivotX(this.value);
            }
        } else if (axis == 1) {
            switch (this.value) {
                case -2:
                    view.setPivotY(view.getHeight());
                    break;
                case -1:
                    view.setPivotY(view.getHeight() * 0.5F);
                    break;
                default:
                    view.setPivotY(this.value);
            }
        }

    }

    public int getAxis() {
        return this.axis;
    }

    public static enum PivotX {
        LEFT {
            @Override
            public TransformerGravity create() {
                // Value 0 reaches the default branch in applyTo, which gives a pivot at the left
                // edge.
                return new TransformerGravity(0, 0);
            }
        },
        CENTER {
            @Override
            public TransformerGravity create() {
                return new TransformerGravity(0, -1);
            }
        },
        RIGHT {
            @Override
            public TransformerGravity create() {
                return new TransformerGravity(0, -2);
            }
        };

        private PivotX() {
        }

        public abstract TransformerGravity create();
    }

    public static enum PivotY {
        TOP {
            @Override
            public TransformerGravity create() {
                // Value 0 reaches the default branch in applyTo, which gives a pivot at the top
                // edge.
                return new TransformerGravity(1, 0);
            }
        },
        CENTER {
            @Override
            public TransformerGravity create() {
                return new TransformerGravity(1, -1);
            }
        },
        BOTTOM {
            @Override
            public TransformerGravity create() {
                return new TransformerGravity(1, -2);
            }
        };

        private PivotY() {
        }

        public abstract TransformerGravity create();
    }
}
